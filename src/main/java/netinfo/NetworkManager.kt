/*
 * The app's NetworkManager, whose instance holds the connection state in a state flow.
 */
package netinfo

typealias NetworkManager = com.android.now.tellato.core.manager.NetworkManager
