/* Unidentified: only the parameter of AppBootstrap.onEvent, an empty handler that nothing calls. */
package androidx.compose.ui.window

typealias u0_2 = Any
