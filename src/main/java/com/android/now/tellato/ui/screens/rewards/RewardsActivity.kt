/*
 * Hosts the rewards screen. Before super.onCreate, onCreate sets dark edge-to-edge system bars,
 * hands this activity to the view model's ad manager and starts an ad load. It then makes back
 * simply finish and sets the Compose content. Each onResume sends a rewards_page_view event with
 * the coin balance and launch source.
 */
package com.android.now.tellato.ui.screens.rewards

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.p_2
import base.BaseActivity
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import com.android.now.tellato.presentation.viewmodel.loadAd
import logging.Logger
import util.BundleUtils

class RewardsActivity : BaseActivity() {

    val viewModel: RewardsViewModel by viewModels()
    /**
     * Lazy because intent is not set when property initializers run; a missing "from" extra
     * becomes "default".
     */
    private val fromSource by lazy { intent.getStringExtra("from") ?: "default" }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Black.toArgb())
        )
        viewModel.adManager.let {
            val log = Logger.tree
            log.tag("s_RewardAdManager")
            log.debug { "Attach activity: ${this@RewardsActivity}" }
            // Attached before loadAd runs on the next line.
            it.activity = this
        }
        viewModel.adManager.loadAd()
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        setContent {
            RewardsScreenContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so the reported balance is the value at that moment, not at
        // launch.
        val bundle = BundleUtils.bundleOf(
            "current_coins" to viewModel.coinsFlow.balance.value,
            "from" to fromSource
        )
        // Report the rewards page view
        p_2.d(Logger.tree, "s_EventAgent", "rewards_page_view", bundle).a.zzh("rewards_page_view", bundle)
    }

    companion object {
        /** Opens the rewards center from [context]; without a context nothing opens. */
        fun startRewardsActivity(context: android.content.Context?, from: String) {
            if (context != null) com.android.now.shortdrama.ui.screens.rewards.startRewardsActivity(context, from)
        }
    }
}
