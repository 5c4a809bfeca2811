/*
 * Gives NetworkManager the name ConnectivityManagerHolder inside package connectivity; one type.
 */
package connectivity

typealias ConnectivityManagerHolder = com.android.now.tellato.core.manager.NetworkManager
