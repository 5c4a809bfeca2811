/*
 * Builds the SubmitFeedback handler the feedback dialog uses. It loads a stored id, logs it
 * through AnalyticsHub, and gathers app and device metadata into a FeedbackBuilder. These are
 * combined with a form endpoint, field names and the shared API client.
 */
package com.android.now.shortdrama.ui.screens.settings

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import api.FeedbackApi
import com.android.now.feedback.settings.FeedbackBuilder
import com.android.now.feedback.settings.SubmitFeedback
import com.android.now.shortdrama.presentation.viewmodel.PrefixedLogMessages
import com.android.now.shortdrama.ui.screens.main.home.MessageSupplier
import kotlinx.coroutines.runBlocking
import messages.PendingMessages
import tracking2.AnalyticsHub
import kotlin.coroutines.EmptyCoroutineContext

object FeedbackSettings {

    /**
     * Created on first use, then the same client is reused by every handler built here.
     */
    val feedbackApi: Lazy<FeedbackApi> = lazy { MessageSupplier(21).invoke() as FeedbackApi }

    fun createSubmitFeedback(context: Context): SubmitFeedback {
        // Blocks the calling thread until the load returns; a null or non-String result fails the
        // cast.
        val sensorId = runBlocking(EmptyCoroutineContext) { UserIdLoader.load() } as String
        AnalyticsHub.instance.setPrefix("s_Short::")
        AnalyticsHub.instance.log(PrefixedLogMessages(sensorId, 8))

        val feedbackModel = FeedbackBuilder().apply {
            appName = ""
            appVersion = ""
            deviceModel = ""
            language = ""
            androidSDKVersion = ""
            country = ""

            appName = "VideoApp"
            appVersion = "v1.8.0"
            androidSDKVersion = Build.VERSION.SDK_INT.toString()
            // For manufacturer Maker, brand brand and model X1 this yields Maker#brand#X1.
            deviceModel = "" + Build.MANUFACTURER + "#" + Build.BRAND +
                    "#" + Build.MODEL
            // The app-selected locale wins over the system one.
            var locale = AppCompatDelegate.getApplicationLocales().get(0)
            // get(0) is null when no app locale is set, so the first configuration locale is used.
            if (locale == null) {
                locale = context.resources.configuration.locales[0]
            }
            language = locale.toString()
            country = PendingMessages.describe()
        }
        val customFields = mapOf("entry.1537780028" to sensorId)


        // Arguments are positional, so their order must match the SubmitFeedback constructor.
        val submitFeedback = SubmitFeedback(
            "https://docs.google.com/forms/u/0/d/e/FORM_ID_PLACEHOLDER/formResponse",
            "entry.1930370538",
            "entry.844649322",
            "entry.380995721",
            customFields,
            feedbackModel,
            FeedbackSettings.feedbackApi.value
        )
        return submitFeedback
    }

}
