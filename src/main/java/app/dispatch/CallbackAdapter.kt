/*
 * Implements several unrelated callback interfaces in one object, with the constructor's kind
 * picking the branch that apply, create, d and invoke run. Kinds that match no branch fall to each
 * method's default. onResult, b and onFailure behave the same for every kind. onResult, apply and
 * invoke take Any? and cast it themselves, so a caller must pass the type its kind expects or get
 * a ClassCastException.
 */
package app.dispatch

import android.util.Log

import androidx.compose.animation.core.b0_2
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.compose.ui.graphics.colorspace.i
import androidx.compose.ui.platform.p4_2
import androidx.media3.common.m0_2
import androidx.media3.common.t_2
import androidx.media3.exoplayer.n0_2
import androidx.media3.exoplayer.n_2

import com.android.now.tellato.ui.screens.main.foryou.ResultLogMessage
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar

import components.InstanceFactory
import logging.LogRoot
import lookup.ComponentLookup
import media.ListenerEvent
import media.TrackInfo
import results.LaunchResult
import results.LaunchResultCallback
import tracks.TrackEntry

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour.
 */
class CallbackAdapter(val kind: Int) : InstanceFactory, b0_2, i, com.google.common.base.f_2, ListenerEvent,
    OnFailureListener, LaunchResultCallback {

    /**
     * Kind 17 matches no explicit branch in this class. As a result, apply builds a TrackEntry,
     * create returns StarWindowChecker.INSTANCE, d returns x unchanged and invoke does nothing.
     */
    constructor(p4: p4_2) : this(17)

    override fun onResult(o: Any?) {
        val result = o as LaunchResult
        // The tag is set on the shared logger before the message is logged.
        val logger = LogRoot.logger
        logger.tag("s_Short::")
        logger.log(ResultLogMessage(result, 3))
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            // Formats the t_2's a and b fields as "a: b". Every other kind instead wraps a
            // TrackInfo in a TrackEntry.
            22 -> {
                o as t_2
                "${o.a}: ${o.b}"
            }
            else -> TrackEntry(o as TrackInfo)
        }
    }

    override fun b(fraction: Float): Float {
        return fraction
    }

    override fun create(container: ComponentLookup): Any? {
        return when (kind) {
            0 -> ExecutorsRegistrar.a.get()
            1 -> ExecutorsRegistrar.c.get()
            2 -> ExecutorsRegistrar.b.get()
            else -> {
                // Every kind other than 0, 1 and 2 returns StarWindowChecker.INSTANCE rather than
                // an executor from the registrar.
                ExecutorsRegistrar.a
                StarWindowChecker.INSTANCE
            }
        }
    }

    override fun d(x: Double): Double {
        when (kind) {
            9 -> {
                // linear to sRGB-encoded value, sign preserved
                val absolute = if (x < 0.0) -x else x
                return Math.copySign(
                    if (absolute >= 0.0031308049535603718) {
                        (Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    } else {
                        // Below the threshold the mapping is a plain division. Example: x = -0.001
                        // gives 0.001 / 0.0774 ≈ 0.0129, and copySign turns it back into -0.0129.
                        absolute / 0.07739938080495357
                    },
                    x
                )
            }
            10 -> {
                // sRGB-encoded to linear value, sign preserved
                val absolute = if (x < 0.0) -x else x
                return Math.copySign(
                    if (absolute >= 0.04045) {
                        // Example: x = 0.5 gives (0.474 + 0.052)^2.4 ≈ 0.214, and x = -0.5 gives
                        // -0.214 because copySign restores the sign.
                        Math.pow(0.9478672985781991 * absolute + 0.05213270142180095, 2.4)
                    } else {
                        absolute * 0.07739938080495357
                    },
                    x
                )
            }
            11 -> {
                // Kinds 11 to 14 delegate to d_2, passing d_2.c as the first argument for 11 and
                // 12 and d_2.d for 13 and 14.
                return d_2.b(d_2.c, x)
            }
            12 -> {
                return d_2.a(d_2.c, x)
            }
            13 -> {
                return d_2.d(d_2.d, x)
            }
            14 -> {
                return d_2.c(d_2.d, x)
            }
            else -> {
                return x
            }
        }
    }

    override fun invoke(o: Any?) {
        // The cast runs before the kind check, so an argument that is not an m0_2 throws even for
        // kinds that do nothing.
        o as m0_2
        when (kind) {
            24 -> {
                val loadEvent: n0_2 = n0_2(1)
                o.p(n_2(2, loadEvent, 1003))
            }
            else -> {
            }
        }
    }

    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }
}
