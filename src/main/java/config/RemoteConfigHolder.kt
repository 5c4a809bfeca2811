/*
 * Makes app.settings.RemoteConfigHolder reachable in package config under the same name.
 */
package config

typealias RemoteConfigHolder = app.settings.RemoteConfigHolder
