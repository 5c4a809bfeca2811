package com.android.now.shortdrama.ui.screens.main.foryou

import com.android.now.tellato.ui.screens.main.MainActivity
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForYouFeedTest {

    @Test
    fun theFeedShowsADramaPerPageAndItsGuideOnce() {
        val shell = HostShell()
        shell.launch()
        shell.settle(10000)
        val main = shell.current as MainActivity
        assertTrue(shell.tap("For You"))
        shell.settle(2000)
        val feed = main.supportFragmentManager.fragments.filterIsInstance<ForYouFragment>().single()
        repeat(60) { if (feed.feedViewModel.dramas.value.isEmpty()) shell.settle(1000) }
        val titles = feed.feedViewModel.dramas.value.map { (it as ForYouPlayerHolder).item.title }
        assertTrue(titles.size > 2)
        assertTrue(titles[0] in shell.texts())

        val guide = "Swipe up for the next drama"
        assertTrue(shell.tap(guide))
        assertFalse(guide in shell.texts())
        assertTrue(shell.swipe(true))
        assertEquals(1, feed.viewPager.currentItem)
        assertEquals(titles[1], (feed.detailData as ForYouPlayerHolder).item.title)

        // A new start of the main screen shows the feed without the guide.
        val again = HostShell()
        again.launch()
        again.settle(10000)
        assertTrue(again.tap("For You"))
        repeat(30) { if ("Play or pause" !in again.texts()) again.settle(1000) }
        assertFalse(guide in again.texts())
    }
}
