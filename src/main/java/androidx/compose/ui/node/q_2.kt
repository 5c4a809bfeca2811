@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

/** ComposeUiNode's constructor and setters, under the names lowered layout code reads them by. */
object q_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
    @JvmField val d = ComposeUiNode.SetModifier
}
