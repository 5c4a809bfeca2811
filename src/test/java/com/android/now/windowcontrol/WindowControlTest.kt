package com.android.now.windowcontrol

import app.keys.WindowConfigKeys
import com.android.now.tellato.application.TellaToApplication
import com.android.now.windowcontrol.model.WindowShowConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.b
import di.b
import kotlinx.coroutines.runBlocking
import logging.AnalyticsHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WindowControlTest {

    @Test
    fun showCountsAndTheStatusIsStored() {
        WindowController.init(RuntimeEnvironment.getApplication() as TellaToApplication, AnalyticsHub)
        val key = WindowConfigKeys.scoreDialogNormal
        WindowController.show(key)
        WindowController.show(key)
        val status = runBlocking { LoadStatusLambda(key).invoke(this) }
        assertEquals(2, status.showTimes)
        assertEquals(1L, status.showDays)
        Thread.sleep(500)
        val store = WindowManager()
        val loaded = runBlocking { store.loadStatus(key, null) }!!
        assertTrue(loaded.showTimes >= 1)
    }

    @Test
    fun remoteConfigAnswersFromTheSettingsFileAndTheDefaults() {
        val rc = FirebaseRemoteConfig.getInstance()
        rc.setDefaultsAsync(mapOf("drama_ad_value_threshold" to 0.5, "only_default" to 7L))
        assertTrue(rc.getString("drama_aws_base_url").startsWith("http://127.0.0.1:"))
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, rc.getValue("drama_aws_base_url").source)
        assertEquals(0.1, rc.getDouble("drama_ad_value_threshold"), 0.0)
        assertEquals(7L, rc.getLong("only_default"))
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_STATIC, rc.getValue("missing").source)
        val json = rc.getString("drama_window_control_config")
        val map = com.google.gson.Gson().b(json, di.a_2<Any>(app.settings.WindowConfigMapTypeToken().b)) as Map<String, WindowShowConfig>
        assertEquals(3, map["score_dialog_normal"]!!.intervalDays)
        assertTrue(map["score_dialog_normal"]!!.enable)
    }
}
