/*
 * q_2 is Compose's MeasurePolicy type under a short alias.
 */
package v

typealias q_2 = androidx.compose.ui.layout.MeasurePolicy
