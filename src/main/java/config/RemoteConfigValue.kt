/*
 * Names Firebase Remote Config's single parameter value type RemoteConfigValue within this
 * package.
 */
package config

typealias RemoteConfigValue = com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
