/*
 * Gives NetworkManager the name NetworkTypeHelper inside package connectivity; same class.
 */
package connectivity

typealias NetworkTypeHelper = com.android.now.tellato.core.manager.NetworkManager
