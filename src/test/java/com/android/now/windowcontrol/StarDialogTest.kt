/*
 * Follows one user path through the running app. Saving the recommended drama brings up the rating
 * dialog. Four stars open FeedBackDialogFragment and count one normal show, after which the gate
 * refuses. Five stars start no activity and count one five-star show. Closing with ✕ hides the
 * dialog and records one user close. Stars are tapped through their semantics click actions,
 * searched across every window.
 */
package com.android.now.windowcontrol

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.keys.WindowConfigKeys
import com.android.now.tellato.ui.star.FromValueHolder
import com.android.now.tellato.ui.star.StarDialogGate
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StarDialogTest {
    private val title = "Rate us to earn coins"

    /** Taps star [n] of the panel's row, which shows once the star animation has played. */
    private fun tapStar(shell: HostShell, n: Int) {
        // Collects the ViewRootForTest views under v, without descending into one once it is
        // found.
        fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Searches every window WindowManagerGlobal holds, not only the activity's. Each root is
        // laid out first so its semantics tree is current. A star is a node whose only text is ☆.
        fun stars() = WindowManagerGlobal.getInstance().windowViews.flatMap(::roots).onEach { it.measureAndLayoutForTest() }
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }.filter { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "☆" }
        // Waits up to ten rounds of 500 ms for all five stars, then index n − 1 picks star n,
        // counting from 1.
        repeat(10) { if (stars().size < 5) shell.settle(500) }
        stars()[n - 1].config[SemanticsActions.OnClick].action!!.invoke()
        shell.settle(1000)
    }

    private fun status(key: windowtype.WindowType) = runBlocking { LoadStatusLambda(key).invoke(this) }

    @Test
    fun aFirstFavouriteAsksForARatingWhichRoutesByStarsAndCountsCloses() {
        val shell = HostShell().startMain()
        // The launch recommendation opens a ShortPlay drama.
        repeat(30) { if ("Watch now" !in shell.texts()) shell.settle(1000) }
        assertTrue(shell.tap("Watch now"))
        assertTrue(shell.tap("Save"))
        shell.settle(2000)
        assertTrue(title in shell.texts())
        tapStar(shell, 4)
        shell.settle(2000)
        val player = shell.current as FragmentActivity
        assertNotNull(player.supportFragmentManager.findFragmentByTag("FeedBackDialogFragment"))
        // The rules (score_dialog_normal: once a day) now keep it away.
        assertEquals(1, status(WindowConfigKeys.scoreDialogNormal).showTimes)
        // The first value of shouldShow's pair is false here: the one daily show is used up.
        assertTrue(!runBlocking { StarDialogGate.shouldShow() }.first)

        // Five stars go to the in-app review stand-in (drama_is_user_google_inner_score), not to the store.
        StarDialogGate.showStarDialog(player, FromValueHolder.SECOND_LAUNCH)
        shell.settle(2000)
        tapStar(shell, 5)
        shell.settle(2000)
        // No started activity means the five-star route opened no store page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(1, status(WindowConfigKeys.scoreDialogFiveStar).showTimes)

        StarDialogGate.showStarDialog(player, FromValueHolder.SECOND_LAUNCH)
        shell.settle(2000)
        assertTrue(shell.tap("✕"))
        shell.settle(2000)
        assertTrue(title !in shell.texts())
        assertEquals(1, status(WindowConfigKeys.scoreDialogNormal).userCloseTime)
    }
}
