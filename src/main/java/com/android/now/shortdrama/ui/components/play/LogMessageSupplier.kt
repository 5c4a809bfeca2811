/*
 * Builds a log line only when invoke runs, casting source according to kind: 0 is a
 * CustomOverlayView, 1 a ByteDramaPlayActivity, and anything else a FloatRef revenue total. The
 * Float-and-FloatRef constructor always sets kind 2.
 */
package com.android.now.shortdrama.ui.components.play

import android.view.KeyEvent
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity
import kotlin.jvm.internal.Ref

class LogMessageSupplier : () -> String {
    val kind: Int
    val value: Float
    val source: Any

    constructor(value: Float, totalRevenue: Ref.FloatRef) {
        kind = 2
        this.value = value
        source = totalRevenue
    }

    /**
     * kind must match the source's type, or the cast in invoke throws.
     */
    constructor(source: KeyEvent.Callback, value: Float, kind: Int) {
        this.kind = kind
        this.source = source
        this.value = value
    }

    override fun invoke(): String {
        return when (kind) {
            // playbackSpeed is read at invoke time, while value is fixed at construction.
            0 -> "setPlaybackSpeed  >>>>> ${(source as CustomOverlayView).playbackSpeed} > $value"
            1 -> "速度改变:: 设置速度值 ${(source as ByteDramaPlayActivity).playbackSpeed} >>>>setVideoSpeed ::  $value"
            else -> "logAdRevenue: add totalRevenue to local, adValue=$value, totalRevenue=${(source as Ref.FloatRef).element}"
        }
    }
}
