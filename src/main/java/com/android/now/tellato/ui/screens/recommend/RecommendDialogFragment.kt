/*
 * Shows one recommended drama in a dialog drawn by RecommendCover. onCreate decodes the drama from
 * the JSON string under arg_short_play. The caller sets the two callbacks as plain properties.
 * They are not in the arguments, so a recreated instance starts with the no-op defaults. Every
 * dismissal, however it happens, reaches onDismissCallback through onDismiss.
 */
package com.android.now.tellato.ui.screens.recommend

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.ext.appJson
import logging.AppLog
import theme.AppTheme

class RecommendDialogFragment : DialogFragment() {

    /**
     * onCreate overwrites this whenever arguments exist. It becomes null when the key is missing
     * or empty, or when decoding fails. A value assigned earlier survives only when arguments are
     * null.
     */
    var drama: DramaDetailData? = null
    var onDramaSelected: (DramaDetailData) -> Unit = {}
    var onDismissCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
        arguments?.let {
            var decoded: DramaDetailData? = null
            try {
                val json = it.getString("arg_short_play")
                if (!json.isNullOrEmpty()) {
                    // Any exception from reading or decoding is logged and caught, so decoded
                    // stays null instead of the fragment failing.
                    decoded = appJson().decodeFromString(DramaDetailData.serializer(), json)
                }
            } catch (e: Exception) {
                Log.e("JsonExtraCompat", "Failed to deserialize JSON for key: arg_short_play", e)
            }
            drama = decoded
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return view ?: ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Close only dismisses. The detail action dismisses and then hands the drama
                    // to onDramaSelected, and skips that call when drama is null.
                    RecommendCover(
                        drama = drama,
                        onClose = { dismiss() },
                        onGotoDetail = {
                            dismiss()
                            drama?.let { onDramaSelected(it) }
                        }
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

    override fun onStart() {
        super.onStart()
        // 可点击外侧
        dialog?.setCanceledOnTouchOutside(true)

        val window = dialog?.window
        window?.apply {
            // Both sides come from the screen width. For example, 1080 px gives 820 (820.8
            // truncated) by 1350.
            val width = (resources.displayMetrics.widthPixels * 0.76).toInt()
            val height = (resources.displayMetrics.widthPixels * 1.25).toInt()
            // 这里取 width 宽并用作 height 高 是为了设备显示都是一样的比例
            setLayout(width, height)
            // 背景透明
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 打点Home_Recommend_Show
        val params = bundleOf(
            "drama_id" to drama?.uniqueId,
            "drama_title" to drama?.title
        )
        // Both bundle values are null when drama is null. The same event name and bundle go to
        // p_2.d and then to zzh.
        p_2.d(AppLog.logger, "s_EventAgent", "home_recommend_show", params).a
            .zzh("home_recommend_show", params)
    }

    /** The home screen's names for the callbacks: watch opens the drama as a record; close runs on dismissal. */
    var onWatchClick: (com.android.now.shortdrama.data.model.DramaRecord) -> Unit
        get() = { onDramaSelected(it.dramaDetail) }
        set(value) { onDramaSelected = { value(com.android.now.shortdrama.data.model.DramaRecord(it)) } }
    var onClose: () -> Any?
        get() = onDismissCallback
        set(value) { onDismissCallback = { value() } }
}
