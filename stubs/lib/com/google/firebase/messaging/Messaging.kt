// Stand-in for Firebase Cloud Messaging (a push service, not served). The service base class is
// what the push service would call (onNewToken, onMessageReceived); here a test or a try calls
// them as it would. FirebaseMessaging gives this install's token and takes topic subscriptions.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
}

class RemoteMessage(
    val from: String?,
    val notification: Notification?,
    val data: Map<String, String> = emptyMap()
) {
    class Notification(val title: String?, val body: String?)
}

class FirebaseMessaging private constructor() {
    /**
     * A new token in each process; FCM keeps an install's token across restarts.
     */
    private val installToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(installToken)

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
