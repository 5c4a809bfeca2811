/*
 * A dialog fragment that hosts the Compose StarDialogPage and logs a show event each time it
 * starts. The caller sets source before showing it. That value is sent as "from" here and also
 * with the click and close events that starLoadCoroutine logs.
 */
package com.android.now.tellato.ui.star

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import tracking2.AnalyticsHub
import util.BundleUtils

class StarDialog : DialogFragment() {
    /**
     * Set by the caller before showing; starLoadCoroutine reads it as the event's origin.
     */
    var source: String = ""

    var from: String
        get() = source
        set(value) {
            source = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_SOURCE)?.let { source = it }
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SOURCE, source)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                StarDialogPage()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // 80% of screen width, so 1080 px gives 864 px, while the height fits the content.
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // onStart runs each time the dialog becomes visible, so this event can fire more than once
        // per dialog.
        val bundle = BundleUtils.bundleOf(
            "from" to source,
        )
        AnalyticsHub.instance.setPage("s_EventAgent")
        AnalyticsHub.instance.logDebug(AnalyticsEvent("rate_dialog_show", bundle, 1))
        AnalyticsHolder.get().a.zzh("rate_dialog_show", bundle)
    }

    private companion object {
        const val KEY_SOURCE = "star_dialog_source"
    }
}
