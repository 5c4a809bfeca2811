/*
 * Runs one of many deferred actions on a single target, chosen by an integer kind fixed at
 * construction, so one Runnable type can be posted to executors and handlers for unrelated jobs.
 * Each branch casts target to the type it expects and either forwards it to that type's own
 * routine or does the work inline. The inline branches cover a locked countdown, teardown of an
 * interstitial unlock flow, activity recreation with a reflective path for older Android releases,
 * side sheet settling, text field UI updates, and flushing pending session metadata. Several
 * branches read and clear a "pending" mark on shared atomic references under a lock before writing
 * outside it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ss.ttvideoengine.preRender

import android.app.Activity
import android.os.Build
import android.webkit.WebView
import lg.SessionMetadata.SerializeableKeysMap as y1_2
import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.tellato.core.advert.GOLD_AD
import com.android.now.shortdrama.core.advert.listener.AdListenerHolder as AdListenerRegistry
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A2
import com.inmobi.media.C1
import com.inmobi.media.G0
import com.inmobi.media.N
import com.inmobi.media.Q3
import com.inmobi.media.S1
import com.inmobi.media.S9
import com.inmobi.media.W9
import com.inmobi.media.X0
import com.inmobi.media.k_2
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil
import com.ss.ttvideoengine.utils.DisplayMode
import com.vungle.ads.internal.n_2
import com.vungle.ads.internal.util.a_2
import com.vungle.ads.l_2
import com.vungle.ads.r_2
import d4.PendingCounter
import ads.revenue.LazyValueFactory as HubAction
import ads.revenue.InterstitialAdListener
import ads.revenue.InterstitialUnlockController
import de.HolderTask
import androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks as RecreateCallbacks
import androidx.core.app.ActivityRecreator as RecreateHelper
import ee.TaskDispatcher
import ef.StateSettler
import el.AnalyticsHub
import com.google.android.material.textfield.DropdownMenuEndIconDelegate as DropdownDelegate
import com.google.android.material.textfield.ClearTextEndIconDelegate as ToggleIconDelegate
import ee.TaskHolder as MultiTypeHolder
import hg.KeyValueSet
import hg.MetadataWriter
import jj.DeferredAction
import lg.SessionMetadata
import adhost.ActivityAdHost
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.Lazy

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class DispatchTask(val target: Any, val kind: Int) : Runnable {

    /**
     * The kind must match the target's real type, or the cast in its branch throws
     * ClassCastException; kinds 0 to 28 have their own branches and every other value, negatives
     * included, falls to the else branch.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 to 7 only cast and forward, so which routine runs depends on the kind number
            // alone.
            0 -> TimerDefault.runScheduled(target as TimerDefault)
            1 -> BufferCheckUtil.runCheck(target as BufferCheckUtil)
            2 -> DisplayMode.applyPending(target as DisplayMode)
            3 -> l_2.b(target as com.vungle.ads.internal.executor.e_2)
            4 -> r_2.b(target as r_2)
            5 -> n_2.a(target as Lazy<*>)
            6 -> com.vungle.ads.internal.load.c_2.a(target as com.vungle.ads.internal.load.c_2)
            7 -> a_2.a(target as a_2)
            8 -> {
                // Each run takes one unit off remaining under the counter's lock, and a cancelled
                // counter is left untouched; with remaining at 2, the first run leaves 1 and the
                // second reaches 0 and calls complete.
                val counter = target as PendingCounter
                synchronized(counter.lock) {
                    if (counter.cancelled) return
                    counter.remaining -= 1
                    if (counter.remaining <= 0) {
                        // Falling below zero means more runs than expected; an
                        // IllegalStateException is stored as failure instead of completing again,
                        // and re-entering the same lock does not block because Kotlin monitors are
                        // reentrant.
                        if (counter.remaining < 0) {
                            val illegalStateException = IllegalStateException()
                            synchronized(counter.lock) {
                                counter.failure = illegalStateException
                            }
                            return
                        }
                        // Because later runs go negative rather than back to zero, complete is
                        // reached once per countdown.
                        counter.complete()
                    }
                }
            }
            9 -> {
                val controller = target as InterstitialUnlockController
                AnalyticsHub.shared.post(HubAction(7))
                // The controller's destroy listener is removed from a non-null host, so it no
                // longer reacts to that host being destroyed; a host that is not an ActivityAdHost
                // makes the cast throw.
                val it = controller.host
                if (it != null) {
                    (it as ActivityAdHost).destroyListeners.remove(controller.destroyListener)
                }
                // Null when there is no host or the host is not an Activity; in that case no ad
                // check happens and shown stays false.
                val activityOrNull = it as? Activity
                val dialog = controller.progressDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
                var shown = false
                if (activityOrNull != null) {
                    val adManager = AdManager.lazyInstance
                    // With an activity present, shown takes the loaded state of the GOLD_AD unit,
                    // and a new InterstitialAdListener bound to this controller replaces whatever
                    // listener the registry held.
                    shown = AdManager.isAdLoaded(GOLD_AD.adId, "InterstitialUnlock")
                    AdListenerRegistry.current = InterstitialAdListener(controller)
                }
                // Report failure only when no interstitial was shown
                if (!shown) {
                    // When shown is true this branch reports nothing through onResult.
                    controller.onResult.invoke(false)
                }
            }
            10 -> {
                // The holder is wrapped in a HolderTask of kind 0 and handed to its own
                // dispatcher, so the holder's work runs wherever that dispatcher runs it.
                val holder = target as MultiTypeHolder
                (holder.dispatcher as TaskDispatcher).dispatch(HolderTask(holder, 0))
            }
            11 -> {
                val activity = target as Activity
                // Activities already finishing are not recreated.
                if (!activity.isFinishing) {
                    val handler = RecreateHelper.mainHandler
                    val field = RecreateHelper.requestRelaunchActivityMethod
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28 the manual path needs a stop method found by the helper,
                        // and on API 26 and 27 also the relaunch method; if either is missing,
                        // control drops to the plain recreate at the end.
                        if (((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) || field != null) &&
                            (RecreateHelper.performStopActivity3ParamsMethod != null || RecreateHelper.performStopActivity2ParamsMethod != null)
                        ) {
                            try {
                                // The token and main thread objects are read through the helper's
                                // reflective fields; if either is null, nothing is registered and
                                // the plain recreate runs.
                                val transaction = RecreateHelper.tokenField[activity]
                                val options = if (transaction != null) RecreateHelper.mainThreadField[activity] else null
                                if (transaction != null && options != null) {
                                    val application = activity.application
                                    // The callbacks are registered before recreation starts so
                                    // they can observe it, and the token is set through the main
                                    // handler so it is in place after the current message.
                                    val b = RecreateCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(b)
                                    // ActivityRecreator's own runnables (unnamed classes of androidx.core).
                                    handler.post { b.currentlyRecreatingToken = transaction }
                                    val requiresLegacy = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                                    var t: Throwable? = null
                                    if (requiresLegacy) {
                                        try {
                                            // API 26/27: ask the main thread to relaunch the activity directly
                                            field.invoke(options, transaction, null, null, 0, false, null, null, false, false)
                                        } catch (th: Throwable) {
                                            // The error is only held here, so the unregister below
                                            // is still posted before it is rethrown.
                                            t = th
                                        }
                                    } else {
                                        try {
                                            activity.recreate()
                                        } catch (th: Throwable) {
                                            t = th
                                        }
                                    }
                                    // Posting the unregister queues it behind the messages already
                                    // posted, including the token assignment.
                                    handler.post { application.unregisterActivityLifecycleCallbacks(b) }
                                    // A rethrown error, like any failure in the reflective reads,
                                    // is swallowed by the outer catch, and execution falls through
                                    // to the plain recreate below.
                                    if (t != null) throw t
                                    return
                                }
                            } catch (th: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            12 -> {
                val controller = target as StateSettler
                // The flag is cleared first, so another settle run can be posted while this one
                // runs.
                controller.posted = false
                val behavior = controller.behavior as SideSheetBehavior<*>
                val viewDragHelper = behavior.viewDragHelper
                // While the drag helper still reports motion, settling continues toward the same
                // target state; once motion stops, a behavior still in state 2 is moved to
                // targetState.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    if (behavior.state == 2) {
                        behavior.setStateInternal(controller.targetState)
                    }
                } else {
                    controller.continueSettling(controller.targetState)
                }
            }
            13 -> (target as ToggleIconDelegate).animateIcon(true)
            14 -> {
                val chip = target as DropdownDelegate
                // Both the checked state of the end icon and dropdownPopupDirty follow popup
                // visibility; the `!!` throws if no AutoCompleteTextView is attached.
                val showing = chip.autoCompleteTextView!!.isPopupShowing
                chip.setEndIconChecked(showing)
                chip.dropdownPopupDirty = showing
            }
            // Throws if the layout has no edit text.
            15 -> (target as TextInputLayout).editText!!.requestLayout()
            16 -> {
                val context = target as SessionMetadata
                // A marked reference means a user id is waiting to be written; it is read and
                // unmarked under the reference's monitor, and the write happens outside the lock,
                // so a run that finds it unmarked writes nothing.
                val userIdRef = context.userIdRef as AtomicMarkableReference<String?>
                var userId: String? = null
                var shouldRun = false
                synchronized(userIdRef) {
                    if (userIdRef.isMarked) {
                        userId = userIdRef.reference
                        userIdRef.set(userId, false)
                        shouldRun = true
                    }
                }
                if (shouldRun) {
                    (context.store as MetadataWriter).writeUserId(context.sessionId as String, userId)
                }
            }
            17 -> {
                val cast1 = target as y1_2
                val worker1Atomic = cast1.f as AtomicReference<Any?>
                var map: Map<String, String>? = null
                // The worker reference is cleared before the snapshot is taken and outside the
                // lock.
                worker1Atomic.set(null)
                synchronized(cast1) {
                    val elements1Atomic = cast1.d as AtomicMarkableReference<KeyValueSet>
                    if (elements1Atomic.isMarked) {
                        val value = elements1Atomic.reference
                        synchronized(value) {
                            // The entries are copied into a new HashMap under the KeyValueSet's
                            // monitor and wrapped read-only, so later changes to the set do not
                            // reach the write.
                            map = Collections.unmodifiableMap(HashMap(value.entries))
                        }
                        // The mark is cleared only after the copy, so a change made before this
                        // point is included in this snapshot.
                        elements1Atomic.set(elements1Atomic.reference, false)
                    }
                }
                // The map stays null when nothing was marked, and then nothing is written.
                if (map != null) {
                    val metadata = cast1.g as SessionMetadata
                    (metadata.store as MetadataWriter).writeKeys(metadata.sessionId as String, map, cast1.c)
                }
            }
            18 -> DeferredAction.execute(target as DeferredAction)
            19 -> InMobiAudio.a(target as InMobiAudio)
            20 -> A2.a(target as A2)
            21 -> C1.a(target as C1)
            22 -> G0.a(target as G0)
            23 -> N.a(target as N)
            24 -> Q3.a(target as Q3)
            25 -> S1.a(target as WebView)
            26 -> S9.a(target as S9)
            // Kind 28 and the else branch both call X0.b, but with a String here and a k_2 for
            // every other kind value.
            27 -> W9.a(target as W9)
            28 -> X0.b(target as String)
            else -> X0.b(target as k_2)
        }
    }
}
