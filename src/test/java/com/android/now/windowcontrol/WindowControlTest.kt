/*
 * Initialises WindowController with the application and AnalyticsHub and records one show of the
 * normal score dialog. It then reads the stored status back through LoadStatusLambda and expects
 * one show over one day.
 */
package com.android.now.windowcontrol

import app.keys.WindowConfigKeys
import com.android.now.tellato.application.TellaToApplication
import kotlinx.coroutines.runBlocking
import logging.AnalyticsHub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WindowControlTest {

    @Test
    fun aShowIsCounted() {
        WindowController.init(RuntimeEnvironment.getApplication() as TellaToApplication, AnalyticsHub)
        val key = WindowConfigKeys.scoreDialogNormal
        WindowController.show(key)
        val status = runBlocking { LoadStatusLambda(key).invoke(this) }
        assertEquals(1, status.showTimes)
        assertEquals(1L, status.showDays)
    }
}
