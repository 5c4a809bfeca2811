/*
 * Names Compose's MeasurePolicy h1_2 within package insets; same interface.
 */
package insets

typealias h1_2 = androidx.compose.ui.layout.MeasurePolicy
