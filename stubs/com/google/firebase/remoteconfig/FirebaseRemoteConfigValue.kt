/* Stand-in for Firebase Remote Config's value type; see FirebaseRemoteConfig. */
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asString(): String
    fun asBoolean(): Boolean
    fun asLong(): Long
    fun asDouble(): Double
    fun asByteArray(): ByteArray
    val source: Int
}
