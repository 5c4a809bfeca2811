/*
 * Runs one deferred action chosen by kind, applying it to target with payload. Both fields are
 * typed Any and are cast inside the matching branch, so whoever builds the runnable must pair each
 * kind with the right types. A mismatch surfaces as a ClassCastException only when run executes.
 * Most branches only forward target and payload to a static helper. Kinds 0, 1, 4, 5, 6 and 7 do
 * their work inline: thread setup, completing a future, a splash-screen handoff, folding a player
 * playback update, a run-then-release step and setting a text.
 */
package app.dispatch

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.graphics.Color
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView

import androidx.activity.o0_2
import androidx.activity.s0_2
import androidx.activity.t_2
import androidx.activity.u0_2
import androidx.activity.w_2
import androidx.compose.ui.contentcapture.f_2
import androidx.core.splashscreen.h
import androidx.media3.exoplayer.e0_2
import androidx.media3.exoplayer.f0_2
import androidx.media3.exoplayer.f1_2
import androidx.media3.exoplayer.j0_2
import androidx.media3.exoplayer.k1_2
import androidx.room.l0_2

import com.android.now.tellato.ui.components.play.CustomOverlayView
import com.android.now.tellato.ui.screens.splash.SplashActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.prirovio.ttlicense2.loader.LicenseReader
import com.ss.ttvideoengine.SubDesInfoModelProvider
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.fetcher.SubInfoFetcher
import com.ss.ttvideoengine.log.EventSaver
import com.ss.ttvideoengine.preRender.PreRenderController

import app.compose.util.AbstractEncoder

import futures.SettableResult
import media.StateChecks
import splash.SplashViewProvider
import tasks.ResultRequest

import java.util.concurrent.Callable

/**
 * Runnable whose [kind] selects which action runs with [target] and [payload].
 */
class DispatchRunnable(val kind: Int, val target: Any, val payload: Any) : Runnable {

    /**
     * Builds kind 6 with the l0_2 as target and the Runnable as payload, matching the casts in
     * that branch.
     */
    constructor(d: Runnable, c: l0_2) : this(6, c, d)

    override fun run() {
        when (kind) {
            0 -> {
                target as DetailContinuation
                payload as Runnable
                // The priority, and the thread policy when it is not null, are applied to the
                // current thread before payload runs. Neither is restored afterwards, so both stay
                // in effect for later work on that thread.
                Process.setThreadPriority(target.threadPriority)
                target.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                payload.run()
            }

            1 -> {
                target as Callable<*>
                val future: SettableResult = (payload as ResultRequest).future as UnlockEpisodeContinuation
                // The call's result completes the future, and any Exception is stored on the
                // future instead of escaping run. Errors and other non-Exception throwables still
                // propagate.
                try {
                    future.set(target.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            2 -> t_2.`_access$addObserverForBackInvoker`(target as t_2, payload as o0_2)
            3 -> AbstractEncoder.applyTranslations(
                target as f_2,
                payload as LongSparseArray<*>
            )

            4 -> {
                target as SplashViewProvider
                payload as androidx.activity.compose.b_2
                // The h held by the provider supplies both the view brought to the front and the c
                // call made inside the SplashActivity taken from payload.c.
                val s = target.impl as h
                s.b().bringToFront()
                (payload.c as SplashActivity).run {
                    s.c()
                    // Both u0_2 arguments are built identically from black, black, 2 and
                    // s0_2.INSTANCE.
                    w_2.a(
                        this,
                        u0_2(
                            Color.BLACK,
                            Color.BLACK,
                            2,
                            s0_2.INSTANCE
                        ),
                        u0_2(
                            Color.BLACK,
                            Color.BLACK,
                            2,
                            s0_2.INSTANCE
                        )
                    )
                }
            }

            5 -> {
                val update = payload as j0_2
                val player = target as f0_2
                // D counts pending acknowledgements: the update's b is subtracted, and the rest of
                // the branch runs only once the count reaches zero. Example: D = 3 and b = 2
                // leaves 1, so only E and F may be recorded; a later update with b = 1 brings D to
                // 0 and is processed.
                player.D -= update.b
                val pendingOperationAcks = player.D
                if (update.e) {
                    // E and F are recorded even while acknowledgements remain, so the later update
                    // that reaches zero still sees them.
                    player.E = update.c
                    player.F = true
                }
                if (pendingOperationAcks == 0) {
                    val timeline = (update.f as f1_2).a
                    if (!player.d0.a.p() && timeline.p()) {
                        player.e0 = -1
                        player.f0 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = java.util.Arrays.asList(*(timeline as k1_2).h)
                        // The new timeline's h array must have exactly one entry per element of
                        // player.p because entries are assigned by index; the check fails
                        // otherwise.
                        StateChecks.check(timelines.size == player.p.size)
                        for (index in timelines.indices) {
                            (player.p[index] as e0_2).b = timelines[index]
                        }
                    }
                    var hasPositionDiscontinuity = true
                    // This starting value reaches H unchanged whenever no discontinuity is found.
                    var newPositionMs = -9223372036854775807L

                    if (player.F) {
                        // The same period id and the same d as the stored state mean there is no
                        // discontinuity, so the position keeps its starting value.
                        if ((update.f as f1_2).b.equals(player.d0.b) && (update.f as f1_2).d == player.d0.s) {
                            hasPositionDiscontinuity = false
                        }
                        if (hasPositionDiscontinuity) {
                            if (!timeline.p() && !(update.f as f1_2).b.isAd()) {
                                val periodId = (update.f as f1_2).b
                                val positionMs = (update.f as f1_2).d
                                timeline.g(periodId.periodUid, player.o)
                                // Example: d = 5000 and player.o.e = 200, after timeline.g fills
                                // player.o, gives 5200. When the timeline's p() is true or the
                                // period is an ad, d is used as it is.
                                newPositionMs = positionMs + player.o.e
                            } else {
                                newPositionMs = (update.f as f1_2).d
                            }
                        }
                    } else {
                        // Without an F request recorded by this or an earlier update, no
                        // discontinuity is reported.
                        hasPositionDiscontinuity = false
                    }
                    // F is cleared before H is called so the next batch of acknowledgements starts
                    // without a stale request.
                    player.F = false
                    player.H(update.f as f1_2, 1, hasPositionDiscontinuity, player.E, newPositionMs, -1)
                }
            }

            6 -> {
                val task = payload as Runnable
                val statement = target as l0_2
                try {
                    task.run()
                } finally {
                    statement.a()
                }
            }

            7 -> (target as CustomOverlayView).tvDesc.text = payload as CharSequence
            // From here on, each kind only casts target and payload and passes them, in that
            // order, to a static helper. A cast mismatch throws before the helper is called.
            8 -> AppLovinFullscreenActivity.b(
                target as AppLovinFullscreenActivity,
                payload as Long
            )

            9 -> com.applovin.impl.adview.a_2.o(
                target as com.applovin.impl.adview.a_2,
                payload as AppLovinAd
            )

            10 -> com.applovin.impl.adview.a_2.a(
                target as com.applovin.impl.adview.a_2,
                payload as MotionEvent
            )

            11 -> com.applovin.impl.adview.a_2.u(
                target as com.applovin.impl.adview.a_2,
                payload as android.webkit.WebView
            )

            12 -> AppLovinAdServiceImpl.c(
                target as AppLovinAdServiceImpl,
                payload as p9_2
            )

            13 -> NativeCrashReporter.a(
                target as NativeCrashReporter,
                payload as com.applovin.impl.sdk.e_2.b_2
            )

            14 -> com.applovin.impl.sdk.i.d(
                target as com.applovin.impl.sdk.i,
                payload as Activity
            )

            15 -> com.applovin.impl.sdk.i.a(
                target as com.applovin.impl.sdk.i,
                payload as String
            )

            16 -> com.applovin.impl.sdk.j_2.k(
                target as com.applovin.impl.sdk.j_2,
                payload as AppLovinSdkInitializationConfiguration
            )

            17 -> com.applovin.impl.sdk.k_2.a(
                target as com.applovin.impl.sdk.k_2,
                payload as AppLovinBidTokenCollectionListener
            )

            18 -> com.applovin.impl.sdk.m_2.a(target as com.applovin.impl.sdk.m_2, payload as Long)
            19 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                payload as AppLovinNativeAdImpl
            )

            20 -> com.applovin.impl.sdk.q_2.e(
                target as com.applovin.impl.sdk.q_2,
                payload as List<*>
            )

            21 -> com.applovin.impl.sdk.q_2.c(
                target as com.applovin.impl.sdk.q_2,
                payload as String
            )

            22 -> com.applovin.impl.sdk.q_2.a(
                target as com.applovin.impl.sdk.q_2,
                payload as GetTopicsRequest
            )

            23 -> AppLovinAdapterAdViewListener.a(
                target as AppLovinAdapterAdViewListener, payload as AppLovinAd
            )

            24 -> LicenseReader.c(
                target as LicenseReader.Callback,
                payload as LicenseReader.Request
            )

            25 -> TTVideoEngineImpl.i(
                target as TTVideoEngineImpl,
                payload as Surface
            )

            26 -> TTVideoEngineImpl.d(
                target as TTVideoEngineImpl,
                payload as SubDesInfoModelProvider
            )

            27 -> SubInfoFetcher.a(
                target as SubInfoFetcher,
                payload as String
            )

            // Kind 28 is the last explicit value. Any other kind, including negative ones, reaches
            // PreRenderController.c and then needs a PreRenderController target and a
            // TTVideoEngine payload.
            28 -> EventSaver.a(
                target as EventSaver,
                payload as String
            )

            else -> PreRenderController.c(
                target as PreRenderController,
                payload as TTVideoEngine
            )
        }
    }
}
