/*
 * Hosts the home screen as a Compose view and starts two collectors in the view lifecycle scope
 * once the view exists, so both are cancelled when the view is destroyed. Drama details open
 * through an activity-result launcher; on their return the star dialog's check runs. The activity-scoped
 * HomeViewModel is internal so that extension functions in this package, such as the dialog
 * trigger, can advance the dialog queue.
 */
package com.android.now.shortdrama.ui.screens.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel
import com.android.now.shortdrama.ui.screens.drama.buildPlayIntent
import com.android.now.shortdrama.ui.screens.recommend.RecommendDialogFragment
import com.android.now.shortdrama.ui.screens.rewards.RewardsDialogFragment
import com.android.now.shortdrama.ui.screens.rewards.WelcomeRewardDialog
import com.android.now.shortdrama.ui.screens.recommend.LaunchRecommendDialog
import kotlinx.coroutines.launch
import logging.AnalyticsHub

class HomeFragment : Fragment() {
    @get:JvmName("getViewModel")
    internal val viewModel: HomeViewModel by activityViewModels()

    /** The welcome coin and launch recommend dialogs on screen; cleared when they close (HomeDialogAction). */
    @JvmField var rewardsHandler: RewardsDialogFragment? = null
    @JvmField var recommendHandler: RecommendDialogFragment? = null

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, which is why
     * it is a property initializer and not a call inside a lifecycle method.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val logger = AnalyticsHub.logger
            logger.tag("s_Short::")
            logger.debug { "onResult ${result.resultCode}" }
            // Back from watching: the star dialog's first-finished-watch check (ShowStarDialogLambda).
            viewModel.showHomeDialog(requireActivity())
        }


    // 打开短剧详情
    fun openDramaDetail(record: DramaRecord) {
        val logger = AnalyticsHub.logger
        logger.tag("s_Short::")
        logger.debug { "从推荐列表打开短剧详情 $record" }
        // requireContext throws when the fragment is not attached, so this must only be called
        // while it is attached.
        intentLauncher.launch(buildPlayIntent(this.requireContext(), record))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // 使用抽离出的内容组件
                HomeScreenContent(this@HomeFragment, 0).invoke(currentComposer, 0)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val logger = AnalyticsHub.logger
        logger.tag("s_Short::")
        logger.debug { "恢复状态" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector gets its own launch so neither has to wait for the other to finish.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStartedCollector()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            RecommendFlowCollector()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val logger = AnalyticsHub.logger
        logger.tag("s_Short::")
        logger.debug { "保存状态" }
    }

    override fun onStop() {
        super.onStop()
        val logger = AnalyticsHub.logger
        logger.tag("s_HomeDialog")
        logger.debug { "停止" }
        // Every stop clears the flag, so after coming back to the foreground the fragment starts
        // with no dialog marked as showing.
        dialogShowing = false
    }

    var dialogShowing = false

    /** The dialog collector's name for dialogShowing: a home dialog was taken in this cycle. */
    var welcomeShown: Boolean
        get() = dialogShowing
        set(value) { dialogShowing = value }

    /** The dialog collector's names for the two handlers. */
    var welcomeDialog: WelcomeRewardDialog?
        get() = rewardsHandler
        set(value) { rewardsHandler = value }
    var recommendDialog: LaunchRecommendDialog?
        get() = recommendHandler
        set(value) { recommendHandler = value }

}
