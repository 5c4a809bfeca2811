/*
 * Starts the app, polls the Home view until a preview surface appears in the carousel, then times
 * how long the surface stays up, expecting the carousel to move on well before an image page's
 * time.
 */
package com.android.now.shortdrama.ui.screens.main.home

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import host.HostShell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCarouselTest {
    @Test
    fun aCarouselDramaWithAHighlightClipPlaysItsPreviewAndTheCarouselTurnsWhenItEnds() {
        val shell = HostShell().apply { launch() }
        // Walks the view tree depth first and lists each view once.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // runCatching turns a missing Home fragment or view into false, so the polling keeps
        // waiting.
        fun previewShown() = runCatching { views(HomePage.homeView(shell)).any { it is SurfaceView } }.getOrDefault(false)
        var waited = 0
        // Polls every 250 ms for up to 25 s.
        while (!previewShown() && waited < 25000) { shell.settle(250); waited += 250 }
        assertTrue(previewShown())
        // The 2 s clip ends before an image page's 5 s: the carousel turns on.
        waited = 0
        while (previewShown() && waited < 6000) { shell.settle(250); waited += 250 }
        // The surface must be gone in under 4.5 s, well within the 6 s cap of the loop.
        assertTrue(waited < 4500)
    }
}
