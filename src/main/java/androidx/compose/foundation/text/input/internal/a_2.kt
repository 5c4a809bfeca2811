/*
 * A single FlowCollector that routes each emitted value to one of eleven handlers picked by b,
 * with c as the object that handler reads or changes. The handlers start stylus handwriting, track
 * active interactions, set an animation scale, delegate to DataStore's collector, start SDK setup,
 * forward to a lambda, update For You screen state, downgrade playback resolution, warn about
 * non-Wi-Fi playback, apply a theme, or store session data. The collector keeps no state of its
 * own; all state lives in c. Each emission casts c and value to the types its branch needs, so a
 * mismatched pair throws ClassCastException on the first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.input.internal

import android.app.Application
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList as r_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bundles.BundleUtils
import com.android.now.tellato.core.manager.NetworkState
import com.android.now.tellato.core.manager.NetworkState2
import com.android.now.tellato.data.repository.SdkInitState
import com.android.now.tellato.data.repository.SdkInitializer
import com.android.now.tellato.data.repository.SdkStatus
import com.android.now.tellato.presentation.viewmodel.ForYouUiState
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel2 as ForYouViewModel
import com.android.now.tellato.ui.components.play.CustomOverlayView
import com.android.now.tellato.ui.components.play.PlayClickListener
import com.android.now.tellato.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.tellato.ui.screens.drama.TXDramaPlayActivity
import com.android.now.uicomponent.theme.ColorSchemeEntity
import com.android.now.uicomponent.theme.ThemeActivity
import com.google.android.material.snackbar.Snackbar as NoticeBar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout as NoticeBarLayout
import com.google.firebase.sessions.NotificationType
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.ss.ttvideoengine.Resolution
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusGain
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusLoss
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.PressInteraction.Release as PressRelease
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStart
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog

/**
 * c is cast anew in every emission to the receiver type of the branch chosen by b, and b is fixed
 * for the collector's lifetime, so one instance always runs the same branch.
 */
class a_2(
    @JvmField val c: Any?,
    @JvmField val b: Int,
) : FlowCollector<Any?> {
    /**
     * Any b outside 0 to 9 falls to the session branch at the end, so a wrong b fails there with a
     * cast error rather than being ignored.
     */
    override suspend fun emit(value: Any?) {
        when (b) {
            0 -> {
                // The emitted value is ignored; every emission is only a trigger.
                val holder = c as ComposeInputMethodManager
                if (Build.VERSION.SDK_INT >= 34) {
                    // Below API 34 each emission does nothing.
                    holder.startStylusHandwriting()
                }
            }

            // Keeps the list of interactions that are still in progress
            1 -> {
                // Each end event removes the start event it carries, not itself. For example,
                // Enter e1 is added, then Exit(e1) removes e1; a Release or Cancel removes its
                // Press. An end event whose start is absent leaves the list unchanged, and any
                // other interaction type is ignored.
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
                // Any Number is accepted and narrowed to Float, so an Int 1 becomes 1.0f.
                val floatValue = (value as Number).toFloat()
                val receiver = c as MotionDurationScaleImpl
                receiver.scaleFactor = floatValue
            }

            3 -> {
                // DataStoreImpl's update-notification collector: unless its in-memory cache holds a
                // final state, the data is read again under the lock. Cache and read are private to
                // DataStore, so DataStore's own collector runs.
                val parentDelegate = c as androidx.datastore.core.DataStoreImpl<*>
                // The nested collector class is looked up by name and must have exactly one
                // declared constructor, or single() throws.
                val collector = Class.forName("androidx.datastore.core.DataStoreImpl\$incrementCollector\$2\$1\$1")
                    .declaredConstructors.single()
                // Needed because the constructor is not public; without it newInstance throws
                // IllegalAccessException.
                collector.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                (collector.newInstance(parentDelegate) as FlowCollector<Any?>).emit(value)
            }

            // Once the network is connected, start the SDK setup
            4 -> {
                val networkState = value as NetworkState
                val context = c as Application
                // Disconnected states do nothing; every connected emission calls init again.
                if (networkState.isConnected) {
                    AppLog.logger.tag("s_NetworkManager")
                    AppLog.logger.debug { "d_network connected" }
                    // init only starts both SDKs and returns; their callbacks report the result.
                    SdkInitializer.init(context)
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = c as Function1<Any?, Unit>
                // The value is passed on as is; any type check happens inside the lambda.
                lambda.invoke(value)
            }

            6 -> {
                val sdkState = value as SdkInitState
                val vm = c as ForYouViewModel
                // Both SDKs must report INITIALIZED. For example, byte INITIALIZED with jowo still
                // pending counts as not ready and takes the else branch.
                val isInitialized =
                    sdkState.byteStatus == SdkStatus.INITIALIZED && sdkState.jowoStatus == SdkStatus.INITIALIZED
                AppLog.logger.tag("s_forYou")
                AppLog.logger.debug { "d_sdk" + sdkState + "initialized:" + isInitialized }
                if (isInitialized) {
                    AppLog.logger.tag("s_forYou")
                    AppLog.logger.debug { "d_foryou_sdk_ready" }
                    val currentState = vm.uiState.value as ForYouUiState
                    // Loading is only started when nothing is shown and no load is running, so
                    // repeated ready emissions do not reload a filled list.
                    if (currentState.videos.isEmpty() && !currentState.isLoading) {
                        vm.checkAccess()
                    }
                } else {
                    AppLog.logger.tag("s_forYou")
                    AppLog.logger.debug { "d_foryou_sdk_not_ready" }
                    // The check reads uiState but the write goes to forYouUiState. Only isLoading
                    // and error change; copy keeps every other field.
                    if (!(vm.uiState.value as ForYouUiState).isLoading) {
                        val stateFlow = vm.forYouUiState
                        // Clearing error together with setting isLoading means a pending error is
                        // dropped while waiting for the SDKs.
                        val newState = (stateFlow.value as ForYouUiState).copy(isLoading = true, error = null)
                        stateFlow.value = newState
                    }
                }
            }

            7 -> {
                val networkState = value as NetworkState
                AppLog.logger.tag("s_resolution")
                AppLog.logger.debug { "d_ActivityState: " + networkState }
                AppLog.logger.tag("s_resolution")
                AppLog.logger.debug { "d_playerView value:" + (c as ByteDramaPlayActivity).shortPlayFragment }
                val activity = c as ByteDramaPlayActivity
                // On mobile data, playback above High is switched down to High
                if (activity.isSdkReady && !activity.hasSwitchedResolution) {
                    AppLog.logger.tag("s_resolution")
                    AppLog.logger.debug { "d_SDK INIT OK" + networkState }
                    if (networkState.networkType == NetworkState2.MOBILE) {
                        val currentResolution =
                            (activity.viewModel.resolutionFlow.value as Resolution)
                        // Only these two levels are lowered. High and anything below it stay as
                        // they are, so a later mobile emission while on High does nothing here.
                        if (currentResolution == Resolution.SuperHigh ||
                            currentResolution == Resolution.ExtremelyHigh
                        ) {
                            AppLog.logger.tag("s_resolution")
                            AppLog.logger.debug { "d_badNetwork" }
                            (activity.shortPlayFragment)
                                ?.setResolution(Resolution.High)
                            activity.viewModel.changeResolution(Resolution.High)
                            // The new level is applied in three places: the fragment if present,
                            // the view model, and each overlay still alive. Cleared weak
                            // references give null and are skipped. Iterating a
                            // CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                            // meanwhile do not throw.
                            for (reference in activity.listeners as CopyOnWriteArrayList<*>) {
                                val view = (reference as WeakReference<*>).get() as CustomOverlayView?
                                view?.updateResolution(Resolution.High)
                            }
                            AppLog.logger.tag("s_resolution")
                            AppLog.logger.info { "d_showResolutionSwitchDialog" }

                            // The bar attaches to a CoordinatorLayout, else the content frame,
                            // else the outermost FrameLayout above the content view
                            var current: View? = activity.findViewById<View>(android.R.id.content)
                            var rootView: ViewGroup? = null
                            // The walk starts at the view with the content id itself. If that view
                            // is a FrameLayout, the loop ends on its first pass.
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
                                    rootView = current
                                }
                                val parent = current.parent
                                current = if (parent is View) parent else null
                            }
                            // Reached only when neither a CoordinatorLayout nor any FrameLayout
                            // lies on the path to the top.
                            if (rootView == null) {
                                throw IllegalArgumentException(
                                    "No suitable parent found from the given view. Please provide a valid view."
                                )
                            }
                            // Snackbar.make finds the same parent again, picks the layout from the
                            // theme's snackbar styles and sets the empty text.
                            val noticeBar = NoticeBar.make(rootView, "", 5000)
                            noticeBar.duration = 5000
                            // If the bar's view is not this layout type, the background and custom
                            // content steps are skipped and the bar shows its default, empty
                            // content.
                            val snackbarLayout = noticeBar.view as? NoticeBarLayout
                            snackbarLayout?.setBackgroundColor(0)
                            // The default children are removed so the inflated view is the bar's
                            // only content.
                            snackbarLayout?.removeAllViews()
                            val dialogView = LayoutInflater.from(activity).inflate(2131558578, null)
                            // The lookup is asserted non-null, so a layout without that child
                            // throws here. The listener is given the activity and the bar.
                            dialogView.findViewById<TextView>(2131362569)!!
                                .setOnClickListener(PlayClickListener(1, activity, noticeBar))
                            // The hard cast throws if the bar's view does not carry FrameLayout
                            // params.
                            val layoutParams = noticeBar.view.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = 81
                            layoutParams.bottomMargin = TypedValue.applyDimension(
                                1,
                                100.0f,
                                dialogView.resources.displayMetrics
                            ).toInt()
                            // The params are assigned back so the changed gravity and margin are
                            // applied to the view.
                            noticeBar.view.layoutParams = layoutParams
                            snackbarLayout?.addView(dialogView)

                            // Queue the bar for display
                            noticeBar.show()

                            // drama_id stays null when there is no record or the record has no
                            // detail.
                            var resolutionTitle: Any? = null
                            val shortPlayInfo = activity.dramaRecord
                            if (shortPlayInfo != null) {
                                val detail = shortPlayInfo.dramaDetail
                                if (detail != null) {
                                    resolutionTitle = detail.uniqueId
                                }
                            }
                            // The episode index is sent as text, for example index 4 becomes "4".
                            val currentEpisodeId =
                                (activity.viewModel.currentEpisodeIndexFlow.value as Number).toInt().toString()
                            // The resolution is put in the bundle as the enum object, while
                            // auto_switch is the string "true".
                            val currentRes: Any = Resolution.High
                            val params = BundleUtils.bundleFrom(
                                Pair("drama_id", resolutionTitle),
                                Pair("episode_id", currentEpisodeId),
                                Pair("resolution", currentRes),
                                Pair("auto_switch", "true")
                            )
                            // The same event name and bundle go to both p_2.d and zzh.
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
                // The check reads the network manager's current state, not the emitted value,
                // which is only logged. Any type other than WIFI counts, not only MOBILE.
                if (!activity.hasWarnedMobileData &&
                    (activity.networkManager.networkState.value as NetworkState).networkType != NetworkState2.WIFI
                ) {
                    Toast.makeText(activity, 2131952364, Toast.LENGTH_SHORT)
                        .show()
                    // Set after the toast, so each activity warns at most once however many
                    // emissions follow.
                    activity.hasWarnedMobileData = true
                }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                (c as ThemeActivity).applyTheme(value as Pair<Int, ColorSchemeEntity>)
            }

            else -> {
                val session = value as SessionData
                val target = c as SharedSessionRepositoryImpl
                // The session is stored before subscribers are notified. The notification uses the
                // new session's id with the GENERAL type.
                target.localSessionData = session
                target.notifySubscribers(session.sessionDetails.sessionId, NotificationType.GENERAL)
            }
        }
    }
}
