package com.android.now.shortdrama

/**
 * The build's constants. The identity API (user init, and through the same client the rewards and
 * drama calls) is this machine's backend stand-in unless the system properties
 * "identity.api.host" and "identity.api.key" name another.
 */
object BuildConfig {
    @JvmField
    val IDENTITY_API_HOST: String = System.getProperty("identity.api.host") ?: "http://127.0.0.1:8321"

    @JvmField
    val IDENTITY_API_KEY: String = System.getProperty("identity.api.key") ?: "local"
}
