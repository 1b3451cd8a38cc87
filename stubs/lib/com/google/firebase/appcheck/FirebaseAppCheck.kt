// Stand-in for Firebase App Check (an integrity service, not served): it keeps the provider
// factory that the app installs and checks nothing.
package com.google.firebase.appcheck

interface AppCheckProviderFactory

class FirebaseAppCheck internal constructor() {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance() = instance
    }
}
