package com.android.now.windowcontrol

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
    private val title = "Enjoying the app?"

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
        assertTrue(shell.tap("4 stars"))
        shell.settle(2000)
        val player = shell.current as FragmentActivity
        assertNotNull(player.supportFragmentManager.findFragmentByTag("FeedBackDialogFragment"))
        // The rules (score_dialog_normal: once a day) now keep it away.
        assertEquals(1, status(WindowConfigKeys.scoreDialogNormal).showTimes)
        assertTrue(!runBlocking { StarDialogGate.shouldShow() }.first)

        // Five stars go to the in-app review stand-in (drama_is_user_google_inner_score), not to the store.
        StarDialogGate.showStarDialog(player, FromValueHolder.SECOND_LAUNCH)
        shell.settle(2000)
        assertTrue(shell.tap("5 stars"))
        shell.settle(2000)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(1, status(WindowConfigKeys.scoreDialogFiveStar).showTimes)

        StarDialogGate.showStarDialog(player, FromValueHolder.SECOND_LAUNCH)
        shell.settle(2000)
        assertTrue(shell.tap("Close"))
        shell.settle(2000)
        assertTrue(title !in shell.texts())
        assertEquals(1, status(WindowConfigKeys.scoreDialogNormal).userCloseTime)
    }
}
