/*
 * Names the no-argument factory type that creates a new ComposeUiNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

typealias m0_2 = () -> ComposeUiNode
