/*
 * Exercises the search screen end to end: typing a query, paging results, showing the empty state,
 * clearing the query and opening a result in the player. events reads the analytics lines that
 * Robolectric's ShadowLog captured under the FirebaseAnalytics tag. scrollToEnd drives the results
 * list through its Compose scroll action so that the next page loads. The test first waits until
 * DramaResControl reports both content sources initialized, because until then results would be
 * missing.
 */
package com.android.now.shortdrama.ui.screens.search

import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.tellato.ui.screens.main.MainActivity
import com.android.now.tellato.data.repository.DramaResControl
import com.android.now.tellato.data.repository.InitStatus
import com.android.now.tellato.ui.screens.rewards.waitFor
import host.HostShell
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Keeps only messages of the form "event <name> ...", so names that merely share a prefix are
     * not counted.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event $name ") }

    /** Scrolls the results list to its end. */
    private fun scrollToEnd(shell: HostShell) {
        // Searches depth first from the window's decor view for the first ViewRootForTest, which
        // is the Compose host.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val owner = root(shell.current!!.window.decorView)!!.apply { measureAndLayoutForTest() }.semanticsOwner
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // The first node with CollectionInfo is taken as the results list; a scroll of 100000 px
        // is far past any page and reaches the end.
        all(owner.rootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100000f)
        shell.settle(2000)
    }

    @Test
    fun typingSearchesClearingEmptiesAndATapOpensThePlayer() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        // Both content sources answer searches once their SDKs have started.
        repeat(60) { if (DramaResControl.events.value.let { it.byteStatus != InitStatus.INITIALIZED || it.jowoStatus != InitStatus.INITIALIZED }) shell.settle(500) }
        assertTrue(shell.tap("Daily picks"))
        val search = shell.current as SearchActivity
        val catalogue = listOf("The Secret Contract", "The Fallen Crown", "The Second Crown", "The Silent Crown", "The Lost Throne")

        assertTrue(shell.type("Crown"))
        waitFor(shell) { "The Fallen Crown" in shell.texts() }
        // Only the Crown dramas of the content language (The Silent Crown is Korean).
        assertEquals(listOf("The Fallen Crown", "The Second Crown"), catalogue.filter { it in shell.texts() })
        // Each result on screen is reported once.
        waitFor(shell) { events("search_drama_show").size >= 2 }
        assertEquals(2, events("search_drama_show").size)

        // "drama" is in every description: 21 English ShortPlay dramas (a page is 20) and 5 JOWO ones.
        shell.type("drama")
        // Page one holds 20 ShortPlay results plus the 5 JOWO ones, so 25 appear before any
        // scroll.
        waitFor(shell) { search.viewModel.results.size == 25 }
        scrollToEnd(shell)
        // Reaching the end loads page 2, whose single remaining ShortPlay drama brings the total
        // to 21 + 5 = 26.
        waitFor(shell) { search.viewModel.page == 2 }
        scrollToEnd(shell)
        assertEquals(26, search.viewModel.results.size)
        assertTrue("The Glass Bridge" in shell.texts())

        shell.type("zzqq")
        shell.settle(2000)
        assertTrue("No dramas found" in shell.texts())
        assertTrue(events("search_drama_empty").isNotEmpty())
        // Tapping the node labelled 清除 empties the view model's query and removes the empty-state
        // text.
        assertTrue(shell.tap("清除"))
        assertEquals("", search.viewModel.query)
        assertTrue("No dramas found" !in shell.texts())

        shell.type("Crown")
        shell.settle(2000)
        assertTrue(shell.tap("The Fallen Crown"))
        shell.settle(3000)
        assertTrue(shell.current is ByteDramaPlayActivity)
        assertTrue("The Fallen Crown" in shell.texts())
        // Each back press returns one screen: from the player to search, then from search to the
        // main screen.
        shell.back()
        assertTrue(shell.current is SearchActivity)
        shell.back()
        assertTrue(shell.current is MainActivity)
    }
}
