/*
 * Gives NetworkManager the name NetworkMonitor inside package connectivity; same class.
 */
package connectivity

typealias NetworkMonitor = com.android.now.tellato.core.manager.NetworkManager
