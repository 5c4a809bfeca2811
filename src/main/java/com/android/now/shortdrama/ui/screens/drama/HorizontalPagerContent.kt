/*
 * Page content for a horizontal episode pager. The page index picks one range string from
 * pageRanges, which is expanded into episode numbers and laid out in a five-column lazy grid with
 * spacing of 14 on both axes. The grid shares nestedScrollConnection with its parent, and the
 * cells get the current episode, the unlocked episode and the click callback through
 * EpisodeGridItems.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// 选集分页：每页对应形如 "起始-结束" 的集数区间，展开后交给网格展示
class HorizontalPagerContent(
    val nestedScrollConnection: androidx.compose.ui.input.nestedscroll.a_2,
    val currentEpisode: Int,
    val unlockedEpisode: Int,
    val onEpisodeClick: Function1<*, *>,
    val context: Context,
    val pageRanges: MutableState
) : Function4<androidx.compose.foundation.pager.y_2, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: androidx.compose.foundation.pager.y_2,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        // With ranges ["1-10", "11-20"], page 1 yields episodes 11 to 20 inclusive. A page index
        // past the end of the list, a string without "-" or a non-numeric part throws.
        val range = ((pageRanges.value as List<*>)[p2] as String).split("-").map { it.toInt() }
        val start = range[0]
        val end = range[1]
        val pageEpisodeIndexes = (start..end).toList()
        val gridState = androidx.compose.foundation.lazy.grid.d0_2.a(p3)
        val columns = androidx.compose.foundation.lazy.grid.a_2(5)
        val spacing = 14f
        val horizontalArrangement = v.h.g(spacing)
        val verticalArrangement = v.h.g(spacing)
        val modifier = androidx.compose.ui.input.nestedscroll.f_2.a(
            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, 16f, 0.0f, 2),
            nestedScrollConnection,
            null
        )
        val composer = p3 as androidx.compose.runtime.u_2
        // The grid content is rebuilt and stored only when one of these inputs has changed or
        // nothing is stored yet. Otherwise the stored EpisodeGridItems is reused across
        // recompositions.
        val changed = composer.h(pageEpisodeIndexes) or
            composer.d(currentEpisode) or
            composer.d(unlockedEpisode) or
            composer.f(onEpisodeClick) or
            composer.h(context)
        var content = composer.K()
        if (changed || content == androidx.compose.runtime.o_2.a) {
            val items = EpisodeGridItems(pageEpisodeIndexes, currentEpisode, unlockedEpisode, onEpisodeClick, context)
            composer.g0(items)
            content = items
        }
        ca.b_2.e(
            columns,
            modifier,
            gridState,
            null,
            verticalArrangement,
            horizontalArrangement,
            null,
            true,
            null,
            content as Function1<*, *>,
            composer,
            102432768,
            664,
        )
    }
}
