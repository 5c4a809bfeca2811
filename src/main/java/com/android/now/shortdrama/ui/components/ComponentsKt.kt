/*
 * Draws the app's shared Compose pieces: the bottom tab bar, the pill tabs, full-screen loading,
 * empty and error screens, a gradient button, a pull-to-refresh wrapper with its footer, and a
 * shimmer. DramaListState and DramaGridState each read a repository's uiState and pick one screen,
 * checking in this order: init loading, error, empty, content. Only the content branch builds
 * DramaList or DramaGrid. Those re-collect the same state, run load-more effects keyed on item
 * count and paging flags, report exposure, and pass ShortPlayModel items to a content lambda from
 * the caller inside PullToRefreshBox. DramaGrid also takes capped lists from three more
 * repositories and a subcategory repository.
 */
@file:JvmName("ComponentsKt")

package com.android.now.shortdrama.ui.components

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox as Material3PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.android.now.shortdrama.ui.components.drama.GridSectionFlags
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.AppSettings
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.AppConfigRepository
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.repository.drama.DramaSubCategoryRepository
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.components.drama.DramaGridExposure
import com.android.now.shortdrama.ui.components.drama.DramaListExposure
import kotlinx.coroutines.delay
import network.ApiException
import theme.GradientEnd
import theme.GradientStart

/**
 * The icon tint and the label color in TabItem both use these two colors, and so does the text
 * color in TabLabel, so a selected tab shows white for both icon and text.
 */
private val TabTextSelected = Color.White
private val TabTextUnselected = Color(0xFF9E9E9E)

/**
 * Draws exactly four tabs with fixed indexes 0 to 3. A selectedIndex outside that range leaves
 * every tab unselected, and onTabSelected gets the tapped tab's index even when that tab is
 * already selected.
 */
@Composable
fun TabRow(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each TabItem compares its own hard-coded index with selectedIndex, so adding or
        // reordering tabs means changing the index and the comparison together.
        TabItem(
            text = stringResource(R.string.tab_home),
            selectedIcon = painterResource(R.drawable.ic_tab_sel_1),
            unselectedIcon = painterResource(R.drawable.ic_tab_unsel_1),
            selected = selectedIndex == 0,
            index = 0,
            onTabSelected = onTabSelected
        )

        TabItem(
            text = stringResource(R.string.tab_drama),
            selectedIcon = painterResource(R.drawable.ic_tab_sel_2),
            unselectedIcon = painterResource(R.drawable.ic_tab_unsel_2),
            selected = selectedIndex == 1,
            index = 1,
            onTabSelected = onTabSelected
        )

        TabItem(
            text = stringResource(R.string.home_me),
            selectedIcon = painterResource(R.drawable.ic_tab_sel_3),
            unselectedIcon = painterResource(R.drawable.ic_tab_unsel_3),
            selected = selectedIndex == 2,
            index = 2,
            onTabSelected = onTabSelected
        )

        TabItem(
            text = stringResource(R.string.tab_bobo),
            selectedIcon = painterResource(R.drawable.ic_tab_sel_4),
            unselectedIcon = painterResource(R.drawable.ic_tab_unsel_4),
            selected = selectedIndex == 3,
            index = 3,
            onTabSelected = onTabSelected
        )
    }
}

/**
 * Draws one tab cell in the bar. Because it extends RowScope it can only be used inside a Row such
 * as TabRow, where weight is available.
 */
@Composable
fun RowScope.TabItem(
    text: String,
    selectedIcon: Painter,
    unselectedIcon: Painter,
    selected: Boolean,
    index: Int,
    onTabSelected: (Int) -> Unit
) {
    // weight(1f) takes priority over fillMaxWidth inside a Row, so the four cells split the bar
    // width equally. clickable comes after the size modifiers, so the whole cell is the touch
    // target, not just the icon or text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .weight(1f)
            .clickable { onTabSelected(index) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The painter is swapped by selection and then tinted anyway, so the drawable's own colors
        // are replaced by the selected or unselected tab color.
        Image(
            painter = if (selected) selectedIcon else unselectedIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(if (selected) TabTextSelected else TabTextUnselected)
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = text,
            color = if (selected) TabTextSelected else TabTextUnselected,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Draws a pill-shaped text tab. A selected tab gets semi-bold text and a 24% white fill, and an
 * unselected tab gets medium weight and no fill.
 */
@Composable
fun TabLabel(text: String, selected: Boolean, onClick: () -> Unit) {
    // clip(CircleShape) is applied before clickable and background, so both the ripple and the
    // fill are cut to the pill. The height of 32dp followed by wrapContentHeight centres one line
    // of text vertically inside that pill.
    Text(
        text = text,
        color = if (selected) TabTextSelected else TabTextUnselected,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .background(if (selected) Color.White.copy(alpha = 0.24f) else Color.Transparent)
            .padding(horizontal = 12.dp)
            .height(32.dp)
            .wrapContentHeight()
    )
}

/**
 * Lays the labels out from left to right in list order, with no spacing between them. Each label's
 * click reports its position in tabs, so selectedIndex must use the same indexing.
 */
@Composable
fun TabList(
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // An empty tabs list leaves a blank 48dp row.
        tabs.forEachIndexed { index, tab ->
            TabLabel(
                text = tab,
                selected = selectedIndex == index,
                onClick = { onTabSelected(index) }
            )
        }
    }
}

/**
 * Draws a full-screen empty screen. It uses StatusContent without a message, so it never shows a
 * button. Both defaults are raw resource ids that are resolved when the screen is drawn.
 */
@Composable
fun EmptyState(
    painter: Painter = painterResource(2131755033),
    text: String = stringResource(2131952052)
) {
    // The fixed 50dp side inset and 122dp top inset place the content in the upper part of the
    // screen rather than centring it.
    Box(modifier = Modifier.fillMaxSize()) {
        StatusContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 50.dp, top = 122.dp, end = 50.dp),
            painter = painter,
            title = text
        )
    }
}

/**
 * Shared body for the empty and error screens: a 130dp image and a title of at most two lines,
 * plus a button only when message has text. onAction is called through a null-safe call, so a
 * button shown without an action does nothing on tap.
 */
@Composable
fun StatusContent(
    modifier: Modifier,
    painter: Painter,
    title: String,
    message: String? = null,
    onAction: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(130.dp)
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium
        )
        // 有按钮文字时才显示按钮
        if (!message.isNullOrEmpty()) {
            Spacer(Modifier.height(30.dp))
            // The 48dp value goes to the fontSize parameter, but GradientTextButton uses it as the
            // button's height.
            GradientTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = message,
                fontSize = 48.dp,
                onClick = { onAction?.invoke() }
            )
        }
    }
}

/**
 * Draws a full-screen error screen with a button. The title and button text default to raw
 * resource ids. Unlike EmptyState, the caller must always supply onButtonClick.
 */
@Composable
fun ErrorState(
    painter: Painter = painterResource(2131755083),
    title: String = stringResource(2131951940),
    message: String = stringResource(2131952175),
    onButtonClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        StatusContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 50.dp, top = 122.dp, end = 50.dp),
            painter = painter,
            title = title,
            message = message,
            onAction = onButtonClick
        )
    }
}

/**
 * Draws one centred line of fixed resource text with 4dp of space above and below, in an off-white
 * color.
 */
@Composable
fun EmptyHint() {
    Text(
        text = stringResource(R.string.selection),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        color = Color(0xFFFAFAFA),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Draws a full-screen loading screen with a looping Lottie asset above a message. The background
 * is transparent by default, so whatever lies underneath stays visible.
 */
@Composable
fun LoadingAnimation(
    color: Color = Color.Transparent,
    text: String = stringResource(2131952204),
) {
    // The composition is loaded from the app's assets. It is empty until loading finishes, and
    // during that time the 54dp slot stays blank while the text already shows.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("anim/anim_loading.json"))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            // 空点击，拦截下层点击
            .clickable { },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(54.dp),
            iterations = LottieConstants.IterateForever
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )

    }
}

/**
 * Draws a centred spinner followed by a text. Despite its name, onAction supplies the progress
 * value: when it is null the spinner spins without end, and otherwise it shows determinate
 * progress.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    text: String,
    onAction: (() -> Float)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 没有进度时显示不确定进度的转圈
        if (onAction == null) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp,
                trackColor = Color.White.copy(alpha = 0.32f)
            )
        } else {
            // The lambda form of progress is read when the indicator draws, so the caller can pass
            // changing pull progress without rebuilding this row.
            CircularProgressIndicator(
                progress = onAction,
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp,
                trackColor = Color.White.copy(alpha = 0.32f)
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Draws the content state of a list feed. It is called only by DramaListState, after init loading,
 * errors and an empty list have been ruled out.
 */
@Composable
fun DramaList(
    stateHolder: DramaListRepository,
    onDramaClick: (DramaDetailData) -> Unit,
    listContent: LazyListScope.(List<Any?>, (DramaDetailData) -> Unit) -> Unit,
    contentPadding: PaddingValues,
    isFirst: Boolean,
    tag: String?,
    ratio: Long?,
    label: String?
) {
    // Collects the same flow as DramaListState, so this list updates on its own when items or
    // paging flags change.
    val state by stateHolder.uiState.collectAsState()
    val items = state.items
    val isRefreshing = state.isRefreshing
    val isLoadingMore = state.isLoadingMore
    val hasMore = state.hasMore
    val listState = rememberLazyListState()
    // A flag shared with LoadMoreEffect that stops repeat load-more requests while one is pending.
    // remember keeps it across recompositions of this list.
    val loadMoreRequested = remember { mutableStateOf(false) }
    // Besides the collector's own one-second lock, the guard is cleared here when the item count
    // changes.
    LaunchedEffect(items.size) {
        loadMoreRequested.value = false
    }
    // Changing any of these keys cancels the running coroutine and starts a new one with fresh
    // values. LoadMoreEffect only receives the ShortPlayModel items, so other item types in the
    // list never count toward paging.
    LaunchedEffect(listState, items.size, hasMore, isLoadingMore) {
        LoadMoreEffect(listState, items.filterIsInstance<ShortPlayModel>(), hasMore, isLoadingMore, stateHolder, loadMoreRequested)
    }
    // Exposure gets the unfiltered items list, while the content lambda gets only the
    // ShortPlayModel items. Indexes used for exposure and indexes used for display can therefore
    // differ when other item types are present.
    DramaListExposure(listState, items, tag, isFirst, ratio, label)
    // isRefreshing comes from the same uiState, so the pull header stays shown until the
    // repository clears the flag. The fraction passed to content is ignored here, and only the top
    // padding is forwarded.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = RetryPullAction(stateHolder, 2) as () -> Unit
    ) { _, topPadding ->
        PullToRefreshScaffoldContent(
            topPadding,
            listState,
            contentPadding,
            listContent,
            items.filterIsInstance<ShortPlayModel>(),
            onDramaClick,
            isLoadingMore,
            hasMore,
            state.error
        )
    }
}

/**
 * Picks one screen for a list repository. Example: an ApiException with code -1 shows a retry
 * error screen, an ApiException with any other code shows the empty screen, and a non-API error
 * shows the retry error screen.
 */
@Composable
fun DramaListState(
    stateHolder: DramaListRepository,
    contentPadding: PaddingValues,
    listContent: LazyListScope.(List<Any?>, (DramaDetailData) -> Unit) -> Unit,
    onDramaClick: (DramaDetailData) -> Unit,
    tag: String?,
    isFirst: Boolean,
    ratio: Long? = null,
    label: String? = null,
){
    val state by stateHolder.uiState.collectAsState()
    // isInitLoading is checked first, so a leftover error or an empty list never shows while the
    // first load is running.
    if (state.isInitLoading) {
        LoadingAnimation()
    } else if (state.error != null) {
        val error = state.error
        if (error is ApiException) {
            // code 为 -1 时显示可重试的错误页，否则显示空页
            if (error.code == -1) {
                ErrorState(onButtonClick = RetryPullAction(stateHolder, 0) as () -> Unit)
            } else {
                EmptyState()
            }
        } else {
            ErrorState(onButtonClick = RetryPullAction(stateHolder, 1) as () -> Unit)
        }
    } else if (stateHolder.isListEmpty) {
        EmptyState()
    } else {
        DramaList(stateHolder, onDramaClick, listContent, contentPadding, isFirst, tag, ratio, label)
    }
}

/**
 * Draws the content state of the grid feed. It combines the main paged items with a new list
 * capped at 20, an anime list capped at 20, a ranking list capped at 3 and subcategory
 * recommendations, and passes them all to gridContent.
 */
@Composable
fun DramaGrid(
    stateHolder: DramaListRepository,
    newStateHolder: DramaListRepository,
    rankingStateHolder: DramaListRepository,
    animeStateHolder: DramaListRepository,
    subCategoryStateHolder: DramaSubCategoryRepository,
    onDramaClick: (DramaDetailData) -> Unit,
    gridContent: @Composable (
        String?,
        LazyStaggeredGridState,
        PaddingValues,
        Any?,
        Boolean,
        List<Any?>,
        (DramaDetailData) -> Unit,
        List<Any?>,
        List<Any?>,
        (() -> Unit)?,
        List<Any?>,
        (() -> Unit)?,
        List<Any?>,
        Dp
    ) -> Unit,
    contentPadding: PaddingValues,
    isFirst: Boolean,
    title: String?,
    label: String?,
    onRetry: (() -> Unit)?,
    onRefresh: (() -> Unit)?,
){
    // These four flags are remembered once per grid. DramaGridExposure writes them, and
    // gridContent reads them through GridSectionFlags, so the exposure code and the grid sections
    // share one state for each section.
    val newSectionShown = remember { mutableStateOf(false) }
    val animeSectionShown = remember { mutableStateOf(false) }
    val rankingSectionShown = remember { mutableStateOf(false) }
    val subCategorySectionShown = remember { mutableStateOf(false) }
    val state by stateHolder.uiState.collectAsState()
    val items = state.items
    val isRefreshing = state.isRefreshing
    val isLoadingMore = state.isLoadingMore
    val hasMore = state.hasMore
    val gridState = rememberLazyStaggeredGridState()
    // Only the items are taken from the new and ranking repositories; their loading and error
    // flags are ignored here. take(20) and take(3) return shorter lists unchanged.
    val newItems = newStateHolder.uiState.collectAsState().value.items.take(20)
    val animeEnabled by AppConfigRepository.animeEnabled.collectAsState()
    val animeState by animeStateHolder.uiState.collectAsState()
    // When the anime flag is off, an empty list is passed even if the anime repository holds data,
    // so that section gets nothing to show.
    val animeItems = if (animeEnabled) animeState.items.take(20) else emptyList()
    val rankingItems = rankingStateHolder.uiState.collectAsState().value.items.take(3)
    val subCategoryState by subCategoryStateHolder.state.collectAsState()
    val subCategoryItems = subCategoryState.recommendations
    // 前 18 项之外的数量，以及按每 6 项划分的额外分组数
    val extraCount = if (items.size > 18) items.size - 18 else 0
    // Example: 30 items give extraCount 12 and extraRows (12 − 1) / 6 = 1. 31 items give 13 and 2.
    // Any count from 0 to 20 gives 0 extra rows.
    val extraRows = if (extraCount > 1) (extraCount - 1) / 6 else 0
    // Reruns when the item count or row count changes, and also when subcategory loading starts or
    // stops. This lets the rows load again after a load finishes.
    LaunchedEffect(extraCount, extraRows, subCategoryState.isLoading) {
        SubCategoryPrefetchEffect(subCategoryStateHolder, extraRows)
    }
    val loadMoreRequested = remember { mutableStateOf(false) }
    // Besides the collector's own one-second lock, the guard is cleared here when the item count
    // changes.
    LaunchedEffect(items.size) {
        loadMoreRequested.value = false
    }
    // A new block runs only when one of these keys changes; while the keys stay the same, the
    // running collector keeps the lists it captured when it started. Ranking and subcategory sizes
    // are keys, so when those sections fill in, the collector starts again with the new lists.
    LaunchedEffect(
        gridState, items.size, hasMore, isLoadingMore, rankingItems.size, subCategoryItems.size,
        block = LoadMoreCollectLambda(
            gridState,
            items.filterIsInstance<ShortPlayModel>(),
            rankingItems.filterIsInstance<ShortPlayModel>(),
            subCategoryItems,
            hasMore,
            isLoadingMore,
            stateHolder,
            loadMoreRequested
        )
    )
    // Gets the full unfiltered main list along with every section list. It sets each section-shown
    // flag as that section's exposure is recorded.
    DramaGridExposure(
        gridState,
        items,
        newItems,
        animeItems,
        rankingItems,
        subCategoryItems,
        isFirst,
        newSectionShown,
        animeSectionShown,
        rankingSectionShown,
        subCategorySectionShown
    )
    // homeConfig stays a State and is read with .value inside the content lambda, so a config
    // change recomposes the grid content.
    val homeConfig = AppSettings.homeConfig.collectAsState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = RetryPullAction(stateHolder, 5) as () -> Unit
    ) { _, topPadding ->
        CompositionLocalProvider(GridSectionFlags provides listOf(subCategorySectionShown, rankingSectionShown, animeSectionShown, newSectionShown)) {
        // The flags are provided in the order subcategory, ranking, anime, new. Code reading
        // GridSectionFlags must index them in that order, which differs from the order of the
        // arguments passed to DramaGridExposure.
        gridContent(
            label,
            gridState,
            contentPadding,
            homeConfig.value,
            isFirst,
            items,
            onDramaClick,
            newItems,
            animeItems,
            onRetry,
            rankingItems,
            onRefresh,
            subCategoryItems,
            topPadding
        )
        }
    }
}

/**
 * Works like DramaListState but for the grid. Only hotStateHolder's state decides between loading,
 * error, empty and content, so data in the new, ranking, anime or subcategory repositories never
 * changes which screen is shown.
 */
@Composable
fun DramaGridState(
    hotStateHolder: DramaListRepository,
    newStateHolder: DramaListRepository,
    rankingStateHolder: DramaListRepository,
    animeStateHolder: DramaListRepository,
    subCategoryStateHolder: DramaSubCategoryRepository,
    contentPadding: PaddingValues,
    gridContent: @Composable (
        String?,
        LazyStaggeredGridState,
        PaddingValues,
        Any?,
        Boolean,
        List<Any?>,
        (DramaDetailData) -> Unit,
        List<Any?>,
        List<Any?>,
        (() -> Unit)?,
        List<Any?>,
        (() -> Unit)?,
        List<Any?>,
        Dp
    ) -> Unit,
    onDramaClick: (DramaDetailData) -> Unit,
    tag: String?,
    isFirst: Boolean,
    label: String?,
    onRetry: (() -> Unit)?,
    onRefresh: (() -> Unit)?,
){
    val state by hotStateHolder.uiState.collectAsState()
    if (state.isInitLoading) {
        LoadingAnimation()
    } else if (state.error != null) {
        val error = state.error
        if (error is ApiException) {
            // code 为 -1 时显示可重试的错误页，否则显示空页
            if (error.code == -1) {
                ErrorState(onButtonClick = RetryPullAction(hotStateHolder, 3) as () -> Unit)
            } else {
                EmptyState()
            }
        } else {
            ErrorState(onButtonClick = RetryPullAction(hotStateHolder, 4) as () -> Unit)
        }
    } else if (hotStateHolder.isListEmpty) {
        EmptyState()
    } else {
        // tag is passed in the grid's title slot, and label is passed through unchanged.
        DramaGrid(
            hotStateHolder,
            newStateHolder,
            rankingStateHolder,
            animeStateHolder,
            subCategoryStateHolder,
            onDramaClick,
            gridContent,
            contentPadding,
            isFirst,
            tag,
            label,
            onRetry,
            onRefresh
        )
    }
}

/**
 * Draws text as a pill button with a horizontal gradient from GradientStart to GradientEnd. The
 * fontSize parameter sets the button's height, not the text size.
 */
@Composable
fun GradientTextButton(
    modifier: Modifier,
    text: String,
    fontSize: Dp,
    onClick: () -> Unit
){
    // wrapContentHeight after height centres the text vertically. The CircleShape clip bounds the
    // ripple. RoundedCornerShape(24) means 24% corners, and these are drawn inside that clip.
    Text(
        text = text,
        modifier = modifier
            .height(fontSize)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .background(
                brush = Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                shape = RoundedCornerShape(24)
            )
            .wrapContentHeight(),
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Draws the pull header above refreshing content. progress is the header's full height,
 * maxProgress is the pull fraction, and isLoading switches the spinner to endless mode.
 */
@Composable
fun ProgressFooter(
    progress: Dp,
    maxProgress: Float,
    isLoading: Boolean
){
    // 未拉满时向上偏移，拉满后完全显示
    val offsetY = (maxProgress.coerceAtMost(1f) - 1) * progress
    // Example: with a height of 60dp and a fraction of 0.5, the offset is −30dp, so half the
    // header shows. A fraction of 0 hides it fully above the box, and any fraction of 1 or more
    // gives 0.
    Box(
        modifier = Modifier
            .offset(y = offsetY)
            .fillMaxWidth()
            .height(progress),
        contentAlignment = Alignment.Center
    ) {
        val text = stringResource(2131952172)
        // While not loading, the spinner shows the raw pull fraction as its progress.
        SectionHeader(
            text = text,
            onAction = if (isLoading) null else ({ maxProgress })
        )
    }
}

/**
 * Wraps Material3's pull-to-refresh box so that callers get the pull fraction and a top offset in
 * place of the stock indicator. It always fills the space it is given.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(Float, Dp) -> Unit
) {
    // The pull state is remembered in this composable, so each PullToRefreshBox tracks its own
    // pull distance.
    val state = rememberPullToRefreshState()
    // clipToBounds keeps the pulled header from drawing outside this box. The built-in indicator
    // slot is emptied so only the header PullToRefreshContent draws is shown; content gets the
    // pull's fraction and the top offset that makes room for the header.
    Material3PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { onRefresh() },
        modifier = modifier
            .fillMaxSize()
            .clipToBounds(),
        state = state,
        indicator = {},
        content = PullToRefreshContent(PullToRefreshDefaults.PositionalThreshold.value, state, isRefreshing, content)
    )
}

/**
 * Sweeps a light band across its bounds once, after which the band disappears. The effect repeats
 * only if this composable leaves the composition and is added again.
 */
@Composable
fun ShimmerPlaceholder(
    modifier: Modifier,
    color: Color = Color.White,
    durationMillis: Int = 500,
    shape: Shape = CircleShape,
) {
    // The measured size in pixels. It stays 0 until the first onSizeChanged, and until then
    // nothing is drawn.
    val widthPx = remember { mutableIntStateOf(0) }
    val heightPx = remember { mutableIntStateOf(0) }
    val started = remember { mutableStateOf(false) }
    val visible = remember { mutableStateOf(true) }
    // Setting started to true moves the target from 0 to 1, which animates offset over
    // durationMillis with LinearOutSlowInEasing.
    val offset by animateFloatAsState(
        targetValue = if (started.value) 1f else 0f,
        animationSpec = tween(durationMillis, easing = LinearOutSlowInEasing),
        label = "shimmer_offset"
    )
    // The key Unit runs this only once per time in the composition. The band is hidden after the
    // same duration as the animation, so it disappears as the sweep ends.
    LaunchedEffect(Unit) {
        started.value = true
        delay(durationMillis.toLong())
        visible.value = false
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                widthPx.intValue = size.width
                heightPx.intValue = size.height
            }
    ) {
        // translationX = offset × (h + w) − h. Example: for w = 300 and h = 100, the band starts
        // at −100, reaches 100 at the halfway point and ends at 300. The clip is applied before
        // graphicsLayer, so the shape stays fixed while the band slides through it. The gradient
        // runs diagonally from (0, 0) to (h, h/2).
        if (visible.value && heightPx.intValue > 0) {
            // 高光带从左侧移出到右侧
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .graphicsLayer(
                        translationX = offset * (heightPx.intValue + widthPx.intValue) - heightPx.intValue
                    )
                    .background(
                        Brush.linearGradient(
                            colors = listOf(
                                Color.Transparent,
                                color.copy(alpha = 0.1f),
                                color.copy(alpha = 0.4f),
                                color.copy(alpha = 0.1f),
                                Color.Transparent
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(heightPx.intValue.toFloat(), heightPx.intValue.toFloat() / 2)
                        )
                    )
            )
        }
    }
}
