// Stand-in for Firebase App Check (an integrity service, not served): it takes the provider
// factory that the app installs and checks nothing.
package com.google.firebase.appcheck

interface AppCheckProviderFactory

class FirebaseAppCheck internal constructor() {
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {}

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance() = instance
    }
}
