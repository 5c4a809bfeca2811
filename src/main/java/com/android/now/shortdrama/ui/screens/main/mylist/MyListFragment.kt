/*
 * Hosts the My List screen as a Compose view and shares HomeViewModel with its activity through
 * the three activity-scoped providers given to ViewModelLazy. The view model is created on the
 * first read of viewModel, which must happen while the fragment is attached. onResume reports a
 * page-view event, while saving and restoring state only log messages.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel
import com.android.now.shortdrama.ui.screens.main.home.MessageSupplier
import util.BundleUtils
import tracking2.AnalyticsHub

class MyListFragment : Fragment() {
    private val viewModelDelegate = ViewModelLazy(
        HomeViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this)
    )
    /**
     * Every read goes through the lazy delegate, so the store, factory and extras providers run
     * once, on first access.
     */
    val viewModel: HomeViewModel get() = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(context = requireContext(), attrs = null, defStyleAttr = 0)
        val fragmentInstance: MyListFragment = this
        composeView.setContent {
            // MyListContent receives the fragment itself and draws the whole screen; the
            // ComposeView is only a container.
            MyListContent(fragmentInstance, 0).invoke(currentComposer, 0)
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // The category comes from the edit controller's selectedTab: 0 is reported as favarites,
        // any other value as recently_watched. The cast throws if editControllerState holds
        // another type.
        val params = BundleUtils.bundleOf(
            "category_name" to if ((viewModel.editControllerState.value as MyListEditController).selectedTab.value == 0) "favarites" else "recently_watched"
        )
        val logger = AnalyticsHub
        p_2.d(logger, "s_EventAgent", "mylist_page_view", params)
            .a.zzh("mylist_page_view", params)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val logger = AnalyticsHub
        logger.tag("s_Short::")
        logger.log(MessageSupplier(12))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val logger = AnalyticsHub
        logger.tag("s_Short::")
        logger.log(MessageSupplier(11))
    }

    /**
     * Registered as a property initializer, so it runs during construction; registering after the
     * fragment is created throws IllegalStateException.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val logger = AnalyticsHub
        logger.tag("s_Short::")
        logger.debug { "onResult ${result.resultCode}" }
    }
}
