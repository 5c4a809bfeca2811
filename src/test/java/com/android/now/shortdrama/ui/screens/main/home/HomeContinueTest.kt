/*
 * Plays the Home banner drama, comes back, and checks that the continue card names that drama. Its
 * smallest unlabeled clickable clears the selected drama and removes two unlabeled clickables.
 * Finally, a waterfall card tap is reported. Progress is read from the shared selected-drama flow
 * and from logged analytics events.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.ui.screens.main.home.HomePage.clickables
import com.android.now.shortdrama.ui.screens.main.home.HomePage.click
import com.android.now.shortdrama.ui.screens.main.home.HomePage.events
import com.android.now.shortdrama.ui.screens.main.home.HomePage.labels
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayHost
import com.android.now.tellato.data.PreferenceDataHolder
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeContinueTest {
    @Test
    fun afterWatchingADramaHomeShowsTheContinueCardAndItsCloseHidesIt() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        assertTrue(shell.tap("Play now"))
        shell.settle(2000)
        // The current screen must be the player host with a record loaded, or the cast and !!
        // fail.
        val played = (shell.current as ByteDramaPlayHost).dramaRecord!!.dramaDetail
        assertEquals(1, events("home_banner_click").size)
        shell.back()
        shell.settle(3000)
        assertEquals(played.uniqueId, PreferenceDataHolder.selectedDramaFlow.value?.dramaDetail?.uniqueId)
        assertTrue(events("home_continue_popup_show").any { played.uniqueId in it })
        val unlabeled = clickables(shell).filter { it.labels().isEmpty() }
        // The close control is taken as the unlabeled clickable with the smallest width times
        // height.
        click(shell, unlabeled.minBy { it.size.width * it.size.height })
        assertNull(PreferenceDataHolder.selectedDramaFlow.value)
        // Closing takes two unlabeled clickables away, so 7 before leaves 5.
        assertEquals(unlabeled.size - 2, clickables(shell).count { it.labels().isEmpty() })
        // The waterfall's recommendation card (shown from the 25th popular drama on) reports a tap with its category.
        repeat(3) { HomePage.scrollToEnd(shell) }
        // The card is found by two identical labels (a set of size one) and a nonzero laid-out
        // width.
        click(shell, clickables(shell).first { it.labels().size == 2 && it.labels().toSet().size == 1 && it.boundsInRoot.width > 0 })
        assertEquals(1, events("home_waterfall_click").size)
    }
}
