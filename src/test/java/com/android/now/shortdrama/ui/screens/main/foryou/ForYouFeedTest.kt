/*
 * Drives the For You feed, a pager with one drama per page, through a shell that starts the main
 * screen, taps labels, swipes and lets time pass. The helpers pick a page by its holder's item,
 * tap a page's watch box, and send down-and-up touches straight to a view. The tests then read
 * play state from the page fragment or its player. Two page kinds appear: the app's play fragment
 * and the SDK's short play fragment. For both, the tests check that play pauses when the tab is
 * left and resumes on return, and that the watch box opens a full player screen.
 */
package com.android.now.shortdrama.ui.screens.main.foryou

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.view.allViews
import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.shortdrama.ui.screens.drama.PlayFragment
import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity
import com.android.now.tellato.data.local.manager.DramaRecordManager
import com.android.now.tellato.ui.screens.main.MainActivity
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForYouFeedTest {

    /** Opens For You and swipes to the feed's first drama that [pick] takes. */
    private fun HostShell.feedAt(pick: (ForYouPlayerHolder) -> Boolean): ForYouFragment {
        // The tap comes first so the fragment exists; single() fails if the activity holds none or
        // more than one feed fragment.
        assertTrue(tap("For You"))
        val feed = (current as MainActivity).supportFragmentManager.fragments.filterIsInstance<ForYouFragment>().single()
        // Waits up to sixty seconds for the pager's first page; once a page exists the remaining
        // rounds do nothing.
        repeat(60) { if (feed.currentFragment == null) settle(1000) }
        // indexOfFirst gives -1 when no drama matches, and repeat(-1) runs no swipes, so the feed
        // stays on its first page and the caller's cast fails instead; a match at index 3 takes
        // three upward swipes.
        val at = feed.feedViewModel.dramas.value.indexOfFirst { pick(it as ForYouPlayerHolder) }
        repeat(at) { assertTrue(swipe(true)) }
        return feed
    }

    /** Taps the page's "Watch full drama" box. */
    private fun HostShell.openWatchBox(page: View) {
        val watchBox = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches each view whose text contains the label, and single() below
        // demands exactly one.
        page.findViewsWithText(watchBox, "Watch full drama", View.FIND_VIEWS_WITH_TEXT)
        (watchBox.single().parent as View).performClick()
        // Three seconds let the player screen start before callers check shell.current.
        settle(3000)
    }

    private fun touch(view: View, x: Float, y: Float) {
        // Down and up share one timestamp and one point, so the pair reads as an instant tap with
        // no drag.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    private fun tapMiddleOfSeekBar(page: View): SeekBar {
        val bar = page.allViews.filterIsInstance<SeekBar>().single()
        // The x at half the width aims at half the bar's range; a y of 1 px keeps the touch inside
        // the bar's height.
        touch(bar, bar.width / 2f, 1f)
        return bar
    }

    @Test
    fun theFeedShowsADramaPerPageAndItsGuideOnce() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        val main = shell.current as MainActivity
        assertTrue(shell.tap("For You"))
        shell.settle(2000)
        val feed = main.supportFragmentManager.fragments.filterIsInstance<ForYouFragment>().single()
        // Waits up to sixty seconds for the feed's drama list to load.
        repeat(60) { if (feed.feedViewModel.dramas.value.isEmpty()) shell.settle(1000) }
        val titles = feed.feedViewModel.dramas.value.map { (it as ForYouPlayerHolder).item.title }
        // The swipe below needs a second drama to land on.
        assertTrue(titles.size > 2)
        assertTrue(titles[0] in shell.texts())

        val guide = "Swipe up for the next drama"
        assertTrue(shell.tap(guide))
        assertFalse(guide in shell.texts())
        assertTrue(shell.swipe(true))
        // An upward swipe moves the pager one item forward, from 0 to 1.
        assertEquals(1, feed.viewPager.currentItem)
        assertEquals(titles[1], (feed.detailData as ForYouPlayerHolder).item.title)

        // A new start of the main screen shows the feed without the guide.
        val again = HostShell().startMain().apply { closeDialogs() }
        assertTrue(again.tap("For You"))
        // "Play or pause" on screen marks a loaded feed page; without this wait, the guide's
        // absence would prove nothing.
        repeat(30) { if ("Play or pause" !in again.texts()) again.settle(1000) }
        assertFalse(guide in again.texts())
    }

    @Test
    fun theDramaOnScreenPlaysPausesOnTapAndWhenLeftAndItsWatchBoxOpensThePlayer() {
        val shell = HostShell().startMain()
        // The first drama of the feed that the Tencent player page plays (a JOWO drama).
        val feed = shell.feedAt { it.item.fromJowo }
        val page = feed.currentFragment as PlayFragment
        // The !! fails if the page's player holder has not been created yet.
        val player = page.getPlayerHolder()!!.getPlayer()
        // Waits up to twenty seconds for playback to begin.
        repeat(20) { if (!player.isPlaying) shell.settle(1000) }
        assertTrue(player.isPlaying)
        // Each click on the tap area toggles playback, and each state is checked at once.
        page.tapArea!!.performClick()
        assertFalse(player.isPlaying)
        page.tapArea!!.performClick()
        assertTrue(player.isPlaying)
        val bar = tapMiddleOfSeekBar(page.requireView())
        // For a bar whose max is 60, the expected time is 30 and the allowed error 3, so 27 to 33
        // passes.
        assertEquals(bar.max / 2f, player.currentPlaybackTime, bar.max * 0.05f)
        assertTrue(shell.tap("Home"))
        assertFalse("leaving the tab pauses it", player.isPlaying)
        assertTrue(shell.tap("For You"))
        assertTrue("back on the tab it plays", player.isPlaying)

        // The title is read before leaving, so the player screen can be checked for the same
        // drama.
        val title = page.getPlayData()!!.title
        shell.openWatchBox(page.requireView())
        assertTrue(shell.current is TXDramaPlayActivity)
        assertTrue(title in shell.texts())
    }

    @Test
    fun aShortPlayDramaPlaysInTheSdkPageWithTheFeedsControls() {
        val shell = HostShell().startMain()
        val main = shell.current as MainActivity
        val feed = shell.feedAt { it.item.fromByte }
        val page = feed.currentFragment as ShortPlayFragment
        shell.settle(1500)
        assertTrue(page.isPlaying)
        val title = page.shortPlay.title
        assertTrue(title in shell.texts())
        // A tap on the page hides its controls and a second shows them; the episode plays on.
        val root = page.requireView()
        // Exactly one overlay must be in the page, or single() fails.
        val controls = root.allViews.filterIsInstance<CustomOverlayView>().single().controls
        // Both taps hit the same point, a third of the way down the page.
        touch(root, root.width / 2f, root.height / 3f)
        shell.settle(500)
        assertFalse(controls.isShown)
        touch(root, root.width / 2f, root.height / 3f)
        shell.settle(500)
        assertTrue(controls.isShown && page.isPlaying)

        // A tap in the middle of the seek bar seeks the page to half its episode.
        tapMiddleOfSeekBar(page.requireView())
        // The range assumes an episode of about 60 s: half is 30, with two seconds allowed either
        // side.
        assertTrue(page.currentPosition in 28..32)

        assertTrue(shell.tap("Home"))
        assertFalse(page.isPlaying)
        assertTrue(shell.tap("For You"))
        assertTrue(page.isPlaying)
        assertTrue(shell.tap("Save"))
        shell.settle(1000)
        // The test finds the saved record by the "1_" prefix plus the short play id.
        val record = runBlocking { DramaRecordManager.getInstance(main).findRecord("1_${page.shortPlay.id}") }
        // Masking with 2 checks only that bit, so a status of 3 or 6 passes and a status of 1
        // fails.
        assertEquals(2, record!!.status and 2)

        shell.openWatchBox(page.requireView())
        assertTrue(shell.current is ByteDramaPlayActivity)
        assertTrue(title in shell.texts())
        assertFalse("the feed pauses under the player", page.isPlaying)
        shell.back()
        // Identity check: back must return to the same main activity instance, not a new one.
        assertTrue(shell.current === main)
        assertTrue("back on the feed it plays", page.isPlaying)
    }

    @Test
    fun aPlayingShortPlayPageShowsItsControlsAndNoErrorView() {
        val shell = HostShell().startMain()
        // The cast fails if no feed item is marked fromByte, because feedAt then stays on the
        // first page.
        val page = shell.feedAt { it.item.fromByte }.currentFragment as ShortPlayFragment
        shell.settle(1500)
        assertTrue(page.isPlaying)
        val texts = shell.texts()
        assertTrue("Save" in texts && "Share" in texts)
        // The error view, added over the controls, shows on an error only.
        assertFalse("Failed to load the video" in texts)
    }
}
