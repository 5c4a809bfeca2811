/*
 * Drives the My List tab of a HostShell-started main screen by reading its Compose semantics tree
 * to find texts and fire clicks. page locates the MyListFragment's Compose root, lays it out and
 * flattens its nodes. texts and tap build on page, and tap lets app time pass after each click so
 * the next read sees the new screen. The one test seeds watch records through DramaRecordManager
 * and checks the Favorites and Recently watched lists. It then opens the player, deletes a record
 * in edit mode, and starts a second shell to confirm that the deletion was kept.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity
import com.android.now.shortdrama.ui.screens.main.home.HomePage
import com.android.now.tellato.data.local.manager.DramaRecordManager
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.ui.screens.main.MainActivity
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyListTest {

    /**
     * The last argument ends up as the source prefix of the drama's key: the click event for drama
     * 1001 is expected to carry drama_id=2_1001.
     */
    private fun drama(id: Long, title: String) =
        DramaDetailData(id, title, null, "en", 20, null, null, null, null, null, 0, false, 2)

    /** The My List page's nodes (the other pages' texts are on screen in the pager too). */
    private fun page(shell: HostShell): List<SemanticsNode> {
        val fragment = (shell.current as MainActivity).supportFragmentManager.fragments.first { it is MyListFragment }
        // The fragment's root view holds the Compose view as its first child, which is cast to
        // ViewRootForTest to reach its semantics owner.
        val view = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        // Taps and settles run just before each read, so layout is forced first to make the tree
        // match the latest state.
        view.measureAndLayoutForTest()
        val root = view.semanticsOwner.rootSemanticsNode
        // Flattens the tree depth first, parent before children. rootSemanticsNode is the merged
        // tree, so a clickable row's config also carries its children's texts.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root)
    }

    private fun texts(shell: HostShell) = page(shell).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun tap(shell: HostShell, label: String) {
        // Picks the first clickable node whose own merged texts contain label. If none matches,
        // first throws and the test fails.
        page(shell).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).contains(label)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shell.settle(1000)
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun editModeDeletesTheSelectedRecordAfterTheConfirmation() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        val main = shell.current as MainActivity
        assertTrue(shell.tap("My List"))
        // With no records saved, the empty list's button sends the user back to Home, page and tab
        // 0.
        tap(shell, "Go watch")
        // Back on Home, its queue puts up the welcome coins.
        shell.closeDialogs()
        assertEquals(0, main.viewPager!!.currentItem)
        assertEquals(0, main.viewModel.selectedTab.value)

        val records = DramaRecordManager(RuntimeEnvironment.getApplication())
        val contract = drama(1001, "The Secret Contract")
        val letter = drama(1003, "The Second Letter")
        runBlocking {
            // Progress alone puts The Secret Contract under Recently watched but not under
            // Favorites.
            records.saveDramaProgress(contract, 4, 30)
            records.saveDramaProgress(letter, 2, 10)
            // saveDramaDetail also adds The Second Letter to Favorites, the tab shown first, so
            // only that title is listed before switching.
            records.saveDramaDetail(letter, 2)
        }
        assertTrue(shell.tap("My List"))
        assertEquals(listOf("Favorites", "Recently watched", "Edit", "The Second Letter"), texts(shell))
        tap(shell, "Recently watched")
        assertTrue(texts(shell).toString(), texts(shell).containsAll(listOf("The Second Letter", "The Secret Contract")))

        tap(shell, "The Secret Contract")
        val player = shell.current as TXDramaPlayActivity
        // The player opens on the episode index saved for the drama, 4.
        assertEquals(4, player.intent.getIntExtra("episode_index", 0))
        assertTrue(HomePage.events("mylist_drama_click").any { "drama_id=2_1001" in it })
        shell.back()

        tap(shell, "Edit")
        tap(shell, "The Secret Contract")
        // With one title selected the button reads Delete (1); the plain Delete tapped next is the
        // confirmation.
        tap(shell, "Delete (1)")
        assertTrue(shell.tap("Delete"))
        shell.settle(2000)
        assertNull(runBlocking { records.findRecord(contract.uniqueId) })

        // A fresh shell starts from storage again, so the list it shows proves the deletion
        // persisted.
        val again = HostShell().startMain()
        assertTrue(again.tap("My List"))
        tap(again, "Recently watched")
        assertTrue(texts(again).toString(), "The Second Letter" in texts(again) && "The Secret Contract" !in texts(again))
    }
}
