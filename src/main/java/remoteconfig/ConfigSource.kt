/*
 * Firebase Remote Config's FirebaseRemoteConfig client under the name ConfigSource.
 */
package remoteconfig

typealias ConfigSource = com.google.firebase.remoteconfig.FirebaseRemoteConfig
