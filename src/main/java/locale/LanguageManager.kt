/*
 * Makes the utils LanguageManager reachable in package locale under the same name.
 */
package locale

typealias LanguageManager = com.android.now.tellato.utils.LanguageManager
