/*
 * Supplies the content lambda for a drama's category tags, choosing between two layouts by kind.
 * Kind 0 shows up to two category names as tag labels. Any other kind shows a fixed Free badge
 * followed by up to three category names. Both layouts run only when composer.N accepts the
 * changed flags; otherwise composer.Q is called instead.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.runtime.ComposerImpl
import n9.DramaItemState
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.screens.recommend.RecommendScreenKt
import shape.Shapes

/**
 * FlowRow content showing the drama's category tags.
 */
class DramaDetailLambda(
    private val drama: DramaDetailData,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, content: Any?, arg: Any?): Any? {
        val composer = content as ComposerImpl
        val changed = arg as Int
        val shouldRun = (changed and 0x11) != 16

        when (kind) {
            0 -> if (composer.N(changed and 1, shouldRun)) {
                // Example: categories A, B and C give two labels, A and B. A null category list
                // emits no labels, but still passes through the V and p calls around the loop.
                val cty = drama.category?.take(2)
                if (cty == null) {
                    composer.V(-1799362844)
                } else {
                    composer.V(-1799362843)
                    for (ca in cty) {
                        DramaSections.TagLabel(ca.name, null, composer, 0, 2)
                    }
                }
                composer.p(false)
            } else composer.Q()

            else -> if (composer.N(changed and 1, shouldRun)) {
                DramaSections.TagBadge(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.n_2.b, 20),
                    DramaItemState.Free,
                    Shapes.RoundedCornerShape(6),
                    composer,
                    54,
                    0
                )
                // A null category list leaves only the badge, and a list of three or more
                // categories is cut to its first three.
                val names = drama.category?.take(3)?.map { it.name } ?: emptyList()
                names.forEach { subscribers ->
                    RecommendScreenKt.TagLabel(subscribers, composer, 0)
                }
            } else composer.Q()
        }
        return Unit
    }
}
