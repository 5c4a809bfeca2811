/*
 * The welcome coin dialog: draws the rewards dialog body (RewardsTimerContent). Its close button only
 * dismisses; its receive button dismisses, then runs onConfirm and onCancel. Any dismissal (close,
 * back, receive) reaches onCancel through onDismiss, as the recommend dialog's does, so Home's
 * queue hears that the dialog closed. The callbacks are plain properties that the caller sets
 * before showing it.
 */
package com.android.now.shortdrama.ui.screens.rewards

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

class RewardsDialogFragment : DialogFragment() {
    @JvmField var onConfirm: () -> Any? = {}
    @JvmField var onCancel: () -> Any? = {}

    /** The home screen's names for the two callbacks. */
    var onReceiveClick: () -> Any?
        get() = onConfirm
        set(value) { onConfirm = value }
    var onClose: () -> Any?
        get() = onCancel
        set(value) { onCancel = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { RewardsTimerContent(this@RewardsDialogFragment, 0).invoke(currentComposer, 0) }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCancel()
    }
}
