/*
 * Gives Firebase Remote Config's internal parameter handler the name ParameterReader here.
 */
package configcache

typealias ParameterReader = com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
