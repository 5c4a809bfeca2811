/*
 * Gives NetworkManager the name AppContextHolder inside package device; same class.
 */
package device

typealias AppContextHolder = com.android.now.tellato.core.manager.NetworkManager
