/*
 * Gives NetworkManager the name AppContextHolder inside package di; same class.
 */
package di

typealias AppContextHolder = com.android.now.tellato.core.manager.NetworkManager
