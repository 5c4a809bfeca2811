/*
 * Names the receiver lambda type that applies a CompositionLocalMap to a ComposeUiNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

typealias o_2 = ComposeUiNode.(androidx.compose.runtime.CompositionLocalMap) -> Unit
