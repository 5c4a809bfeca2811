/*
 * Opens the Ranking tab and scrolls its list 40 px at a time until one ranking load event is
 * logged. At that moment the page's last drama must still lie outside the list's bounds. After
 * loading, scrolling to the end must show the footer.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.ui.screens.main.home.HomePage.events
import com.android.now.shortdrama.ui.screens.main.home.HomePage.labels
import com.android.now.tellato.ui.screens.main.MainActivity
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeLoadMoreTest {
    @Test
    fun theRankingListLoadsItsNextPageTwoRowsFromTheEndOnceAndEndsWithItsFooter() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        assertTrue(shell.tap("Ranking"))
        val ranking = (shell.current as MainActivity).viewModel.rankingStateHolder
        val last = (ranking.uiState.value.items.last() as ShortPlayModel).data.title!!
        // The events are recomputed on each call, so the lambda sees every event logged since the
        // start.
        val loads = { events("homer_scroll_load").filter { "category_name=ranking" in it } }
        // Row by row: the next page is asked for while the page's last drama is still below the list.
        repeat(200) { if (loads().isEmpty()) HomePage.scrollBy(shell, 40f, 200) }
        // Exactly one event: the load must not fire twice while scrolling on.
        assertEquals(1, loads().size)
        val bottom = HomePage.list(shell).boundsInRoot.bottom
        // A node with height whose top is above the list's bottom counts as visible, and no such
        // node may hold the last title.
        assertTrue(HomePage.nodes(shell).none { last in it.labels() && it.boundsInRoot.top < bottom && it.boundsInRoot.height > 0 })
        shell.settle(3000)
        HomePage.scrollToEnd(shell)
        assertTrue("You have seen them all" in shell.texts())
    }
}
