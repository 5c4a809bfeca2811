/*
 * The native interstitial's countdown: each tick shows the page's countdown text again, and the
 * end closes the page when it closes by itself (autoClose).
 */
package com.synerix.android.basead3.ui

import android.os.CountDownTimer

class NativeIntCountDownTimer(
    val activity: CustomNativeIntAdActivity,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.findCountdownView()?.text = activity.getCountdownText()
    }

    override fun onFinish() {
        if (activity.autoClose) activity.finishAndReport()
    }
}
