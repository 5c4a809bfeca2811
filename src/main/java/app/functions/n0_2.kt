/*
 * Another name for Compose's TextStyle; values pass between both names unchanged.
 */
package app.functions

typealias n0_2 = androidx.compose.ui.text.TextStyle
