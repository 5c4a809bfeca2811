/* Stand-in for Firebase Remote Config's in-memory cache of one set of values (activated or
 * defaults); see FirebaseRemoteConfig. */
package com.google.firebase.remoteconfig.internal

class ConfigCacheClient(@Volatile private var container: ConfigContainer?) {
    fun current(): ConfigContainer? = container

    fun put(container: ConfigContainer) {
        this.container = container
    }
}
