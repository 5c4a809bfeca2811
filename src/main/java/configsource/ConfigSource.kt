/*
 * Lets configsource code refer to FirebaseRemoteConfig as ConfigSource; same type.
 */
package configsource

typealias ConfigSource = com.google.firebase.remoteconfig.FirebaseRemoteConfig
