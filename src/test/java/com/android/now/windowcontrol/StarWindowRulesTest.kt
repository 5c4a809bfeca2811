/*
 * Asks StarDialogGate whether the rating dialog may show and expects yes, with the normal score
 * dialog's key. It then records one show through WindowController and expects the gate to refuse
 * for the rest of the day.
 */
package com.android.now.windowcontrol

import app.keys.WindowConfigKeys
import com.android.now.tellato.ui.star.StarDialogGate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StarWindowRulesTest {

    @Test
    fun theStarDialogShowsUpToTheConfiguredDailyCount() {
        // The application's start-up set up window control with the settings file's rules
        // (score_dialog_normal: once a day).
        val (show, key) = runBlocking { StarDialogGate.shouldShow() }
        assertTrue(show)
        assertEquals(WindowConfigKeys.scoreDialogNormal.key, key.key)
        WindowController.show(key)
        assertFalse(runBlocking { StarDialogGate.shouldShow() }.first)
    }
}
