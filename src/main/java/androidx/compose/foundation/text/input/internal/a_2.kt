package androidx.compose.foundation.text.input.internal

import android.app.Application
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.snapshots.r_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.platform.f5_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.core.g1_2
import androidx.datastore.core.v0_2
import bundles.BundleUtils
import com.android.now.tellato.core.manager.NetworkState
import com.android.now.tellato.core.manager.NetworkState2
import com.android.now.tellato.data.repository.SdkInitState
import com.android.now.tellato.data.repository.SdkInitializer
import com.android.now.tellato.data.repository.SdkStatus
import com.android.now.tellato.presentation.viewmodel.ForYouUiState
import com.android.now.tellato.presentation.viewmodel.ForYouViewModel
import com.android.now.tellato.ui.components.play.CustomOverlayView
import com.android.now.tellato.ui.components.play.PlayClickListener
import com.android.now.tellato.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.tellato.ui.screens.drama.TXDramaPlayActivity
import com.android.now.uicomponent.theme.ThemeController
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.sessions.c1_2
import com.ss.ttvideoengine.Resolution
import compat.AccessibilityApi29
import interaction.FocusGain
import interaction.FocusLoss
import interaction.HoverEnter
import interaction.HoverExit
import interaction.InteractionEvent
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLog
import notice.NoticeBar
import notice.NoticeBarLayout
import notice.NoticeRecord
import queue.NoticeQueue

class a_2(
    @JvmField val c: Any?,
    @JvmField val b: Int,
) : FlowCollector<Any?> {
    /**
     * The value of b picks how c and each emitted value are cast; a b and c that don't match fail
     * with ClassCastException, and any b not matched above falls to the last branch.
     */
    override suspend fun emit(value: Any?) {
        when (b) {
            0 -> {
                val holder = c as s_2
                // startStylusHandwriting exists only from API 34; on older versions the emission
                // is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.x().startStylusHandwriting(holder.b as View)
                }
            }

            // Keeps the list of interactions that are still in progress
            1 -> {
                // Each end event removes the start it carries, not itself, so the set keeps only
                // starts whose end hasn't arrived; other event types are ignored.
                val event = value as InteractionEvent
                @Suppress("UNCHECKED_CAST")
                val set = c as r_2<InteractionEvent>
                if (event is HoverEnter) {
                    set.add(event)
                } else if (event is HoverExit) {
                    set.remove(event.enter)
                } else if (event is FocusGain) {
                    set.add(event)
                } else if (event is FocusLoss) {
                    set.remove(event.focus)
                } else if (event is PressStart) {
                    set.add(event)
                } else if (event is PressRelease) {
                    set.remove(event.press)
                } else if (event is PressCancel) {
                    set.remove(event.press)
                }
            }

            2 -> {
                val floatValue = (value as Number).toFloat()
                val receiver = c as f5_2
                receiver.b.i(floatValue)
            }

            3 -> {
                val parentDelegate = c as v0_2
                if (parentDelegate.h.p() !is g1_2) {
                    v0_2.e(parentDelegate, true)
                }
            }

            // Once the network is connected, start the SDK setup
            4 -> {
                val networkState = value as NetworkState
                val context = c as Application
                // Disconnected states do nothing; every connected emission launches another
                // initialize call.
                if (networkState.isConnected) {
                    AppLog.logger.tag("s_NetworkManager")
                    AppLog.logger.debug { "d_network connected" }
                    // Launched in SdkInitializer.scope, so the collector returns without waiting
                    // for setup.
                    SdkInitializer.scope.launch {
                        SdkInitializer.initialize(context)
                    }
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = c as Function1<Any?, Unit>
                lambda.invoke(value)
            }

            6 -> {
                val sdkState = value as SdkInitState
                val vm = c as ForYouViewModel
                // Ready only when both statuses are INITIALIZED; any other mix counts as not
                // ready.
                val isInitialized =
                    sdkState.primaryStatus == SdkStatus.INITIALIZED && sdkState.secondaryStatus == SdkStatus.INITIALIZED
                AppLog.logger.tag("s_forYou")
                AppLog.logger.debug { "d_sdk" + sdkState + "initialized:" + isInitialized }
                if (isInitialized) {
                    AppLog.logger.tag("s_forYou")
                    AppLog.logger.debug { "d_foryou_sdk_ready" }
                    val currentState = vm.uiState.value as ForYouUiState
                    // Loads only when nothing is listed and no load is running, so repeated ready
                    // emissions don't reload.
                    if (currentState.dramas.isEmpty() && !currentState.isLoading) {
                        ForYouViewModel.loadInitial(vm)
                    }
                } else {
                    AppLog.logger.tag("s_forYou")
                    AppLog.logger.debug { "d_foryou_sdk_not_ready" }
                    // While not ready, the screen shows loading with no error; the state is left
                    // alone if it already shows loading.
                    if (!(vm.uiState.value as ForYouUiState).isLoading) {
                        val stateFlow = vm.uiState
                        val newState = (stateFlow.value as ForYouUiState).copy(isLoading = true, error = null)
                        stateFlow.j(null, newState)
                    }
                }
            }

            7 -> {
                val networkState = value as NetworkState
                AppLog.logger.tag("s_resolution")
                AppLog.logger.debug { "d_ActivityState: " + networkState }
                AppLog.logger.tag("s_resolution")
                AppLog.logger.debug { "d_playerView value:" + (c as ByteDramaPlayActivity).playFragment }
                val activity = c as ByteDramaPlayActivity
                // On mobile data, playback above High is switched down to High
                if (activity.isSdkReady && !activity.hasSwitchedResolution) {
                    AppLog.logger.tag("s_resolution")
                    AppLog.logger.debug { "d_SDK INIT OK" + networkState }
                    if (networkState.type == NetworkState2.MOBILE) {
                        val currentResolution =
                            (activity.playViewModel.resolutionState.flow.value as Resolution)
                        // Only SuperHigh and ExtremelyHigh are lowered; High and below are kept.
                        if (currentResolution == Resolution.SuperHigh ||
                            currentResolution == Resolution.ExtremelyHigh
                        ) {
                            AppLog.logger.tag("s_resolution")
                            AppLog.logger.debug { "d_badNetwork" }
                            (activity.playFragment)
                                ?.setResolution(Resolution.High)
                            // Fragment, view model and every overlay are all set to High so they
                            // agree.
                            activity.playViewModel.changeResolution(Resolution.High)
                            // Overlays are held weakly; cleared references give null and are
                            // skipped.
                            for (reference in activity.overlayViews as CopyOnWriteArrayList<*>) {
                                val view = (reference as WeakReference<*>).get() as CustomOverlayView?
                                view?.onResolutionChanged(Resolution.High)
                            }
                            AppLog.logger.tag("s_resolution")
                            AppLog.logger.info { "d_showResolutionSwitchDialog" }

                            // The bar attaches to a CoordinatorLayout, else the content frame,
                            // else the outermost FrameLayout above the content view
                            var current: View? = activity.findViewById<View>(android.R.id.content)
                            var rootView: ViewGroup? = null
                            // If no CoordinatorLayout or FrameLayout lies on the path, the throw
                            // below ends this emission.
                            while (current != null) {
                                if (current is CoordinatorLayout) {
                                    rootView = current
                                    break
                                }
                                if (current is FrameLayout) {
                                    if (current.id == android.R.id.content) {
                                        rootView = current
                                        break
                                    }
                                    // A FrameLayout without the content id is only a fallback; the
                                    // walk keeps climbing, so the outermost one wins.
                                    rootView = current
                                }
                                val parent = current.parent
                                current = if (parent is View) parent else null
                            }
                            if (rootView == null) {
                                throw IllegalArgumentException(
                                    "No suitable parent found from the given view. Please provide a valid view."
                                )
                            }
                            val context = rootView.context
                            val inflater = LayoutInflater.from(context)
                            val array = context.obtainStyledAttributes(NoticeBar.STYLE_ATTRS)
                            // The first layout is used only when both attributes resolve; if
                            // either is -1 the other layout is used.
                            val resourceId = array.getResourceId(0, -1)
                            val resourceId1 = array.getResourceId(1, -1)
                            // The array must not be read after recycle.
                            array.recycle()
                            val snackbarContentLayout = inflater.inflate(
                                if (resourceId != -1 && resourceId1 != -1) 2131558547 else 2131558459,
                                rootView,
                                false
                            ) as SnackbarContentLayout
                            val noticeBar = NoticeBar(context, rootView, snackbarContentLayout, snackbarContentLayout)
                            (noticeBar.view.getChildAt(0) as SnackbarContentLayout).getMessageView().text = ""
                            noticeBar.duration = 5000
                            val snackbarLayout = noticeBar.view as? NoticeBarLayout
                            // Stock content and background are cleared so only dialogView is
                            // visible in the bar.
                            snackbarLayout?.setBackgroundColor(0)
                            snackbarLayout?.removeAllViews()
                            val dialogView = LayoutInflater.from(activity).inflate(2131558578, null)
                            dialogView.findViewById<TextView>(2131362569)
                                .setOnClickListener(PlayClickListener(1, activity, noticeBar))
                            val layoutParams = noticeBar.view.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = 81
                            layoutParams.bottomMargin = TypedValue.applyDimension(
                                1,
                                100.0f,
                                dialogView.resources.displayMetrics
                            ).toInt()
                            noticeBar.view.layoutParams = layoutParams
                            snackbarLayout?.addView(dialogView)

                            // Queue the bar for display
                            val queue = NoticeQueue.getInstance()
                            var timeout = noticeBar.duration
                            // The 5000 duration goes through the accessibility recommended timeout
                            // on API 29 and above; -2 is passed on unchanged.
                            if (timeout != -2 && Build.VERSION.SDK_INT >= 29) {
                                timeout = AccessibilityApi29.getRecommendedTimeout(noticeBar.accessibilityManager, timeout)
                            }
                            val callback = noticeBar.managerCallback
                            // current and next are read and changed only under queue.lock, so they
                            // stay consistent with the handler's pending timeouts.
                            synchronized(queue.lock) {
                                // A bar already showing keeps its place; only its duration changes
                                // and its timeout is rescheduled.
                                if (queue.isCurrent(callback)) {
                                    val shown = queue.current as NoticeRecord
                                    shown.duration = timeout
                                    (queue.handler as Handler).removeCallbacksAndMessages(shown)
                                    queue.scheduleTimeout(queue.current as NoticeRecord)
                                } else {
                                    // A queued record with the same callback is updated in place
                                    // rather than queued twice.
                                    val next = queue.next as NoticeRecord?
                                    if (next != null && next.callback.get() === callback) {
                                        (queue.next as NoticeRecord).duration = timeout
                                    } else {
                                        queue.next = NoticeRecord(timeout, callback)
                                    }
                                    val shown = queue.current as NoticeRecord?
                                    if (shown == null || !queue.cancel(shown, 4)) {
                                        queue.current = null
                                        queue.showNext()
                                    }
                                }
                            }

                            // drama_id stays null when there is no record or no detail.
                            var resolutionTitle: Any? = null
                            val shortPlayInfo = activity.dramaRecord
                            if (shortPlayInfo != null) {
                                val detail = shortPlayInfo.getDramaDetail()
                                if (detail != null) {
                                    resolutionTitle = detail.getUniqueId()
                                }
                            }
                            val currentEpisodeId =
                                (activity.playViewModel.episodeState.flow.value as Number).toInt().toString()
                            val currentRes: Any = Resolution.High
                            val params = BundleUtils.bundleFrom(
                                Pair("drama_id", resolutionTitle),
                                Pair("episode_id", currentEpisodeId),
                                Pair("resolution", currentRes),
                                Pair("auto_switch", "true")
                            )
                            p_2.d(AppLog.logger, "s_EventAgent", "episode_player_resolution_change", params).a
                                .zzh("episode_player_resolution_change", params)
                        }
                    }
                }
            }

            // Warns once when playback is not on Wi-Fi
            8 -> {
                val networkState = value as NetworkState
                AppLog.logger.tag("s_NetworkManager:::")
                val activity = c as TXDramaPlayActivity
                AppLog.logger.info { "d_NetworkState" + networkState }
                // This checks the manager's current state, not the emitted value, and any type
                // other than WIFI warns; setting the flag after the toast keeps later emissions
                // silent.
                if (!activity.hasWarnedMobileData &&
                    (activity.networkManager.networkState.value as NetworkState).type != NetworkState2.WIFI
                ) {
                    Toast.makeText(activity, 2131952364, Toast.LENGTH_SHORT)
                        .show()
                    activity.hasWarnedMobileData = true
                }
            }

            9 -> {
                (c as ThemeController).onThemeChanged(value as Pair<*, *>)
            }

            else -> {
                val session = value as com.google.firebase.sessions.f0_2
                val target = c as c1_2
                target.h = session
                c1_2.a(target, session.a.a, com.google.firebase.sessions.v0_2.GENERAL)
            }
        }
    }
}
