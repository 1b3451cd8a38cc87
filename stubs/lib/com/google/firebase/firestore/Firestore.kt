// Stand-in for Cloud Firestore (a server that can't be had, and not served): a small in-memory
// store of documents by collection and id, one per process. Reads complete through real
// play-services Tasks; snapshot listeners hear the document as it stands and again on each change,
// on the main thread, until their registration is removed.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class DocumentSnapshot internal constructor(val data: Map<String, Any>?) {
    fun exists() = data != null

    fun getString(field: String) = data?.get(field) as String?
}

class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, Map<String, Any>>()
    private val listeners = HashMap<String, MutableList<EventListener<DocumentSnapshot>>>()
    private val main = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun snapshot(path: String) = synchronized(this) {
        DocumentSnapshot(documents[path]?.let { HashMap(it) })
    }

    internal fun write(path: String, data: Map<String, Any>) {
        val heard = synchronized(this) {
            documents[path] = HashMap(data)
            listeners[path]?.toList().orEmpty()
        }
        heard.forEach { listener -> tell(path, listener) }
    }

    internal fun listen(path: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        synchronized(this) { listeners.getOrPut(path) { ArrayList() }.add(listener) }
        tell(path, listener)
        return ListenerRegistration { synchronized(this) { listeners[path]?.remove(listener) } }
    }

    private fun tell(path: String, listener: EventListener<DocumentSnapshot>) {
        main.post {
            val stillListening = synchronized(this) { listeners[path]?.contains(listener) == true }
            if (stillListening) listener.onEvent(snapshot(path), null)
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String) = DocumentReference(store, "$path/$documentPath")
}

class DocumentReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    /**
     * This stub returns a Task that is already complete, unlike the real get, which completes once
     * the server or cache answers.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(store.snapshot(path))

    /**
     * The store changes and listeners are told before an already complete Task returns, unlike the
     * real set, whose Task completes after the server commits.
     */
    fun set(data: Map<String, Any>): Task<Void> {
        store.write(path, data)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) = store.listen(path, listener)
}
