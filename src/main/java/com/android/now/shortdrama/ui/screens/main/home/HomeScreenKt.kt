/*
 * Builds the Compose home screen: a header with a title, an optional action button and a reward
 * badge, then a tab row over a horizontal pager of four category pages, with an overlay along the
 * bottom holding a small drama card and a reward prompt. HomeScreen collects state from
 * HomeViewModel and from PreferenceDataHolder and the app preference store, and passes it to
 * HomeContent. HomeContent owns the pager state that the tab row and the pager share. It also
 * works out which page is visible, so each page can tell whether it is being shown. Clicks leave
 * only through callbacks: onDramaClick, openRewardCenter, or the close handlers.
 */
@file:JvmName("HomeScreenKt")

package com.android.now.shortdrama.ui.screens.main.home

import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.PreferenceDataHolder
import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.TodayCheckCollector
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.ActionSwitch
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.resource.control.CategoryInfo
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel
import com.android.now.shortdrama.ui.components.drama.TabText
import com.android.now.shortdrama.utils.appImageLoader
import com.android.now.tellato.ui.screens.main.home.TabSelectionHandler
import components.HeaderTextButton
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.launch
import logging.AppLogger
import theme.LocalAppTypography

/**
 * Root of the home screen. It draws HomeContent full size and stacks a bottom-aligned overlay row
 * on top of it. Everything it shows comes from collected flows, so the overlay appears and
 * disappears as those flows emit.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onDramaClick: (DramaRecord) -> Unit,
) {
    // With no activity available (for example in a preview or another non-activity host), nothing
    // is drawn at all. The activity is needed later by openRewardCenter.
    val activity = LocalActivity.current ?: return

    val homeState by viewModel.state.collectAsState()
    val categoryIndex by viewModel.categoryIndex.collectAsState()

    // Until the flow emits, the count reads 999. That value passes the > 0 check below and is
    // shown as "+999" in the RewardEntry badge.
    val pageCount = PreferenceDataHolder.exitPageCount.collectAsState(initial = 999)

    // A null value means no drama is selected. The overlay then shows a 12dp spacer instead of the
    // card.
    val homePager = PreferenceDataHolder.selectedDramaFlow.collectAsState()

    // Falls back to "not dismissed" when the preference store cannot be read
    val rewardPromptDismissed = try {
        // Each preference snapshot is handed to a TodayCheckCollector built around this
        // transform's collector, so whatever it emits becomes the Boolean. An error while
        // collecting turns into a single false.
        AppPreferences.dataStore.data
            .transform<Preferences, Boolean> { preferences -> TodayCheckCollector(this as FlowCollector<Any?>).emit(preferences) }
            .catch { emit(false) }
    } catch (e: Exception) {
        // This catch covers only building the flow, not collecting it. A failure here is logged
        // and replaced by a constant false.
        AppLogger.tag("s_appPreferences")
        AppLogger.e(e) { "Failed to read app preferences" }
        flowOf(false)
    }.collectAsState(initial = true)

    // The scope is bound to this composition, so the dismissal coroutine launched below is
    // cancelled if HomeScreen leaves composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
    ) {
        val popularStateHolder = viewModel.popularStateHolder
        val rankingStateHolder = viewModel.rankingStateHolder
        val newStateDramaHolder = viewModel.newDramaStateHolder
        val animeStateDramaHolder = viewModel.animeDramaStateHolder

        // The selectedIndex argument receives the page count, not a tab position. HomeContent only
        // forwards it to RewardEntry as the badge number.
        HomeContent(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel,
            popularStateHolder = popularStateHolder,
            rankingStateHolder = rankingStateHolder,
            newDramaStateHolder = newStateDramaHolder,
            animeDramaStateHolder = animeStateDramaHolder,
            categoryDetailStateHolder = viewModel.categoryDetail,
            selectedIndex = pageCount.value,
            pageIndex = categoryIndex,
            onNavigate = { index ->
                viewModel.selectCategory(index)
            },
            onDramaClick = onDramaClick,
            onPageChanged = { tab ->
                viewModel.onTabChanged(tab)
            },
            list = homeState.items
        )

        // The row is drawn after HomeContent, so it sits above the pager. The card keeps its fixed
        // width on the left and the prompt takes the remaining width through weight(1f).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(alignment = Alignment.BottomStart),
            verticalAlignment = Alignment.Bottom
        ) {
            if (homePager.value != null) {
                // The card box is 78x101dp with 8dp corners. The trailing 4dp padding insets the
                // cover image inside that dark tile.
                DramaCard(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp, bottom = 6.dp)
                        .size(width = 78.dp, height = 101.dp)
                        .background(color = Color(0xFF212121), shape = RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .dropShadow(
                            shape = RoundedCornerShape(8.dp),
                            shadow = Shadow(
                                radius = 8.dp,
                                color = Color.Black,
                                spread = 12.dp,
                                offset = DpOffset(0.dp, 12.dp),
                                alpha = 0.33f
                            )
                        )
                        .padding(all = 4.dp),
                    drama = homePager.value!!,
                    onDramaClick = onDramaClick,
                    onCloseClick = DramaRecordPopupAction(homePager.value!!) {
                        // This clears the selected drama. Once the flow emits null, the card is
                        // replaced by the spacer.
                        PreferenceDataHolder.clearSelectedDrama()
                    }
                )
            } else {
                Spacer(modifier = Modifier.width(12.dp))
            }
            // The prompt stays hidden while the dismissed flag still holds its initial true, and
            // also when the count is 0 or negative.
            if (!rewardPromptDismissed.value && pageCount.value > 0) {
                // The showAlert flag tells the prompt whether the card sits beside it. With the
                // card, the prompt is 90dp narrower (102dp of padding and card versus a 12dp
                // spacer), so it shifts its icon and drops the action pill.
                showRewardPopup(
                    modifier = Modifier
                        .clickable { }
                        .padding(start = 4.dp, bottom = 6.dp)
                        .weight(1f)
                        .height(63.dp),
                    showAlert = homePager.value != null,
                    count = pageCount.value,
                    onConfirm = {
                        openRewardCenter(activity)
                    },
                    onCloseClick = {
                        scope.launch {
                            // This runs in the composition scope. The prompt stays on screen until
                            // rewardPromptDismissed reads true.
                            SetCoinTipDismissDate()()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws the reward prompt as layered children of one Box: a 46dp gradient bar along the bottom, a
 * box icon, a message row, and a close icon in the top-end corner. Only the bar calls onConfirm
 * and only the close icon calls onCloseClick. The height comes from the caller, which passes 63dp
 * so the icon and close button can rise above the bar.
 */
@Composable
fun showRewardPopup(
    modifier: Modifier,
    showAlert: Boolean,
    count: Int,
    onConfirm: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // The 16dp end padding stops the bar short of the right edge, which leaves room for the
        // close icon anchored at TopEnd.
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxWidth()
                .clickable {
                    onConfirm()
                }
                .height(46.dp)
                .background(
                    brush = Brush.linearGradient(listOf(Color(0xFFF9EDC3), Color(0xFFEBCCA7))),
                    shape = RoundedCornerShape(12.dp)
                )
                .dropShadow(
                    shape = RoundedCornerShape(12.dp),
                    shadow = Shadow(
                        radius = 12.dp,
                        color = Color(0xFFF6E9D6),
                        spread = 2.dp,
                        offset = DpOffset(0.dp, 4.dp),
                        alpha = 0.1f
                    )
                )
                .align(alignment = Alignment.BottomCenter)
        )
        // The 9dp bottom padding lifts the 48x42dp icon so it sticks out above the 46dp bar. When
        // showAlert is true it also moves 6dp to the right.
        Image(
            painter = painterResource(id = R.mipmap.ic_reward_box),
            contentDescription = "box image",
            modifier = (if (showAlert) Modifier.padding(start = 6.dp) else Modifier)
                .padding(bottom = 9.dp)
                .size(width = 48.dp, height = 42.dp)
                .align(alignment = Alignment.BottomStart)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .padding(start = if (showAlert) 61.dp else 56.dp, end = 30.dp)
                .align(alignment = Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.reward_prompt_message, count),
                modifier = Modifier.weight(1f),
                color = Color(0xFF562906),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.body
            )
            // The white action pill is shown only without the card. In the narrower layout the
            // message gets the full row width instead.
            if (!showAlert) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.reward_prompt_action),
                    modifier = Modifier
                        .wrapContentSize()
                        .background(color = Color.White, shape = CircleShape)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color.Black,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        // Clickable is placed before padding, so the whole 30dp square takes taps. The uneven
        // padding shrinks the drawn icon to 16x16dp (30 - 2 - 12) and nudges it toward the bar.
        Image(
            painter = painterResource(id = R.mipmap.ic_reward_close),
            contentDescription = "close",
            modifier = Modifier
                .size(30.dp)
                .clickable {
                    onCloseClick.invoke()
                }
                .padding(start = 2.dp, top = 12.dp, end = 12.dp, bottom = 2.dp)
                .align(alignment = Alignment.TopEnd)
        )
    }
}

/**
 * Loads the logo drawable through Coil with a crossfade. The request is remembered per context so
 * it is not rebuilt on every recomposition.
 */
@Composable
internal fun LogoImage(
    modifier: Modifier,
) {
    val context = LocalContext.current
    val request = remember(context) {
        ImageRequest.Builder(context)
            .data(R.drawable.ic_reward_logo)
            .crossfade(true)
            .build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = appImageLoader(),
        modifier = modifier,
    )
}

/**
 * Lays out the header, the tab row and the pager in a column. TabText and HorizontalPager share
 * one pagerState: tapping a tab animates the pager, and swiping changes the highlighted tab
 * through currentPage.
 */
@Composable
fun HomeContent(
    modifier: Modifier,
    viewModel: HomeViewModel,
    popularStateHolder: DramaListRepository,
    rankingStateHolder: DramaListRepository,
    newDramaStateHolder: DramaListRepository,
    animeDramaStateHolder: DramaListRepository,
    categoryDetailStateHolder: DramaListRepository,
    selectedIndex: Int,
    pageIndex: Int,
    onNavigate: (Int) -> Unit,
    onDramaClick: (DramaRecord) -> Unit,
    onPageChanged: (String) -> Unit,
    list: List<CategoryInfo>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Tab titles in page order. The list size (4) fixes the pager's page count.
    val initList = listOf(
        stringResource(R.string.tab_popular),
        stringResource(R.string.tab_new),
        stringResource(R.string.tab_ranking),
        stringResource(R.string.tab_anime)
    ).toImmutableList()
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { initList.size })
    val rewardStatus = viewModel.rewardStatus.collectAsState()
    // Page currently shown to the user, or -1 while the home screen is not visible
    val visiblePage = remember {
        // The derivedStateOf limits recomposition to changes in the result. The value -1 matches
        // no page index, so every page receives false while rewardStatus is false.
        derivedStateOf { if (rewardStatus.value) pagerState.currentPage else -1 }
    }

    // The handler is remembered per viewModel, so CategoryPageViewEffect gets the same instance
    // across recompositions.
    CategoryPageViewEffect(pagerState, initList, remember(viewModel) { TabSelectionHandler(viewModel, 1) as (Int) -> Unit })
    val showHeaderAction by PreferenceDataHolder.showHeaderAction.collectAsState()
    Column(modifier = modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.home_title),
                modifier = Modifier.padding(start = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.weight(1f))
            if (showHeaderAction) {
                // The text is read here because stringResource is composable and cannot be called
                // inside the click lambda.
                val actionText = stringResource(R.string.home_header_action)
                // The Unit key runs this once each time the button enters composition. Toggling
                // showHeaderAction off and back on runs it again.
                LaunchedEffect(Unit) {
                    HomeSearchShowTracker()()
                }
                HeaderTextButton(
                    onClick = {
                        Toast.makeText(context, actionText, Toast.LENGTH_SHORT).show()
                        ActionSwitch(20, context, actionText)()
                    },
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .wrapContentWidth(),
                    text = actionText
                )
            }
            // The count shown on the badge is the page count passed in as selectedIndex.
            RewardEntry(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .width(41.dp)
                    .fillMaxHeight(),
                count = selectedIndex,
                onRewardEntryClick = {
                    openRewardCenter(context)
                }
            )
        }
        TabText(
            tabs = initList,
            selectedIndex = pagerState.currentPage,
            onTabClick = { index ->
                scope.launch {
                    // animateScrollToPage is a suspend call, so it is launched in the remembered
                    // scope and not run directly in the click handler.
                    pagerState.animateScrollToPage(index)
                }
            }
        )
        // A beyondViewportPageCount of 3 keeps all four pages composed, so off-screen pages keep
        // their state between swipes. HomePagerContent's result is invoked with this PagerScope
        // and the page index. Its isVisible state is true only for the page equal to visiblePage.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = initList.size - 1
        ) { page ->
            HomePagerContent(
                viewModel,
                popularStateHolder,
                newDramaStateHolder,
                rankingStateHolder,
                animeDramaStateHolder,
                { onDramaClick(DramaRecord(it)) },
                scope,
                pagerState,
                rememberUpdatedState(visiblePage.value == page),
                list,
                pageIndex,
                onNavigate,
                categoryDetailStateHolder
            )(this, page)
        }
    }
}

/**
 * Shows the selected drama's cover with a play mark and a close icon. Card taps go through
 * ActionSwitch with onDramaClick, and close taps go to onCloseClick.
 */
@Composable
internal fun DramaCard(
    modifier: Modifier,
    drama: DramaRecord,
    onDramaClick: (DramaRecord) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The Unit key means the tracker runs once each time the card enters composition. It does not
    // run again if a different drama is passed while the card stays on screen.
    LaunchedEffect(key1 = Unit) {
        ContinuePopupShowTracker(drama)()
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable { ActionSwitch(21, drama, onDramaClick)() }
    ) {
        val context = LocalContext.current
        val coverUrl = drama.dramaDetail.coverProxy480
        // The request is keyed by the drama id and the cover URL, so it is rebuilt only when
        // either of them changes.
        val request = remember(drama.dramaDetail.uniqueId, coverUrl) {
            ImageRequest.Builder(context)
                .data(coverUrl)
                .crossfade(true)
                .build()
        }
        // The same placeholder image is shown while loading and when the load fails.
        AsyncImage(
            model = request,
            contentDescription = null,
            imageLoader = appImageLoader(),
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp)),
            placeholder = painterResource(id = R.mipmap.ic_cover_placeholder),
            error = painterResource(id = R.mipmap.ic_cover_placeholder),
            contentScale = ContentScale.Crop,
        )
        Image(
            painter = painterResource(id = R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier
                .background(color = Color(0x99000000), shape = CircleShape)
                .padding(all = 8.dp)
                .align(alignment = Alignment.Center)
        )
        // This icon has its own clickable, so taps on it go to onCloseClick rather than the card's
        // clickable.
        Image(
            painter = painterResource(id = R.mipmap.ic_card_close),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(alignment = Alignment.TopEnd)
                .clickable { onCloseClick() }
        )
    }
}

/**
 * Draws the reward entry: a 40dp logo with a badge across its bottom edge showing the count. The
 * whole box calls onRewardEntryClick when tapped.
 */
@Composable
fun RewardEntry(
    modifier: Modifier,
    count: Int,
    onRewardEntryClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clickable { onRewardEntryClick() },
        contentAlignment = Alignment.Center
    ) {
        LogoImage(modifier = Modifier.size(40.dp))
        Box(
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.mipmap.bg_reward_badge),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 41.dp, height = 16.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // The count is always shown with a leading plus sign, for example 5 becomes "+5".
            Text(
                text = "+$count",
                color = Color(0xFF562906),
                fontWeight = FontWeight.SemiBold,
                style = LocalAppTypography.current.caption
            )
        }
    }
}
