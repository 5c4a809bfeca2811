/*
 * Shows a StarDialog with its source set to "checkin" under the tag "star_dialog", using the given
 * activity's support fragment manager through DialogUtils.
 */
package com.android.now.shortdrama.presentation.viewmodel

import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.ui.star.StarDialog
import dialogs.DialogUtils

/**
 * 以 "checkin" 为来源弹出 [StarDialog] 的协程。
 */
internal class ActivityLaunchLambda(
    private val activity: FragmentActivity,
) {
    /**
     * 弹出对话框。
     */
    suspend operator fun invoke() {
        val dialog = StarDialog().apply { source = "checkin" }
        DialogUtils.show(dialog, activity.supportFragmentManager, "star_dialog")
    }
}
