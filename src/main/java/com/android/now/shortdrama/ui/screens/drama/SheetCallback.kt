/*
 * Reacts to bottom sheet state changes for a BaseBottomSheetDialog; kind picks how the dialog is
 * closed once the new state is 5, and slide events do nothing for any kind.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.view.View
import sheet.BaseBottomSheetDialog
import sheet.BottomSheetStateCallback

class SheetCallback(
    val owner: BaseBottomSheetDialog,
    val kind: Int
) : BottomSheetStateCallback() {
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
        when (this.kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        when (this.kind) {
            0 -> {
                // Kind 0 requires owner to be a DramaDialog, since the cast throws otherwise;
                // every other kind calls cancel on the owner instead.
                if (newState == 5) {
                    (owner as DramaDialog).dismiss()
                }
            }
            else -> {
                if (newState == 5) {
                    owner.cancel()
                }
            }
        }
    }
}
