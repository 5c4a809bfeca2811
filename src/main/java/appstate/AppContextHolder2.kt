/*
 * Second appstate alias of NetworkManager; interchangeable with AppContextHolder here.
 */
package appstate

typealias AppContextHolder2 = com.android.now.tellato.core.manager.NetworkManager
