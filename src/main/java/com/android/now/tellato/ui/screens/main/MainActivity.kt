package com.android.now.tellato.ui.screens.main

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.ActivityAdHost
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouFragment
import com.android.now.shortdrama.ui.screens.main.mylist.MyListFragment
import com.android.now.shortdrama.ui.screens.main.home.HomeFragment
import com.android.now.tellato.ui.screens.main.profile.ProfileViewModelHolder
import com.android.now.shortdrama.R
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The main screen: the pages Home, For You, My List and Profile in a ViewPager2 that only code
 * moves, under a bottom bar that picks the page.
 */
class MainActivity : ActivityAdHost() {

    class Page(val title: Int, val icon: ImageVector, val create: (() -> Fragment)?)

    /** The four tabs; a page whose fragment is not in the build yet has no create. */
    val pages = listOf(
        Page(R.string.tab_home, Icons.Filled.Home) { HomeFragment() },
        Page(R.string.tab_for_you, Icons.Filled.PlayArrow) { ForYouFragment() },
        Page(R.string.tab_my_list, Icons.Filled.Favorite) { MyListFragment() },
        Page(R.string.tab_profile, Icons.Filled.Person) { ProfileViewModelHolder() },
    )

    var viewPager: ViewPager2? = null
    private var selectedTab by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK),
            navigationBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK),
        )
        super.onCreate(savedInstanceState)
        val adapter = MainPagerAdapter(this)
        setContent {
            AppTheme {
                Scaffold(
                    bottomBar = {
                        NavigationBar {
                            pages.forEachIndexed { index, page ->
                                val title = stringResource(page.title)
                                NavigationBarItem(
                                    selected = selectedTab == index,
                                    onClick = { viewModel.onBottomNavClick(index) },
                                    icon = { Icon(page.icon, contentDescription = null) },
                                    label = { Text(title) },
                                )
                            }
                        }
                    },
                ) { padding ->
                    Box(Modifier.fillMaxSize().padding(padding)) {
                        AndroidView(
                            modifier = Modifier.fillMaxSize(),
                            factory = { context ->
                                ViewPager2(context).also { pager ->
                                    viewPager = pager
                                    pager.adapter = adapter
                                    pager.isUserInputEnabled = false
                                    pager.offscreenPageLimit = 4
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    private fun selectTab(index: Int) {
        selectedTab = index
        val pager = viewPager ?: return
        val page = adapter(pager)?.positionOf(index) ?: return
        // The page changes at once, without the pager's scroll animation.
        pager.setCurrentItem(page, false)
    }

    private fun adapter(pager: ViewPager2) = pager.adapter as? MainPagerAdapter

    /** One fragment for each tab; a tab whose page is not in the build yet shows an empty one. */
    class MainPagerAdapter(private val activity: MainActivity) : FragmentStateAdapter(activity) {
        fun positionOf(tab: Int) = tab.takeIf { it in activity.pages.indices }

        override fun getItemCount() = activity.pages.size

        override fun createFragment(position: Int) = activity.pages[position].create?.invoke() ?: Fragment()
    }

    /**
     * The main screen's view model, which the pages share through this activity's store; its
     * selected tab is the current page.
     */
    val viewModel: com.android.now.shortdrama.presentation.viewmodel.HomeViewModel by viewModels()

    init {
        // The pager and the bottom bar follow the view model's current page, whoever sets it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.selectedTab.collect { selectTab(it) }
            }
        }
    }
}
