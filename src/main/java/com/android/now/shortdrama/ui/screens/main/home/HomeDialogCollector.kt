/*
 * Reacts to home-screen flow emissions in one of two modes picked by collectorAction. In mode 0,
 * each QueueState is checked against the fragment's lifecycle, the queue's current dialog and the
 * fragment's welcomeShown flag. If all of them allow it, one request is polled from the view
 * model's dialog queue and shown as a welcome-coin, star or recommend dialog. That request is then
 * recorded as the queue's current dialog, and a fresh QueueState is published. The other mode
 * takes a numeric tab value and clears welcomeShown when it is non-zero, which lets mode 0 show a
 * dialog again.
 */
package com.android.now.shortdrama.ui.screens.main.home

import analytics.AnalyticsHub
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.now.shortdrama.data.DramaLogMessage
import com.android.now.tellato.data.ShowDialogFlagLambda
import com.android.now.shortdrama.data.LogMessageProvider
import com.android.now.shortdrama.data.PreferenceStore
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ext.JsonProvider
import com.android.now.shortdrama.presentation.viewmodel.WelcomeDialogCallback
import com.android.now.shortdrama.ui.screens.drama.CredentialsFactory
import com.android.now.shortdrama.ui.screens.main.foryou.StarWindowChecker
import com.android.now.shortdrama.ui.screens.recommend.LaunchRecommendDialog
import com.android.now.shortdrama.ui.screens.rewards.WelcomeRewardDialog
import com.android.now.shortdrama.ui.star.StarDialogData
import dialog.DialogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One class serves two collectors: collectorAction, fixed at construction, picks which branch of
 * emit runs. The emitted value must match that branch, QueueState for 0 and a Number otherwise, or
 * the cast throws.
 */
class HomeDialogCollector(
    private val fragment: HomeFragment,
    private val collectorAction: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) { when (collectorAction) {
        0 -> {
            val queueState = value as QueueState
            val lifecycle = fragment.lifecycle
            // An emission that arrives while the fragment is below RESUMED is ignored by this
            // branch.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val eventAgent = AnalyticsHub.logger
                eventAgent.tag("s_HomeDialog")
                eventAgent.debug(CredentialsFactory(queueState, 4))
                // Proceeds only when requests wait and the emitted state shows nothing on screen;
                // e.g. QueueState(true, null, 2) passes, while QueueState(true, someDialog, 1) or
                // QueueState(false, null, 0) is ignored.
                if (queueState.hasPendingDialogs && queueState.currentShowingDialog == null) {
                    if (!fragment.welcomeShown) {
                        eventAgent.tag("s_HomeDialog")
                        eventAgent.info(MessageSupplier(1))
                        // The flag is set before polling, so even if the queue turns out empty or
                        // the activity is gone, no later emission shows a dialog until the
                        // non-zero tab branch below clears it.
                        fragment.welcomeShown = true
                        eventAgent.tag("s_HomeDialog")
                        eventAgent.info(StarWindowChecker(28))
                        val dialogQueue = fragment.viewModel.dialogQueue
                        // Only take the next request when no dialog is currently showing
                        val pendingDialog = if (dialogQueue.currentDialog == null) {
                            dialogQueue.queue.poll()
                        } else {
                            null
                        }
                        eventAgent.tag("s_HomeDialog")
                        eventAgent.debug(DialogQueueLogMessage(pendingDialog, dialogQueue, 2))
                        // An empty queue, or a current dialog already recorded on the queue,
                        // leaves pendingDialog null and reaches the log-only else branch.
                        if (pendingDialog != null) {
                            eventAgent.tag("s_HomeDialog")
                            eventAgent.info( WelcomeDialogCallback(pendingDialog, 5))
                            when (pendingDialog.type) {
                                HomeDialogType.WELCOME_COIN -> {
                                    eventAgent.tag("s_HomeDialog")
                                    eventAgent.debug(MessageSupplier(0))
                                    eventAgent.tag("s_Recommend")
                                    eventAgent.debug(StarWindowChecker(18))
                                    val dialog = fragment.welcomeDialog?.dialog
                                    // If the previous WelcomeRewardDialog is still showing, a
                                    // second one is not created, but the polled request is still
                                    // recorded as current below.
                                    if (dialog != null && dialog.isShowing) {
                                        eventAgent.tag("s_HomeDialog")
                                        eventAgent.debug(StarWindowChecker(19))
                                    } else {
                                        val activity = fragment.getActivity()
                                        // Without an attached activity there is no fragment
                                        // manager, so no dialog is shown and nothing is logged for
                                        // it.
                                        if (activity != null) {
                                            val onCoinClick = UnlockEvent(activity, 0)
                                            val onClose = StarShowCoroutine(fragment, 0)
                                            val newDialog = WelcomeRewardDialog()
                                            newDialog.onReceiveClick = onCoinClick
                                            newDialog.onClose = onClose
                                            DialogUtils.showSafely(newDialog, activity.supportFragmentManager, "WelcomeRewardDialog")
                                            // Stored so the isShowing check above can detect this
                                            // dialog on the next welcome request.
                                            fragment.welcomeDialog = newDialog
                                            // RewardRemoteSource runs in the fragment's
                                            // lifecycleScope, so it is cancelled when the fragment
                                            // is destroyed.
                                            fragment.lifecycleScope.launch(block = RewardRemoteSource(2, null))
                                            val preferenceStore = PreferenceStore
                                            // ShowDialogFlagLambda(false) runs in
                                            // PreferenceStore's own scope instead of a lifecycle
                                            // scope, so its run is not tied to this fragment.
                                            preferenceStore.scope.launch { ShowDialogFlagLambda(false).run() }
                                        }
                                    }
                                }
                                HomeDialogType.STAR -> {
                                    eventAgent.tag("s_HomeDialog")
                                    eventAgent.debug(WelcomeDialogCallback(pendingDialog, 3))
                                    // A safe cast: an extra of any other type, or none at all,
                                    // reaches StarDialogTask as null.
                                    val starExtra = pendingDialog.extra as? StarDialogData
                                    eventAgent.tag("s_HomeDialog")
                                    eventAgent.debug(StarWindowChecker(17))
                                    val act = fragment.getActivity()
                                    if (act != null) {
                                        // Launched on the view's lifecycleScope, so the task is
                                        // cancelled when the fragment's view is destroyed; the
                                        // activity is captured here and passed in.
                                        fragment.viewLifecycleOwner.lifecycleScope.launch(block = StarDialogTask(act, starExtra, fragment, null))
                                    }
                                }
                                HomeDialogType.RECOMMEND -> {
                                    eventAgent.tag("s_HomeDialog")
                                    eventAgent.debug(StarWindowChecker(29))
                                    eventAgent.tag("s_Recommend")
                                    eventAgent.debug(StarWindowChecker(20))
                                    val dialog = fragment.recommendDialog?.dialog
                                    // As in the welcome branch, a recommend dialog that is already
                                    // showing blocks a new one.
                                    if (dialog != null && dialog.isShowing) {
                                        eventAgent.tag("s_Recommend")
                                        eventAgent.debug(StarWindowChecker(22))
                                    } else {
                                        // The drama is read once from PreferenceStore's current
                                        // state value; if it is null, no dialog is built, yet the
                                        // request is still marked current below.
                                        val pendingDrama = PreferenceStore.recommendDrama.state.value
                                        val activity = fragment.getActivity()
                                        if (pendingDrama != null && activity != null) {
                                            eventAgent.tag("s_Recommend")
                                            eventAgent.debug( DramaLogMessage(pendingDrama, 14))
                                            val watchCallback =
                                                DramaRecordClickHandler(fragment, 0)
                                            val closeCallback = StarShowCoroutine(fragment, 1)
                                            val newDialog = LaunchRecommendDialog()
                                            val bundle = Bundle()
                                            // If encoding throws, the error is logged and the
                                            // dialog is still shown with a bundle lacking
                                            // arg_short_play.
                                            try {
                                                bundle.putString(
                                                    "arg_short_play",
                                                    JsonProvider.json().encodeToString(DramaDetailData.serializer(), pendingDrama)
                                                )
                                            } catch (e: Exception) {
                                                Log.e("JsonExtraCompat", "Failed to serialize JSON for key: arg_short_play", e)
                                            }
                                            newDialog.arguments = bundle
                                            newDialog.onWatchClick = watchCallback
                                            newDialog.onClose = closeCallback
                                            DialogUtils.showSafely(newDialog, activity.supportFragmentManager, "launch_recommend_dialog")
                                            fragment.recommendDialog = newDialog
                                            fragment.viewLifecycleOwner.lifecycleScope.launch(block = RecommendDialogTask(2, null))
                                            val preferenceStore = PreferenceStore
                                            // Cleared only after a recommend dialog was passed to
                                            // showSafely; the skipped paths above leave
                                            // hasPendingRecommend unchanged.
                                            preferenceStore.hasPendingRecommend.value = false
                                            val logger = AnalyticsHub.logger
                                            logger.tag("s_Recommend")
                                            logger.debug(LogMessageProvider(9))
                                        }
                                    }
                                }
                            }
                            val viewModel = fragment.viewModel
                            val markedQueue = viewModel.dialogQueue
                            // Runs for every polled request, whether or not a dialog was shown, so
                            // a skipped request is still removed from the queue and marked
                            // current.
                            markedQueue.currentDialog = pendingDialog
                            val pending = markedQueue.queue
                            // Publishes the queue's state after the poll; e.g. two waiting
                            // requests become QueueState(true, pendingDialog, 1), and its non-null
                            // current dialog fails the check above.
                            markedQueue.mutableQueueState.value =
                                QueueState(pending.isNotEmpty(), markedQueue.currentDialog, pending.size)
                            eventAgent.tag("s_HomeDialog")
                            eventAgent.debug( DialogQueueLogMessage(pendingDialog, markedQueue, 1))
                            eventAgent.tag("s_HomeDialog")
                            eventAgent.debug(WelcomeDialogCallback(pendingDialog, 4))
                        } else {
                            eventAgent.tag("s_HomeDialog")
                            eventAgent.debug(StarWindowChecker(16))
                        }
                    } else {
                        eventAgent.tag("s_HomeDialog")
                        eventAgent.debug(MessageSupplier(2))
                    }
                }
            }
        }
        else -> {
            // Any non-zero collectorAction lands here, and value must be a Number; e.g. an emitted
            // 2 clears welcomeShown, while 0 leaves it as is.
            val tab = (value as Number).toInt()
            if (tab != 0) {
                val eventAgent = AnalyticsHub.logger
                eventAgent.tag("s_HomeDialog")
                eventAgent.debug(MessageSupplier(3))
                fragment.welcomeShown = false
            }
        }
    } }
}
