/*
 * app.settings.RemoteConfigHolder, reachable from package remoteconfig by the same name.
 */
package remoteconfig

typealias RemoteConfigHolder = app.settings.RemoteConfigHolder
