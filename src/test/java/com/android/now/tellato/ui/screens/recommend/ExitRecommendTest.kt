package com.android.now.tellato.ui.screens.recommend

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayHost
import com.android.now.shortdrama.ui.screens.drama.openFromHome
import com.android.now.tellato.data.PreferenceStore
import com.android.now.tellato.data.repository.drama.ShortPlayRepository
import com.android.now.tellato.ui.screens.main.MainActivity
import host.HostShell
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ExitRecommendTest {

    @Test
    fun backFromThePlayerShowsTheExitSheetWhichAdvancesWhenAHighlightEndsAndClosesOnceADay() {
        val shell = HostShell()
        openFromHome(shell)
        // Nothing has fetched the exit list yet: this back fetches it and leaves.
        shell.back()
        assertTrue(shell.current is MainActivity)
        val exit = PreferenceStore.exitRepository
        repeat(30) { if (exit.state.value.items.size < 5) shell.settle(1000) }
        // The ShortPlay source gives no drama a highlight video: the first one gets the backend stand-in's 2 s clip.
        @Suppress("UNCHECKED_CAST")
        val state = ShortPlayRepository::class.java.getDeclaredField("_state").apply { isAccessible = true }.get(exit) as MutableStateFlow<ShortPlayRepository.State>
        val clip = File.createTempFile("highlight", ".mp4").apply { writeBytes(BackendServer.clip(2)) }
        state.value = ShortPlayRepository.State(state.value.items.mapIndexed { i, it ->
            if (i == 0) it.copy(data = it.data.copy(highlightCover = Uri.fromFile(clip).toString())) else it })

        // Home starts again: a new cycle puts up a dialog.
        shell.closeDialogs()
        assertTrue(shell.tap("Play now"))
        shell.settle(2000)
        val player = shell.current as ByteDramaPlayHost
        shell.back()
        val sheet = ShadowDialog.getLatestDialog() as DramaListBottomSheetDialog
        val titles = sheet.dramaList.map { it.title!! }
        assertEquals(state.value.items.take(5).map { it.data.title }, titles)
        assertTrue(shell.texts().containsAll(titles + "Watch now"))
        // It opens on the first drama; when its clip ends it turns to the second, which has none and moves on after 5 s.
        repeat(10) { if (activeTitle(sheet.window!!.decorView, titles) != titles[1]) shell.settle(1000) }
        assertEquals(titles[1], activeTitle(sheet.window!!.decorView, titles))
        shell.settle(6000)
        assertEquals(titles[2], activeTitle(sheet.window!!.decorView, titles))

        sheet.onBackPressedDispatcher.onBackPressed()
        shell.settle(1000)
        assertFalse(sheet.isShowing)
        assertTrue(shell.current === player)
        // Shown once today: this back leaves.
        shell.back()
        assertTrue(shell.current is MainActivity)
    }

    /** The card in front: the one drama whose title is drawn as text (the others show only their covers). */
    private fun activeTitle(root: View, titles: List<String>): String? {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        return views(root).filterIsInstance<ViewRootForTest>().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull { it in titles }
    }
}
