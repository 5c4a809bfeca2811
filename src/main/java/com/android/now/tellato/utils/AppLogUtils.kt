/*
 * Submits an error report to a web form, then records an http_request_calc analytics event that
 * says whether the submission worked. The form fields combine the caller's operation name, error
 * message and code with device data: manufacturer, brand, model, locale, SDK level and a
 * PendingMessages summary. The form client is created lazily on first use and then reused.
 */
package com.android.now.tellato.utils

import android.os.Build
import androidx.compose.ui.input.pointer.p_2
import androidx.core.os.bundleOf
import app.di.AppContextHolder2
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import forms.FormClient
import androidx.appcompat.app.AppCompatDelegate
import logging.AppLog
import messages.PendingMessages

object AppLogUtils {

    private val formService by lazy(SplashDeferredProvider(17))

    fun reportHttpCalc(
        optName: String,
        errorMsg: String,
        errorCode: String
    ) {

        val context = AppContextHolder2.getAppContext()
        val reprotId = "https://docs.google.com/forms/u/0/d/e/YOUR_FORM_ID/formResponse"
        // The device field joins three Build values with '#', so manufacturer X, brand Y and model
        // Z give "X#Y#Z". The locale field falls back to the first configuration locale when the
        // preceding lookup returns null.
        val userDefaultConfig = mapOf(
            "entry.923814143" to optName,
            "entry.1537780028" to errorMsg,
            p_2.r("entry.578214904"),
            "entry.1930370538" to errorCode,
            "entry.1931135331" to "DramaHub",
            "entry.2096980762" to "v1.8.0",
            "entry.1848098653" to "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}",
            "entry.24495369" to (AppCompatDelegate.getApplicationLocales().get(0) ?: context.resources.configuration.locales[0]).toString(),
            "entry.1635959280" to Build.VERSION.SDK_INT.toString(),
            "entry.968118366" to PendingMessages.describe(),
            )

        // Only the boolean result of submit decides the type value sent below.
        val isSuccess = (formService as FormClient).submit(reprotId, userDefaultConfig)

        val actionValue = if(isSuccess){
            "success"
        }else{
            "fail"
        }

        // For example, a failed submission for the operation "login" gives type=fail and
        // source=login.
        val params = bundleOf(
            "type" to actionValue,
            "source" to optName
        )

        // The same event name and bundle go to both the logging helper and the analytics object it
        // returns.
        p_2.d(AppLog, "s_EventAgent", "http_request_calc", params).a.zzh("http_request_calc", params)

    }

    fun logApiResult(apiName: String, resp: String, code: String) = reportHttpCalc(apiName, resp, code)

    fun log(optName: String, errorMsg: String, errorCode: String) = reportHttpCalc(optName, errorMsg, errorCode)
}
