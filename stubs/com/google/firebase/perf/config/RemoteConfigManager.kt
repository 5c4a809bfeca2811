/* Stand-in for Firebase Performance's remote-config manager, which `config/ServiceProvider`'s kind 9 hands out: one instance. */
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()
        @JvmStatic fun getInstance() = instance
    }
}
