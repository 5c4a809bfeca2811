/*
 * Composables for a drama player's bottom panel and its reward-ad unlock dialog, plus two helpers
 * that build the playback Intent and show the unlock dialog fragment. DramaPlayerPanel collects
 * the current drama, the 0-based current episode index and the unlocked count from
 * DramaPlayerViewModel and passes them down to the header, the description tab and the paged
 * episode grid; an episode tap goes back up through onEpisodeSelected as a 0-based index. The
 * unlock flow starts in UnlockDialogContent, where a local step state chooses between
 * UnlockContent and UnlockActions. Both of those render AdUnlockStatus, which loads an ad, shows
 * an ad or unlocks, depending on the ad state and on how many ads have been watched against how
 * many are required. showUnlockDialog packs the drama as JSON into fragment arguments and returns
 * null when the activity can no longer host a dialog.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.now.shortdrama.R
import com.android.now.shortdrama.core.advert.RewardAdState as AdItem
import com.android.now.shortdrama.core.advert.RewardAdManager
import com.android.now.shortdrama.core.advert.adState
import com.android.now.shortdrama.core.advert.loadRewardAd
import com.android.now.shortdrama.core.advert.showRewardAd
import com.android.now.shortdrama.core.advert.UnlockMode
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ext.defaultJson
import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
import com.android.now.shortdrama.ui.components.ShimmerEffect
import com.android.now.shortdrama.ui.components.TabList as TabSelector
import com.android.now.shortdrama.ui.components.drama.CategoryTags
import com.android.now.shortdrama.utils.ImageLoaderProvider
import com.android.now.tellato.ui.screens.drama.PopupCloseTracker
import com.android.now.tellato.ui.screens.drama.RetentionPopupAction
import com.android.now.tellato.ui.screens.drama.RetentionPopupClickAction
import com.android.now.tellato.ui.screens.drama.UnlockCallback
import dialogs.DialogUtils
import images.CoverImage
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Pill-shaped toggle used under the unlock card, where isSelected reflects the auto-unlock flag.
 * When isEnabled is false it shows only a label and has no click handler at all.
 */
@Composable
fun DramaActionButton(isEnabled: Boolean, isSelected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Black.copy(alpha = 0.7f), CircleShape)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (isEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this icon handles taps, not the label beside it. Because padding comes
                // after clickable, the touch area is 36dp while the drawn icon is 36 - 2×6 = 24dp.
                // The drawable switches between two resources according to isSelected.
                Icon(
                    painter = painterResource(if (isSelected) 2131231125 else 2131231124),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable { onClick() }
                        .padding(6.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(2131951718),
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        } else {
            // Disabled state: a centered label across the full width with no click handling, so
            // the toggle cannot be changed here.
            Text(
                text = stringResource(2131952125),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = Color(0xFFFAFAFA),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Header row of the details panel: cover, title, episode count, category tags and a close button.
 * A null data value is allowed; every field then falls back to an empty or default value.
 */
@Composable
fun DramaDetailHeader(modifier: Modifier, data: DramaDetailData?, onClick: () -> Unit) {
    Row(modifier = modifier) {
        val context = LocalContext.current
        // With no data the URL is empty, which lets the placeholder or error painter below show
        // instead of a cover.
        val coverImageUrl = data?.coverProxy480 ?: ""
        // The request is keyed on the URL, so it is rebuilt only when the cover changes and not on
        // every recomposition.
        val imageRequest = remember(coverImageUrl) {
            ImageRequest.Builder(context)
                .data(coverImageUrl)
                .crossfade(true)
                .build()
        }
        // One drawable serves as both the placeholder and the error image, so a failed load looks
        // the same as a load still in progress.
        AsyncImage(
            model = imageRequest,
            contentDescription = "Drama Cover",
            imageLoader = ImageLoaderProvider.get(),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .size(80.dp, 106.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(2131755061),
            error = painterResource(2131755061)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives this column all the width left between the 80dp cover and the 42dp
        // close button, so long titles ellipsize instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxHeight()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = data?.title ?: "",
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(2.dp))

            // Formatted with the episode count, which falls back to 1 when data or dramaCount is
            // null.
            Text(
                text = stringResource(2131952234, data?.dramaCount ?: 1),
                color = Color(0xFF9E9E9E),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(16.dp))
            // A nameless category with this id is shown under a localized default name.
            val categoryList = data?.category?.map {
                if (it.name.isEmpty() && it.id == 1000701L) {
                    stringResource(2131951702)
                } else {
                    it.name
                }
            }
            // categoryList is null when data or its category list is null; the tags then get an
            // empty list.
            CategoryTags(
                modifier = Modifier.fillMaxWidth(),
                categories = categoryList ?: emptyList()
            )
        }
        // The click is passed straight through; DramaPlayerPanel wires it to onDismiss.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(top = 3.dp, end = 3.dp)
                .size(42.dp)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Scrollable description tab. Its own scroll state lets text longer than the 400dp box in the
 * parent scroll, and nested scroll events reach the panel through the modifier the caller passes
 * in.
 */
@Composable
fun DramaDetailPanel(
    modifier: Modifier,
    data: DramaDetailData?,
    position: Int? = 0
) {
    val scrollState = rememberScrollState()
    LaunchedEffect(Unit) {
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // The 32dp bottom padding keeps the last line clear of the panel edge when scrolled to the
        // end.
        Text(
            text = data?.description ?: "",
            modifier = Modifier.padding(top = 4.dp, bottom = 32.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * One grid cell for an episode; index is the 1-based number shown as the label. Selection and lock
 * state only change how the cell looks. The cell stays clickable when locked, so the caller
 * decides what a tap on a locked episode does.
 */
@Composable
fun EpisodeItem(
    index: Int,
    isSelected: Boolean,
    isLocked: Boolean,
    onClick: () -> Unit
) {
    // Selected cells get a translucent pink fill and other cells a faint white one, both with 8dp
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(43.dp)
            .background(
                if (isSelected) Color(0x40E53067) else Color(0x14FFFFFF),
                RoundedCornerShape(8.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = index.toString(),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )

        // The Lottie composition is remembered inside this branch, so it is loaded only for the
        // selected cell and dropped from composition when the selection moves elsewhere.
        if (isSelected) {
            val compositionResult = rememberLottieComposition(LottieCompositionSpec.Asset("anim/anim_playing.json"))
            // IterateForever keeps the playing indicator looping for as long as the cell stays
            // selected.
            val animationState = animateLottieCompositionAsState(
                composition = compositionResult.value,
                isPlaying = true,
                iterations = LottieConstants.IterateForever
            )
            // Progress is passed as a lambda, so LottieAnimation reads the current frame itself.
            LottieAnimation(
                composition = compositionResult.value,
                progress = { animationState.progress },
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.BottomEnd)
            )
        }

        // Drawn at the top-right corner so it never overlaps the selection indicator at the
        // bottom-right.
        if (isLocked) {
            Icon(
                painter = painterResource(2131231117),
                contentDescription = "Locked",
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd),
                tint = Color.White.copy(alpha = 0.6f)
            )
        }
    }
}

/**
 * Bottom sheet content that combines a blurred-in cover, the header, a tab selector and a 400dp
 * content box. Tab 0 shows the description and tab 1 shows the episode range pager. The range page
 * follows playback until the user picks a range, after which it stays where the user put it.
 */
@Composable
fun DramaPlayerPanel(
    playViewModel: DramaPlayerViewModel,
    initialIndex: Int,
    onEpisodeSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val view = LocalView.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the view and the keyboard controller; when it is created the soft keyboard is
    // hidden once. The same connection, returned by f3_2 for this view, is shared by every
    // nestedScroll modifier below so that all of them feed one parent.
    val nestedScrollConnection: NestedScrollConnection = remember(view, keyboardController) {
        keyboardController?.hide()
        androidx.compose.material3.f3_2(view)
    }
    // 0 selects the description tab and 1 selects the episode ranges, matching the when below; any
    // other value renders nothing.
    var selectedTab by remember { mutableIntStateOf(initialIndex) }
    val context = LocalContext.current
    val shortPlay by playViewModel.currentDrama.collectAsStateWithLifecycle()
    val currentIndex by playViewModel.currentIndex.collectAsStateWithLifecycle()
    // Maps a 0-based episode index to a 30-episode page: index 45 → 45 / 30 = page 1, which holds
    // episodes 31-60. The second argument is accepted but does not affect the result.
    val rangeOf = remember { { index: Int, _: Int -> index / 30 } }
    var rangePage by remember { mutableIntStateOf(rangeOf(currentIndex, shortPlay?.dramaCount ?: 1)) }
    // Set to true by the first range change reported from the pager; after that the effect below
    // no longer moves the page with playback.
    var rangeChangedByUser by remember { mutableStateOf(false) }
    // Re-runs when the current index or episode count changes. For example, playback moving from
    // index 29 to 30 moves the page from 0 to 1, unless the user has already picked a range.
    LaunchedEffect(currentIndex, shortPlay?.dramaCount) {
        if (!rangeChangedByUser) {
            rangePage = rangeOf(currentIndex, shortPlay?.dramaCount ?: 1)
        }
    }
    // Unlocked episode count; the grid shows every episode numbered above it as locked.
    val unlockedCount by playViewModel.dramaUnlockCountUI.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection)
            .background(Color(0xFF212121), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    ) {
        // The cover and the gradient both span the top 202dp. The Column that follows is drawn
        // over them, so the header text sits on a cover that fades into the panel color.
        CoverImage(
            Modifier
                .fillMaxWidth()
                .height(202.dp),
            shortPlay?.coverProxy480 ?: "",
            ImageLoaderProvider.get()
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(202.dp)
                .background(Brush.verticalGradient(listOf(Color(0xA6212121), Color(0xFF212121))))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // Vertical drags on the header are fed into the shared connection's onPreScroll, and
            // the consumed y is reported back. This lets dragging the header act on the same
            // parent as the scrolling content.
            val scrollableState = rememberScrollableState { delta ->
                nestedScrollConnection.onPreScroll(Offset(0f, delta), NestedScrollSource.UserInput).y
            }
            DramaDetailHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(138.dp)
                    .nestedScroll(nestedScrollConnection)
                    .scrollable(
                        state = scrollableState,
                        orientation = Orientation.Vertical,
                        flingBehavior = ScrollableDefaults.flingBehavior()
                    ),
                data = shortPlay,
                onClick = onDismiss
            )
            // Two labels; the index the user picks is written straight into selectedTab.
            TabSelector(
                listOf(stringResource(2131952217), stringResource(2131951802)),
                selectedTab,
                { selectedTab = it },
                Modifier.fillMaxWidth()
            )
            // A fixed height gives the scrolling description and the pager a bounded size to
            // measure against.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
            ) {
                when (selectedTab) {
                    0 -> DramaDetailPanel(
                        modifier = Modifier
                            .padding(16.dp)
                            .nestedScroll(nestedScrollConnection),
                        data = shortPlay,
                        position = null
                    )

                    // Every range change the pager reports marks the choice as the user's, which
                    // stops the automatic following of playback above.
                    1 -> EpisodeRangePager(
                        modifier = Modifier.nestedScroll(nestedScrollConnection),
                        nestedScrollConnection = nestedScrollConnection,
                        data = shortPlay,
                        currentIndex = currentIndex,
                        unlockedCount = unlockedCount,
                        rangeIndex = rangePage,
                        onRangeChanged = {
                            rangePage = it
                            rangeChangedByUser = true
                        },
                        onEpisodeSelected = onEpisodeSelected
                    )

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Horizontally paged episode grid with one page per range of up to 30 episodes and a row of
 * tappable range labels above it. The page is driven two ways: rangeIndex from the parent scrolls
 * the pager, and pages the pager settles on are reported back through onRangeChanged.
 */
@Composable
fun EpisodeRangePager(
    modifier: Modifier,
    nestedScrollConnection: NestedScrollConnection,
    data: DramaDetailData?,
    currentIndex: Int,
    unlockedCount: Int,
    rangeIndex: Int,
    onRangeChanged: (Int) -> Unit,
    onEpisodeSelected: (Int) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
    }
    // Episodes are grouped into ranges of 30, labelled "start-end".
    val ranges = remember {
        // Worked example: a total of 65 gives "1-30", "31-60" and "61-65". The list is remembered
        // without a key, so it is built from the count present when this composable first enters
        // composition.
        val total = data?.dramaCount ?: 1
        val list = mutableListOf<String>()
        var start = 1
        while (start <= total) {
            // Clamps only the last range so it ends at the total, as in 61 + 29 = 90 clamped to
            // 65.
            val end = (start + 29).coerceAtMost(total)
            list.add("$start-$end")
            start += 30
        }
        mutableStateOf(list)
    }
    // A rangeIndex past the last range, such as 3 when only three ranges exist, starts the pager
    // on the last page instead. The page count is read from the current list size.
    val pagerState = rememberPagerState(
        initialPage = rangeIndex.coerceAtMost(ranges.value.lastIndex)
    ) { ranges.value.size }
    // Every page the pager settles on that differs from rangeIndex is reported upward. The caller
    // treats each report as a user choice.
    LaunchedEffect(pagerState.currentPage) {
        // After scrollToPage in the effect below, currentPage equals rangeIndex, so a scroll
        // driven by the parent is not reported back as a change.
        if (pagerState.currentPage != rangeIndex) {
            onRangeChanged(pagerState.currentPage)
        }
    }
    // Keeps the pager in step when the parent changes rangeIndex, for example when playback
    // advances into the next range.
    LaunchedEffect(rangeIndex) {
        pagerState.scrollToPage(rangeIndex)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label highlight follows pagerState.currentPage, so it tracks swipes as well as
            // taps.
            ranges.value.forEachIndexed { index, range ->
                val selected = pagerState.currentPage == index
                Text(
                    text = range,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .clickable {
                            // A tap animates to the page; the resulting currentPage change is then
                            // reported through the effect above.
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        },
                    color = if (selected) Color.White else Color.Gray,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .weight(1f)
                .nestedScroll(nestedScrollConnection)
        ) { page ->
            val bounds = ranges.value[page].split("-").map { it.toInt() }
            // bounds is the page's label parsed back to numbers, so "31-60" becomes [31, 60]. With
            // 6 fixed columns, a full range of 30 fills five rows.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollConnection),
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Episodes are 1-based while currentIndex and the selection callback are 0-based,
                // hence the -1 in both places. With unlockedCount 10, episodes 11 and above are
                // shown as locked.
                items((bounds[0]..bounds[1]).toList()) { episode ->
                    EpisodeItem(
                        index = episode,
                        isSelected = episode - 1 == currentIndex,
                        isLocked = episode > unlockedCount,
                        onClick = { onEpisodeSelected(episode - 1) }
                    )
                }
            }
        }
    }
}

/**
 * First step of the unlock dialog: a 9:16 cover card with a close icon, the ad/unlock button, and,
 * under some conditions, the auto-unlock toggle. The width is given in dp by the caller.
 */
@Composable
fun UnlockContent(
    width: Int,
    playViewModel: DramaPlayerViewModel,
    shortPlay: DramaDetailData,
    index: Int,
    adManager: RewardAdManager,
    watchedCount: Int,
    requiredCount: Int,
    onUnlock: (Int) -> Unit,
    onClose: () -> Unit
) {
    // requiredCount 0 never counts as all watched, even though 0 >= 0. With 3 watched and 3
    // required the result is true.
    val allWatched = requiredCount > 0 && watchedCount >= requiredCount
    val autoUnlock by playViewModel.autoUnlockFlow.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) {
    }
    Column(modifier = Modifier.width(width.dp)) {
        // An aspect ratio of 0.5625 is 9/16, which makes the card height 16/9 of its width.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.5625f)
                .background(Color(0xFF212121), RoundedCornerShape(24.dp))
                .clip(RoundedCornerShape(24.dp))
        ) {
            // The cover is linked to all four parent edges and fills them; the close icon is
            // pinned 12dp in from the top-right corner.
            val (cover, close) = createRefs()
            AsyncImage(
                model = shortPlay.coverProxy480,
                contentDescription = null,
                imageLoader = ImageLoaderProvider.get(),
                contentScale = ContentScale.Crop,
                modifier = Modifier.constrainAs(cover) {
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    this.width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            )
            Icon(
                painter = painterResource(2131231118),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .constrainAs(close) {
                        top.linkTo(parent.top, 12.dp)
                        end.linkTo(parent.end, 12.dp)
                    }
                    .size(24.dp)
                    .clickable { onClose() }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Each ad state change recomposes the button below.
        val adState by adManager.adState.collectAsState()
        // AdUnlockStatus calls onUnlock with the watched count; this wrapper ignores that value
        // and unlocks the episode at index instead.
        AdUnlockStatus(
            adState = adState,
            adManager = adManager,
            watchedCount = watchedCount,
            requiredCount = requiredCount,
            onUnlock = { onUnlock(index) }
        )
        // The toggle appears once all required ads are watched, or whenever the reward type chosen
        // on AdPresenter is anything other than AD.
        if (allWatched || AdPresenter.selectedRewardType != UnlockMode.AD) {
            Spacer(modifier = Modifier.height(8.dp))
            // Enabled as soon as watched reaches required, which includes the case where required
            // is 0.
            DramaActionButton(
                isEnabled = watchedCount >= requiredCount,
                isSelected = autoUnlock,
                onClick = { playViewModel.toggleAutoUnlock() }
            )
        }
    }
}

/**
 * Second step of the unlock dialog, reached by back press or by closing the first step. It offers
 * a close image, the ad/unlock button and a second button, each routed through a popup action
 * wrapper along with the drama and the index.
 */
@Composable
fun UnlockActions(
    width: Int,
    shortPlay: DramaDetailData,
    index: Int,
    adManager: RewardAdManager,
    watchedCount: Int,
    requiredCount: Int,
    onUnlock: (Int) -> Unit,
    onRewardClick: () -> Unit,
    onExitPlayback: () -> Unit
) {
    // Runs UnlockCallback once, in this effect's coroutine scope, when the step first enters
    // composition.
    LaunchedEffect(Unit) {
        UnlockCallback(shortPlay, index).invoke(this)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The touch target is 48dp, and the trailing 12dp padding shrinks the drawn image to 24dp.
        // Closing goes through RetentionPopupAction with 0 before onExitPlayback.
        Image(
            painter = painterResource(2131231118),
            contentDescription = "close",
            modifier = Modifier
                .padding(start = 4.dp)
                .size(48.dp)
                .clickable { RetentionPopupAction(onExitPlayback, shortPlay, index, 0).invoke() }
                .padding(12.dp)
                .align(Alignment.TopStart)
        )
        Column(
            modifier = Modifier.width(width.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val adState by adManager.adState.collectAsState()
            // Unlock here is wrapped in RetentionPopupClickAction, which is invoked with the
            // reward type currently chosen on AdPresenter. The unlock lambda itself passes index,
            // not the watched count.
            AdUnlockStatus(
                adState = adState,
                adManager = adManager,
                watchedCount = watchedCount,
                requiredCount = requiredCount,
                onUnlock = { RetentionPopupClickAction({ onUnlock(index) }, shortPlay, index, 0).invoke(AdPresenter.selectedRewardType) }
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Routes through RetentionPopupAction with 1 before onRewardClick, unlike the close
            // image, which uses 0.
            Button(
                onClick = { RetentionPopupAction(onRewardClick, shortPlay, index, 1).invoke() },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.emile_tile_dirigibility))
            }
        }
    }
}

/**
 * Holds the two-step state of the unlock dialog and a shared panel width. Back on the first step,
 * or its close icon, moves to the second step; back on the second step closes the dialog.
 */
@Composable
fun UnlockDialogContent(
    playViewModel: DramaPlayerViewModel,
    shortPlay: DramaDetailData,
    index: Int,
    adManager: RewardAdManager,
    watchedCount: Int,
    requiredCount: Int,
    onUnlock: (Int) -> Unit,
    onRewardClick: () -> Unit,
    onClose: () -> Unit
) {
    var step by remember { mutableStateOf(UnlockStep.FIRST) }
    // This handler takes the system back press while the content is composed, so back never
    // dismisses the first step directly.
    BackHandler {
        if (step == UnlockStep.FIRST) {
            step = UnlockStep.SECOND
        } else {
            onClose()
        }
    }
    val configuration: Configuration = LocalConfiguration.current
    // Remembered without a key, so the width captured on first composition is kept even if the
    // configuration later changes.
    val screenWidth by remember { mutableIntStateOf(configuration.screenWidthDp) }
    // 76% of the screen width in dp, for example 400 → 304.
    val panelWidth = (screenWidth * 0.76f).toInt()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        when (step) {
            // The close icon is wrapped in PopupCloseTracker; its action moves to the second step
            // rather than closing the dialog.
            UnlockStep.FIRST -> UnlockContent(
                width = panelWidth,
                playViewModel = playViewModel,
                shortPlay = shortPlay,
                index = index,
                adManager = adManager,
                watchedCount = watchedCount,
                requiredCount = requiredCount,
                onUnlock = onUnlock,
                onClose = PopupCloseTracker({ step = UnlockStep.SECOND }, shortPlay, index)
            )

            // Exiting from the second step is the only path here, besides the back press, that
            // calls the caller's onClose.
            UnlockStep.SECOND -> UnlockActions(
                width = panelWidth,
                shortPlay = shortPlay,
                index = index,
                adManager = adManager,
                watchedCount = watchedCount,
                requiredCount = requiredCount,
                onUnlock = onUnlock,
                onRewardClick = onRewardClick,
                onExitPlayback = onClose
            )
        }
    }
}

/**
 * Gradient button whose label and tap action depend on the ad state and on watched versus required
 * counts. It is used by both unlock steps.
 */
@Composable
fun AdUnlockStatus(
    adState: AdItem,
    adManager: RewardAdManager,
    watchedCount: Int,
    requiredCount: Int,
    onUnlock: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The when has no else branch, so the compiler requires every ad state to be listed here. Only
    // LOADING disables the button.
    val enabled = when (adState) {
        AdItem.IDLE, AdItem.CLOSED -> true
        AdItem.LOADING -> false
        AdItem.LOADED, AdItem.ERROR, AdItem.REWARDED -> true
    }
    val alpha = if (enabled) 1.0f else 0.5f
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(
                Brush.linearGradient(listOf(Color(0xFFD40D4A), Color(0xFFFF8661))),
                RoundedCornerShape(24.dp)
            )
            .clip(RoundedCornerShape(24.dp))
            .graphicsLayer(alpha = alpha)
            .clickable(enabled = enabled) {
                // The precedence is: enough ads watched → unlock, passing the watched count;
                // otherwise a loaded ad → show it; otherwise (idle, closed, error or rewarded) →
                // start a load.
                if (watchedCount >= requiredCount) {
                    onUnlock(watchedCount)
                } else if (adState == AdItem.LOADED) {
                    adManager.showRewardAd()
                } else {
                    adManager.loadRewardAd()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label follows the same precedence as the click: once watched reaches required,
            // the ad state no longer affects what is shown.
            if (watchedCount >= requiredCount) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Formatted with requiredCount, not with the watched count.
                    Text(
                        text = stringResource(2131952361, requiredCount),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            } else {
                when (adState) {
                    // Idle and closed share the label used for loaded and rewarded, but without
                    // the shimmer.
                    AdItem.IDLE, AdItem.CLOSED -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(2131952369),
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }

                    // A spinner followed by a loading label; taps are disabled in this state by
                    // the enabled flag above.
                    AdItem.LOADING -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(2131951941),
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    // The shimmer is overlaid on the same label to mark that an ad is ready. A tap
                    // in the REWARDED state still goes to loadRewardAd through the click branch
                    // above.
                    AdItem.LOADED, AdItem.REWARDED -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(2131952369),
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelLarge
                            )
                            // matchParentSize makes the shimmer cover exactly the label box
                            // without affecting how it is measured.
                            ShimmerEffect(
                                modifier = Modifier.matchParentSize(),
                                color = Color.White,
                                durationMillis = 1000
                            )
                        }
                    }

                    // A tap in the error state starts a new load.
                    AdItem.ERROR -> {
                        Text(
                            text = stringResource(2131952175),
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the Intent that opens playback for a stored record. The activity is chosen by
 * dramaDetail.from, while the "from" extra carries the record's own from field.
 */
fun buildPlayIntent(context: Context, dramaRecord: DramaRecord): Intent {
    val from = dramaRecord.from
    val data = dramaRecord.dramaDetail
    val episodeIndex = dramaRecord.episodeIndex
    val playSecond = dramaRecord.playTimeSeconds

    // A detail source of 2 opens TXDramaPlayActivity; every other value opens
    // ByteDramaPlayActivity.
    val playActivityClass = if (dramaRecord.dramaDetail.from == 2) {
        TXDramaPlayActivity::class.java
    } else {
        ByteDramaPlayActivity::class.java
    }

    return Intent(context, playActivityClass).apply {
        // A serialization failure is only logged: the Intent is still returned without
        // "short_play", while the index, second and from extras are still added.
        try {
            putExtra("short_play", defaultJson.encodeToString(DramaDetailData.serializer(), data))
        } catch (e: Exception) {
            Log.e("JsonExtraCompat", "Failed to serialize JSON for key: short_play", e)
        }
        putExtra("episode_index", episodeIndex)
        putExtra("play_second", playSecond)
        putExtra("from", from)
    }
}

/**
 * Creates and shows the unlock dialog fragment. It returns the shown instance, or null when the
 * activity is finishing or destroyed, or when showing throws IllegalStateException.
 */
fun showUnlockDialog(
    activity: FragmentActivity,
    shortPlay: DramaDetailData,
    unlockIndex: Int,
    onStartWatchAd: () -> Unit,
    onRewardCallBack: OnRewardCallback,
    onClose: () -> Unit,
    titleResId: Int,
    closeResId: Int
): AdPresenter? {
    // Checked before anything is built, so no fragment is created for an activity that cannot show
    // it.
    if (activity.isFinishing || activity.isDestroyed) {
        // The tag is set on Logger before the warning is written.
        Logger.tag("s_unlock")
        Logger.w { "Activity is finishing or destroyed" }
        return null
    }

    val dialog = AdPresenter().apply {
        // The drama travels as JSON and the index as an int in the fragment arguments. If encoding
        // fails, only the index is stored.
        this.arguments = Bundle().apply {
            try {
                putString("arg_short_play", defaultJson.encodeToString(DramaDetailData.serializer(), shortPlay))
            } catch (e: Exception) {
                Log.e("JsonExtraCompat", "Failed to serialize JSON for key: arg_short_play", e)
            }
            putInt("arg_unlock_index", unlockIndex)
        }
        // The callbacks and resource ids are set directly as properties, not put into the argument
        // bundle.
        this.onStartWatchAd = onStartWatchAd
        this.onRewardCallBack = onRewardCallBack
        this.onClose = onClose
        this.titleResId = titleResId
        this.closeResId = closeResId
    }

    try {
        // IllegalStateException from the fragment manager is caught and turned into a null return.
        // Other exception types are not caught here.
        DialogUtils.show(dialog, activity.supportFragmentManager, "unlock_dialog")
    } catch (e: IllegalStateException) {
        Logger.tag("s_unlock")
        Logger.e(e) { "Failed to show unlock dialog: ${e.message}" }
        return null
    }

    // Returned so the caller can keep a reference to the dialog that is showing.
    return dialog
}
