/*
 * Names Compose's PaddingValues z0 within package insets; same interface.
 */
package insets

typealias z0 = androidx.compose.foundation.layout.PaddingValues
