/*
 * Shows a bottom sheet whose Compose content, RecommendSheetContent, receives the dialog itself
 * and a fixed 594dp height converted to pixels. onCreate installs that content, stretches the
 * window to full size with transparent backgrounds, and sizes the sheet behavior with the same
 * pixel height. dismiss resets the system UI visibility and two layout flags, queues a preference
 * save for the variant's page count, and only then calls the base dismiss.
 */
package com.android.now.tellato.ui.screens.recommend

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.android.now.tellato.data.PreferenceStore as PreferenceDataHolder
import com.android.now.tellato.data.PreferenceSaveLambda
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.screens.recommend.RecommendSheetContent
import kotlinx.coroutines.h0_2
import lists.DramaList
import sheetdialog.BaseSheetDialog

class DramaListBottomSheetDialog(
    context: Context,
    val variant: Int,
    val dramaList: DramaList,
    val onWatchClick: (DramaDetailData) -> Unit,
    val onClose: () -> Unit,
) : BaseSheetDialog(context) {

    override fun dismiss() {
        window?.let { win ->
            @Suppress("DEPRECATION")
            win.decorView.systemUiVisibility = 0
            win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }

        // Variant 1 reads launchPageCount and any other variant reads exitPageCount; the variant
        // is passed too, so PreferenceSaveLambda receives both.
        val pageCount =
            if (variant == 1) PreferenceDataHolder.launchPageCount
            else PreferenceDataHolder.exitPageCount
        h0_2.o(
            PreferenceDataHolder.scope,
            null,
            null,
            { PreferenceSaveLambda(variant, pageCount).run() },
            3
        )
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 594dp in pixels
        val sheetHeightPx =
            (594f * context.resources.displayMetrics.density + 0.5f).toInt()
        // sheetHeightPx is rounded to the nearest pixel: at density 2.75, 594 × 2.75 = 1633.5, and
        // adding 0.5 before truncating gives 1634.
        val composeView = ComposeView(context).apply {
            @Suppress("UNCHECKED_CAST")
            setContent(RecommendSheetContent(this@DramaListBottomSheetDialog, sheetHeightPx, 0) as @Composable () -> Unit)
        }
        setContentView(composeView)

        window?.let { win ->
            win.setBackgroundDrawableResource(android.R.color.transparent)
            win.setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        findViewById<View?>(
            com.google.android.material.R.id.touch_outside
        )?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<View?>(
            android.R.id.content
        )?.setBackgroundColor(Color.TRANSPARENT)

        setCanceledOnTouchOutside(false)
        val b = behavior
        b.peekHeight = sheetHeightPx
        b.isDraggable = false
        b.state = 3
        b.maxHeight = sheetHeightPx
    }

}
