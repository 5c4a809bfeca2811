/*
 * Lets config code name app.settings.RemoteConfigHolder as RemoteConfig; both names are one type.
 */
package config

typealias RemoteConfig = app.settings.RemoteConfigHolder
