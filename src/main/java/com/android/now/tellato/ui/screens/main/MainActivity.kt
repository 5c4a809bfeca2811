package com.android.now.tellato.ui.screens.main

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.ActivityAdHost
import com.android.now.shortdrama.ui.components.TabRow
import com.android.now.shortdrama.ui.screens.drama.setCurrentPage
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouFragment
import com.android.now.shortdrama.ui.screens.main.mylist.MyListFragment
import com.android.now.shortdrama.ui.screens.main.home.HomeFragment
import com.android.now.tellato.ui.screens.main.profile.ProfileViewModelHolder
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The main screen: the pages Home, For You, My List and Profile in a ViewPager2 that only code
 * moves, under a bottom bar that picks the page.
 */
class MainActivity : ActivityAdHost() {

    /** The four tabs' pages. */
    val pages: List<() -> Fragment> = listOf(
        { HomeFragment() },
        { ForYouFragment() },
        { MyListFragment() },
        { ProfileViewModelHolder() },
    )

    var viewPager: ViewPager2? = null
    /** The pager's page callback, made once (LambdaDispatcher kind 15). */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var selectedTab by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK),
            navigationBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK),
        )
        super.onCreate(savedInstanceState)
        // The reward watch task opens this screen on a given tab (RewardTaskClickHandler: For You).
        intent.getIntExtra("arg_home_tab_index", -1).takeIf { it >= 0 }?.let { viewModel.setCurrentPage(it) }
        lifecycleScope.launch(block = AdConsentWaitLambda(this))
        lifecycleScope.launch(block = LifecycleStartedCollectLambda(this))
        val adapter = MainPagerAdapter(this)
        setContent {
            AppTheme {
                Column(Modifier.fillMaxSize().systemBarsPadding()) {
                    Box(Modifier.weight(1f)) {
                        val uiState by viewModel.uiState.collectAsState()
                        val headTab by viewModel.headTabFlow.collectAsState()
                        MainScreenContent(Modifier.fillMaxSize(), selectedTab, uiState, headTab)
                        AndroidView(
                            modifier = Modifier.fillMaxSize(),
                            factory = { context ->
                                ViewPager2(context).also { pager ->
                                    viewPager = pager
                                    pager.adapter = adapter
                                    pager.isUserInputEnabled = false
                                    pager.offscreenPageLimit = 4
                                    pager.setCurrentPageWithoutAnimation(selectedTab) // a tab chosen before the pager was made
                                    // A page chosen on the pager itself (My List's "Go watch") is the selected tab too.
                                    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                        override fun onPageSelected(position: Int) = viewModel.setCurrentPage(position)
                                    })
                                }
                            },
                        )
                    }
                    TabRow(selectedTab, viewModel::onBottomNavClick)
                }
            }
        }
    }

    private fun selectTab(index: Int) {
        selectedTab = index
        val pager = viewPager ?: return
        val page = adapter(pager)?.positionOf(index) ?: return
        pager.setCurrentPageWithoutAnimation(page)
    }

    private fun adapter(pager: ViewPager2) = pager.adapter as? MainPagerAdapter

    /** One fragment for each tab. */
    class MainPagerAdapter(private val activity: MainActivity) : FragmentStateAdapter(activity) {
        fun positionOf(tab: Int) = tab.takeIf { it in activity.pages.indices }

        override fun getItemCount() = activity.pages.size

        override fun createFragment(position: Int) = activity.pages[position]()
    }

    /**
     * The main screen's view model, which the pages share through this activity's store; its
     * selected tab is the current page.
     */
    val viewModel: com.android.now.shortdrama.presentation.viewmodel.HomeViewModel by ViewModelLazy(
        com.android.now.shortdrama.presentation.viewmodel.HomeViewModel::class,
        ViewModelStoreProvider(this), ViewModelFactoryProvider(this), ViewModelCreationExtrasProvider(this),
    )

    init {
        // The pager and the bottom bar follow the view model's current page, whoever sets it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.selectedTab.collect { selectTab(it) }
            }
        }
    }
}
