/*
 * Builds the Compose pieces of the drama browsing screens: several card layouts, the sections that
 * arrange them in lazy rows, fixed-width rows or stacked lists, and small shared parts such as tag
 * badges, hot-value labels, category chips and a cover loader. Each card takes a ShortPlayModel
 * and reads model.data for cover URLs, title, categories and tags, and model.hotValueText for the
 * hot label. A tap reaches the caller's onDramaClick either directly or through a handler object
 * built from the drama, its position and its section. Each card's cover goes through CoverImage,
 * which builds one Coil request per URL and hands load success to CoverLoadTracker. Several
 * sections also watch a lazy layout's visible items through snapshotFlow and add their ids or keys
 * to a remembered set while a visibility flag is on.
 */
@file:JvmName("DramaSections")

package com.android.now.shortdrama.ui.components.drama

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.android.now.tellato.ui.components.drama.CoverLoadTracker
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.CategoryInfo
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.utils.getImageLoader
import imagerequest.applyDefaults
import kotlinx.coroutines.launch
import app.reward.RecommendCategory
import tags.DramaTag
import theme.LocalAppTypography

/**
 * Overrides none of the interface methods, so the NestedScrollConnection defaults apply and it
 * consumes no scroll or fling. The horizontal drama rows attach this one shared instance.
 */
val dramaRowScrollConnection: NestedScrollConnection = object : NestedScrollConnection {}

/**
 * Fixed 116dp-wide card for the horizontal home rows: a 116x154dp rounded cover with a tag badge
 * at the top end and a hot label at the bottom end, then a title of up to two lines.
 */
@Composable
fun DramaPosterCard(
    type: DramaSectionType,
    model: ShortPlayModel,
    onDramaClick: (DramaDetailData) -> Unit,
    index: Int
) {
    val drama = model.data
    // The click handler gets the drama, its row position, the section type and a trailing 1, while
    // DramaDetailCard passes 0. The lambda takes the dramaDetail of the value the handler passes
    // in and forwards it to onDramaClick.
    Column(
        modifier = Modifier
            .width(116.dp)
            .clickable(onClick = HomeSectionClickHandler({ onDramaClick(it.dramaDetail) }, drama, index, type, 1)),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Box(
            modifier = Modifier
                .width(116.dp)
                .height(154.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            CoverImage(
                modifier = Modifier.fillMaxSize(),
                coverImageUrl = drama.coverProxy480,
                contentDescription = drama.title.orEmpty(),
                cardTag = getCardTag(type),
                index = index,
                dramaId = drama.uniqueId,
                title = drama.title
            )
            // ANIME sections always show the Free badge. Other sections show the first tag from
            // createTagEnums, and when that list is empty the null tag makes TagBadge draw
            // nothing.
            TagBadge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                tag = if (type == DramaSectionType.ANIME) DramaTag.Free else drama.createTagEnums().firstOrNull()
            )
            HotValueLabel(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
                text = model.hotValueText
            )
        }
        Text(
            text = drama.title ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFFAFAFA),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Wide card with a dark rounded background: an 86x114dp cover on the left, and on the right a
 * title, up to three category chips and the hot label. The caller's modifier sets its width.
 */
@Composable
fun DramaDetailCard(
    type: DramaSectionType,
    model: ShortPlayModel,
    onDramaClick: (DramaDetailData) -> Unit,
    index: Int,
    modifier: Modifier
) {
    val drama = model.data
    // Modifier order decides the layout. clip and background cover the whole card including the
    // 8dp padding, but clickable comes after padding, so its touch and ripple area is only the
    // padded inner region.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF212121))
            .padding(8.dp)
            .clickable(onClick = HomeSectionClickHandler({ onDramaClick(it.dramaDetail) }, drama, index, type, 0))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .width(86.dp)
                    .height(114.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                CoverImage(
                    modifier = Modifier.fillMaxSize(),
                    coverImageUrl = drama.coverProxy480,
                    contentDescription = drama.title.orEmpty(),
                    cardTag = getCardTag(type),
                    index = index,
                    dramaId = drama.uniqueId,
                    title = drama.title
                )
                // The badge here is never null: ANIME rows get New and every other type gets Free,
                // whatever tags the drama carries.
                TagBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    tag = if (type == DramaSectionType.ANIME) DramaTag.New else DramaTag.Free
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = drama.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFFAFAFA),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A null or empty category list skips the chip row entirely. Otherwise only the
                // first three categories are kept, and they are collected into an ArrayList
                // because CategoryFlowRow requires one.
                drama.category?.takeIf { it.isNotEmpty() }?.let { cats ->
                    // An unnamed category with this id shows the anime title instead
                    val tagNames = cats.take(3).mapTo(ArrayList()) {
                        // The substitution needs both conditions. An empty name with any other id
                        // stays empty and becomes an empty chip, and a named category with this id
                        // keeps its own name.
                        if (it.name.isEmpty() && it.id == 1000701L) {
                            stringResource(2131951702)
                        } else {
                            it.name
                        }
                    }
                    CategoryFlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        category = tagNames
                    )
                }
                HotValueLabel(modifier = Modifier, text = model.hotValueText)
            }
        }
    }
}

/**
 * Ranked recommendation panel: a rounded box with a faint gradient border and a cropped backdrop
 * image, holding the category name and one RecommendationCard per drama. The panel's own position
 * picks the backdrop, and count is forwarded to the cards.
 */
@Composable
fun RecommendationSection(
    recommendation: RecommendCategory,
    onDramaClick: (DramaDetailData) -> Unit,
    index: Int,
    count: Int,
    modifier: Modifier
) {
    val list = recommendation.dramas
    // With no dramas the function returns before emitting anything, so the panel, border and title
    // all disappear.
    if (list.isEmpty()) return
    // The remainder cycles three backdrops by panel position. For example, index 4 gives 1 and the
    // second drawable. A negative index gives a negative remainder in Kotlin, such as -1, and
    // falls to the else branch.
    val backgroundRes = when (index % 3) {
        0 -> 2131755023
        1 -> 2131755024
        else -> 2131755025
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(12.dp))
            .border(
                1.dp,
                Brush.verticalGradient(listOf(Color(0x33FFECEC), Color.Transparent)),
                RoundedCornerShape(12.dp)
            )
    ) {
        // matchParentSize sizes the backdrop to the box after the Column has been measured, so the
        // image follows the content height and never makes the panel taller.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize()
        ) {
            Image(
                painter = painterResource(backgroundRes),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 12.dp)
        ) {
            Text(
                text = recommendation.categoryName,
                color = Color(0xFFFAFAFA),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.title.copy(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Each element is cast to ShortPlayModel, and the cast throws ClassCastException for
            // any other type. The card receives this section's count as its index and the row
            // position i as its count, in that crossed order.
            list.forEachIndexed { i, it ->
                RecommendationCard(
                    recommendId = recommendation.categoryId,
                    model = it as ShortPlayModel,
                    index = count,
                    count = i,
                    onDramaClick = onDramaClick
                )
                // Spacers go only between cards, so three dramas give two 6dp gaps and no gap
                // after the last one.
                if (i < list.size - 1) {
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
    }
}

/**
 * One 53dp-tall row in a recommendation panel: a 40x53dp cover and a title of up to two lines,
 * centered vertically.
 */
@Composable
fun RecommendationCard(
    recommendId: Long,
    model: ShortPlayModel,
    index: Int,
    count: Int,
    onDramaClick: (DramaDetailData) -> Unit,
) {
    val drama = model.data
    // The click goes through WaterfallDramaClickHandler with the drama, index, count and the
    // panel's recommendId. The lambda forwards dramaDetail from the value the handler passes in.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .clickable(onClick = WaterfallDramaClickHandler({ onDramaClick(it.dramaDetail) }, drama, index, count, recommendId)),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.clip(RoundedCornerShape(4.dp))) {
            // The cover reports under the fixed tag special_recommendation with index -1 instead
            // of the card's position.
            CoverImage(
                modifier = Modifier.size(40.dp, 53.dp),
                coverImageUrl = drama.coverProxy480,
                contentDescription = drama.title.orEmpty(),
                cardTag = "special_recommendation",
                index = -1,
                dramaId = drama.uniqueId,
                title = drama.title
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .height(53.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = drama.title ?: "",
                color = Color(0xDEFFFFFF),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.caption.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.98.sp
                )
            )
        }
    }
}

/**
 * Pink pill showing recommendPercent, inserted as the format argument of a string resource.
 */
@Composable
fun RecommendPercentBadge(modifier: Modifier, recommendPercent: String) {
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(
                Color(0xFFE53067),
                RoundedCornerShape(
                    6.dp
                )
            )
            .padding(horizontal = 8.dp, vertical = 3.dp),
        text = stringResource(2131951748, recommendPercent),
        color = Color.White,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Titled horizontal row of DramaPosterCards whose heading text comes from getTitleResId(type).
 * While showCategories is true it records the ids of the dramas the row has shown.
 */
@Composable
fun HorizontalDramaSection(
    type: DramaSectionType,
    dramas: List<ShortPlayModel>,
    onDramaClick: (DramaDetailData) -> Unit,
    modifier: Modifier,
    showCategories: Boolean
) {
    // Remembered without keys, so the set survives recomposition and changes to dramas.
    // LinkedHashSet drops repeat ids and keeps the order in which they were first seen.
    val reportedIds = remember { LinkedHashSet<String>() }
    val listState = rememberLazyListState()
    // Restarts whenever the list state, the dramas list or the flag changes. When showCategories
    // is false the new run returns at once, so nothing is collected, but ids gathered earlier stay
    // in the set.
    LaunchedEffect(listState, dramas, showCategories) {
        if (!showCategories) return@LaunchedEffect
        // snapshotFlow emits the visible item indexes whenever the layout changes. Each index is
        // looked up in the current dramas list, and getOrNull skips positions past its end, for
        // example during a list swap.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visibleIndexes ->
                visibleIndexes.forEach { position ->
                    dramas.getOrNull(position)?.data?.uniqueId?.let { reportedIds.add(it) }
                }
            }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(getTitleResId(type)),
                color = Color(0xFFFAFAFA),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        // Holds the row at least 195dp tall, more than the 154dp poster alone. The 10dp spacing
        // sits only between cards because the horizontal content padding is zero.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 195.dp)
                .nestedScroll(dramaRowScrollConnection),
            state = listState,
            contentPadding = PaddingValues(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The lazy position i becomes the card's index, so the first poster reports index 0 to
            // both the click handler and the cover tracker.
            itemsIndexed(dramas) { i, drama ->
                DramaPosterCard(type, drama, onDramaClick, i)
            }
        }
    }
}

/**
 * Variant of HorizontalDramaSection that lays out DramaDetailCards 12dp apart and can show a
 * "more" action in the header. It tracks visible drama ids the same way.
 */
@Composable
fun DramaSectionWithMore(
    type: DramaSectionType,
    dramas: List<ShortPlayModel>,
    onDramaClick: (DramaDetailData) -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier,
    showCategories: Boolean
) {
    val reportedIds = remember { LinkedHashSet<String>() }
    val listState = rememberLazyListState()
    // Same tracking as in HorizontalDramaSection: restarted by listState, dramas or
    // showCategories, and idle while showCategories is false.
    LaunchedEffect(listState, dramas, showCategories) {
        if (!showCategories) return@LaunchedEffect
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visibleIndexes ->
                visibleIndexes.forEach { position ->
                    dramas.getOrNull(position)?.data?.uniqueId?.let { reportedIds.add(it) }
                }
            }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // SpaceBetween pushes the optional more text to the far end of the header, and the title
        // stays on the left when that text is absent.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(getTitleResId(type)),
                color = Color(0xFFFAFAFA),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            // Only NEW_RELEASE sections get the tappable more text. For the other types
            // onMoreClick is never reachable from this section.
            if (type == DramaSectionType.NEW_RELEASE) {
                Text(
                    text = stringResource(2131952051),
                    modifier = Modifier.clickable { onMoreClick() },
                    color = Color(0xFFFAFAFA),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(dramaRowScrollConnection),
            state = listState,
            contentPadding = PaddingValues(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A bare Modifier is passed, so each DramaDetailCard measures itself inside the lazy
            // row.
            itemsIndexed(dramas) { i, drama ->
                DramaDetailCard(type, drama, onDramaClick, i, Modifier)
            }
        }
    }
}

/**
 * Top-three ranking panel: a background image, a header framed by two small images, up to three
 * RankingTopCards and a full-width pill that calls onMoreClick. Its index is passed to every card.
 */
@Composable
fun DramaCarouselSection(
    dramas: List<ShortPlayModel>,
    onDramaClick: (DramaDetailData) -> Unit,
    onMoreClick: () -> Unit,
    index: Int,
    modifier: Modifier
) {
    // Holds one icon per rank position. Its size matches the take(3) below, so rankIcons[i] never
    // goes out of range.
    val rankIcons = remember { mutableListOf(2131755070, 2131755071, 2131755072) }
    // Only the first three dramas are shown. An empty list returns before anything is drawn, while
    // one or two dramas give a shorter panel.
    val list = dramas.take(3)
    if (list.isEmpty()) return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(12.dp))
            .border(
                1.dp,
                Brush.verticalGradient(listOf(Color(0x4DFFF1D7), Color.Transparent)),
                RoundedCornerShape(12.dp)
            )
    ) {
        // matchParentSize fits the backdrop to the measured panel, so the image never sets the
        // panel's height.
        Image(
            painter = painterResource(2131755022),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131231165),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp, 20.dp)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = stringResource(2131952222),
                    color = Color.White,
                    style = LocalAppTypography.current.title.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(2131231166),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp, 20.dp)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Position i picks the rank icon and is passed as the card's position. The 8dp spacers
            // go only between cards.
            list.forEachIndexed { i, it ->
                RankingTopCard(rankIcons[i], it, index, i, onDramaClick)
                if (i < list.size - 1) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Padding comes before clip, background and clickable, so the rounded pill and its tap
            // area are inset 12dp on each side.
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(34.dp)
                    .clip(CircleShape)
                    .background(Color(0x1FFFFFFF))
                    .clickable { onMoreClick() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(2131952205),
                    color = Color(0xDEFFFFFF),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Compact ranking row used in the top-three panel: the cover with a rank icon overlaid, and a
 * title beside it.
 */
@Composable
fun RankingTopCard(
    rankIcon: Int,
    model: ShortPlayModel,
    index: Int,
    position: Int,
    onDramaClick: (DramaDetailData) -> Unit
) {
    val drama = model.data
    // The click sends model.data straight to onDramaClick, with no intermediate click handler
    // object.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable { onDramaClick(drama) },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box is 9dp wider than the 40dp cover. The cover sits at the bottom end and the rank
        // icon at the bottom start, so the icon spans that 9dp strip and may overlap the cover's
        // left edge.
        Box(
            modifier = Modifier
                .width(49.dp)
                .height(53.dp)
        ) {
            // This card loads the 360 cover proxy, where the other cards load the 480 one, and it
            // reports with index -1.
            CoverImage(
                modifier = Modifier
                    .width(40.dp)
                    .height(53.dp)
                    .align(Alignment.BottomEnd)
                    .clip(RoundedCornerShape(4.dp)),
                coverImageUrl = drama.coverProxy360,
                contentDescription = drama.title.orEmpty(),
                cardTag = "WaterFallRankingTop3Card",
                index = -1,
                dramaId = drama.uniqueId,
                title = drama.title,
                shape = RoundedCornerShape(4.dp)
            )
            Image(
                painter = painterResource(rankIcon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .height(53.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = drama.title ?: "",
                color = Color(0xDEFFFFFF),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.caption.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

/**
 * Full-width entry in a ranking list: a rank badge, an 80x106dp cover with a tag badge, then the
 * title, up to three category chips and a grey hot label. A spacer and a divider follow below.
 */
@Composable
fun RankingItem(index: Int, model: ShortPlayModel, onDramaClick: (DramaDetailData) -> Unit) {
    val drama = model.data
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDramaClick(drama) },
        verticalAlignment = Alignment.Top
    ) {
        // The rank shown is the index argument as given, so the caller decides whether numbering
        // starts at 0 or 1.
        RankBadge(index)
        Spacer(modifier = Modifier.width(12.dp))
        Box(modifier = Modifier.size(80.dp, 106.dp)) {
            CoverImage(
                modifier = Modifier.fillMaxSize(),
                coverImageUrl = drama.coverProxy480,
                contentDescription = drama.title.orEmpty(),
                cardTag = "ranking",
                index = index,
                dramaId = drama.uniqueId,
                title = drama.title
            )
            TagBadge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                tag = drama.createTagEnums().firstOrNull()
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            // A missing title is shown as a dash instead of an empty line.
            SectionTitle(
                title = drama.title ?: "-",
                style = LocalAppTypography.current.title
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The fixed 20dp height with the clipping in CategoryTags keeps only the first line of
            // chips when the three names wrap.
            CategoryTags(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
                categories = drama.category?.take(3)?.map { it.name } ?: emptyList(),
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(11.dp))
            HotValueLabel(
                modifier = Modifier,
                text = model.hotValueText,
                color = Color(0xFF9E9E9E),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
    // The spacer and divider are emitted after the Row into the caller's layout, so each item adds
    // three siblings and the caller's container arranges them.
    Spacer(modifier = Modifier.height(12.dp))
    // The 48dp start inset equals the 36dp rank badge plus the 12dp spacer, so the divider starts
    // under the cover's left edge.
    HorizontalDivider(
        modifier = Modifier.padding(start = 48.dp),
        color = Color.White.copy(alpha = 0.16f)
    )
}

/**
 * Fixed 36dp-wide rank column, centered vertically in the parent Row. The fixed width keeps covers
 * aligned whatever the rank.
 */
@Composable
fun RowScope.RankBadge(rank: Int) {
    val badgeModifier = Modifier
        .align(Alignment.CenterVertically)
        .width(36.dp)
    // Ranks 1 to 3 get a 52dp-tall icon. Any other value, including 0 and negative numbers, is
    // shown as grey centered text.
    if (rank in 1..3) {
        val icon = when (rank) {
            1 -> 2131755084
            2 -> 2131755085
            else -> 2131755086
        }
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = badgeModifier.height(52.dp),
            contentScale = ContentScale.Fit
        )
    } else {
        Text(
            text = rank.toString(),
            modifier = badgeModifier,
            color = Color(0xFF9E9E9E),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * Row of DramaItems sized for three columns, with category chips hidden. dailyCount and
 * unlockReleasedCountValue are passed to each item's click action.
 */
@Composable
fun DramaRowWithTags(
    rowItems: List<ShortPlayModel>,
    onDramaClick: (DramaDetailData) -> Unit,
    section: String?,
    index: Int,
    dailyCount: Long?,
    unlockReleasedCountValue: String?
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // index is the position of the row's first item in the whole list, so index 6 gives the
        // items indexes 6, 7 and 8. selected = false hides the category chips.
        rowItems.forEachIndexed { i, m ->
            DramaItem(
                model = m,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                selected = false,
                onDramaClick = onDramaClick,
                cardTag = section,
                index = i + index,
                dailyCount = dailyCount,
                unlockReleasedCountValue = unlockReleasedCountValue
            )
        }
        // Padding keeps short rows at the three-column width. With one item, pad = 2, so the item
        // gets weight 1 of 3, a third of the row. With more than three items no spacer is added
        // and all of them share the width.
        val pad = 3 - rowItems.size
        if (pad > 0) Spacer(modifier = Modifier.weight(pad.toFloat()))
    }
}

/**
 * Two-column version of DramaRowWithTags. Items keep the default selected = true, so chips appear,
 * and the click action gets null for both extra values.
 */
@Composable
fun DramaRow(
    rowItems: List<ShortPlayModel>,
    onDramaClick: (DramaDetailData) -> Unit,
    section: String?,
    index: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        rowItems.forEachIndexed { i, m ->
            DramaItem(
                model = m,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                onDramaClick = onDramaClick,
                cardTag = section,
                index = i + index,
                dailyCount = null,
                unlockReleasedCountValue = null
            )
        }
        // Same padding as above with two columns: a single item gets weight 1 of 2, half the row.
        val pad = 2 - rowItems.size
        if (pad > 0) Spacer(modifier = Modifier.weight(pad.toFloat()))
    }
}

/**
 * Grid card: a cover with rounded top corners over a dark info box with rounded bottom corners, so
 * the two join into one rounded card. The info box shows the title and every category.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DramaGridCard(
    model: ShortPlayModel,
    onDramaClick: (DramaDetailData) -> Unit,
    modifier: Modifier,
    cardTag: String?,
    index: Int,
) {
    val drama = model.data
    remember { System.currentTimeMillis() }
    LaunchedEffect(drama.coverProxy480) {
    }
    Box(modifier = modifier.clickable { onDramaClick(drama) }) {
        Column(modifier = Modifier.fillMaxSize()) {
            // 0.7547 is width divided by height, so a card 160dp wide gets a cover about 212dp
            // tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.7547f)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            ) {
                CoverImage(
                    modifier = Modifier.fillMaxSize(),
                    coverImageUrl = drama.coverProxy480,
                    contentDescription = drama.title.orEmpty(),
                    cardTag = cardTag,
                    index = index,
                    dramaId = drama.uniqueId,
                    title = drama.title,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                // The first of the drama's tags is shown. With none, the badge is skipped.
                val firstTag = drama.createTagEnums().firstOrNull()
                if (firstTag != null) {
                    TagBadge(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp),
                        tag = firstTag
                    )
                }
                HotValueLabel(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp),
                    text = model.hotValueText
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0xFF212121),
                        RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                    )
                    .padding(8.dp)
            ) {
                Column(modifier = Modifier) {
                    Text(
                        text = drama.title ?: "-",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFFFAFAFA),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                    )
                    // Unlike the other cards, the full category list is shown in a wrapping
                    // FlowRow. The extra 4dp spacer appears only when there is at least one
                    // category.
                    if (!drama.category.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            drama.category?.forEach { TagLabel(it.name) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * General list and grid card: a 3:4 cover with tag and hot label, a title, and, when selected is
 * true, up to three category chips in an 18dp strip.
 */
@Composable
fun DramaItem(
    model: ShortPlayModel,
    modifier: Modifier,
    selected: Boolean = true,
    onDramaClick: (DramaDetailData) -> Unit,
    cardTag: String?,
    index: Int,
    dailyCount: Long?,
    unlockReleasedCountValue: String?,
) {
    val drama = model.data
    // Each click builds a new DramaPlaybackAction from the drama, position, cardTag and the two
    // extra values, then invokes it at once. The action passes a value whose dramaDetail goes to
    // onDramaClick.
    Box(
        // dailyCount and unlockReleasedCountValue carry the shown sub-category's id and name (the category rows').
        modifier = modifier.clickable { DramaPlaybackAction({ onDramaClick(it.dramaDetail) }, drama, index, cardTag, dailyCount, unlockReleasedCountValue)() }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // aspectRatio(0.75f) makes the cover's height width divided by 0.75, so a
                // 120dp-wide card gets a 160dp cover.
                CoverImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.75f),
                    coverImageUrl = drama.coverProxy480,
                    contentDescription = drama.title.orEmpty(),
                    cardTag = cardTag,
                    index = index,
                    dramaId = drama.uniqueId,
                    title = drama.title
                )
                TagBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    tag = drama.createTagEnums().firstOrNull()
                )
                HotValueLabel(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(4.dp),
                    text = model.hotValueText
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            SectionTitle(title = drama.title ?: "-")
            val cats = drama.category?.take(3)?.map { it.name }
            // Chips are skipped when selected is false or the drama has no categories.
            if (selected && !cats.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                CategoryTags(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(18.dp),
                    categories = cats
                )
            }
        }
    }
}

/**
 * Gradient pill for a DramaTag. A null tag draws nothing, and the badge's look is chosen by the
 * tag's ordinal.
 */
@Composable
fun TagBadge(modifier: Modifier, tag: DramaTag?, shape: Shape = RoundedCornerShape(4.dp)) {
    if (tag == null) return
    // Only ordinals 0 to 3 are mapped. Any later enum constant throws NoWhenBranchMatchedException
    // while composing.
    val colors = when (tag.ordinal) {
        0 -> listOf(Color(0xFFEDA27F), Color(0xFFF54747))
        1 -> listOf(Color(0xFF66B2F0), Color(0xFF4681CE))
        2 -> listOf(Color(0xFF7F88ED), Color(0xFF7B49D1))
        3 -> listOf(Color(0xFF70D29A), Color(0xFF419259))
        else -> throw NoWhenBranchMatchedException()
    }
    Box(
        modifier = modifier
            .clip(shape)
            .background(Brush.linearGradient(colors))
            .padding(horizontal = 4.dp, vertical = 0.5.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label is chosen by the same ordinal as the colors above, so gradient and text stay
        // paired, and the same four ordinals are the only ones accepted.
        val label = when (tag.ordinal) {
            0 -> stringResource(2131952225)
            1 -> stringResource(2131952120)
            2 -> stringResource(2131952223)
            3 -> stringResource(2131952224)
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            text = label,
            modifier = Modifier.wrapContentSize(),
            color = Color(0xFFFAFAFA),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption
        )
    }
}

/**
 * Dark translucent chip with a hot icon and the hot value as a single line. The default text style
 * is read from LocalAppTypography where the label is called.
 */
@Composable
fun HotValueLabel(
    modifier: Modifier,
    text: String,
    color: Color = Color.White.copy(alpha = 0.95f),
    style: TextStyle = LocalAppTypography.current.caption
) {
    Row(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.54f), RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.short_play_ic_hot),
            null,
            modifier = Modifier.size(12.dp)
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = text,
            color = color,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Wrapping row of category chips. clipToBounds together with the fixed height set by callers hides
 * any chips that wrap past the visible height.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoryTags(
    modifier: Modifier,
    categories: List<String>,
    style: TextStyle = LocalAppTypography.current.caption
) {
    FlowRow(
        modifier = modifier.clipToBounds(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        categories.forEach { c ->
            TagLabel(c, style)
        }
    }
}

/**
 * Wrapping chip group limited to two lines, with 4dp gaps both ways. It uses a smaller 10sp
 * caption by default.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoryFlowRow(
    modifier: Modifier,
    category: ArrayList<String>,
    style: TextStyle = LocalAppTypography.current.caption.copy(fontSize = 10.sp, lineHeight = 14.sp)
) {
    // An empty list emits nothing, not an empty FlowRow.
    if (category.isEmpty()) return
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        maxLines = 2
    ) {
        category.forEach { c ->
            TagLabel(c, style)
        }
    }
}

/**
 * Horizontally scrollable, lazily composed chip row, clipped so chips scrolling past the edges are
 * cut off.
 */
@Composable
fun CategoryRow(modifier: Modifier, categories: List<String>) {
    LazyRow(
        modifier = modifier.clipToBounds(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items(categories) { c ->
            TagLabel(c)
        }
    }
}

/**
 * Single-line grey chip on a translucent white rounded background. Long names end in an ellipsis.
 */
@Composable
fun TagLabel(text: String, style: TextStyle = LocalAppTypography.current.caption) {
    Text(
        text = text,
        modifier = Modifier
            .background(Color.White.copy(alpha = 0.16f), RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = Color(0xFF9E9E9E),
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

/**
 * Loads a cover through the app's image loader and crops it to fill the given bounds and shape.
 * The same drawable is used while loading and on error.
 */
@Composable
fun CoverImage(
    modifier: Modifier,
    coverImageUrl: String,
    contentDescription: String,
    cardTag: String?,
    index: Int,
    dramaId: String?,
    title: String?,
    shape: Shape = RoundedCornerShape(8.dp)
) {
    // Captured once, at first composition, and not keyed to the URL. After a URL change the
    // tracker still gets this original time.
    val startTime = remember { System.currentTimeMillis() }
    val context = LocalContext.current
    // The request is rebuilt only when coverImageUrl changes, so recomposition with the same URL
    // reuses it. applyDefaults is applied to the builder before build.
    val request = remember(coverImageUrl) {
        val builder = ImageRequest.Builder(context).data(coverImageUrl)
        builder.applyDefaults()
        builder.build()
    }
    LaunchedEffect(coverImageUrl) {
    }
    // On success, CoverLoadTracker gets the card tag, position, start time, drama id, title and
    // URL. The clip with the shape comes after the caller's modifier.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier.clip(shape),
        placeholder = painterResource(2131755061),
        imageLoader = getImageLoader(),
        error = painterResource(2131755061),
        onSuccess = CoverLoadTracker(cardTag, index, startTime, dramaId, title, coverImageUrl),
        contentScale = ContentScale.Crop
    )
}

/**
 * Emits no UI. While isVisible is true, it records the ids of dramas shown in the caller's lazy
 * list.
 */
@Composable
fun DramaListSection(
    listState: LazyListState,
    dramaModels: List<ShortPlayModel>,
    cardTag: String?,
    isVisible: Boolean,
    longValue: Long?,
    unlockReleasedCountValue: String?
) {
    val reportedIds = remember { LinkedHashSet<String>() }
    LaunchedEffect(listState, dramaModels, isVisible) {
        if (!isVisible) return@LaunchedEffect
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visibleIndexes ->
                visibleIndexes.forEach { position ->
                    dramaModels.getOrNull(position)?.data?.uniqueId?.let { reportedIds.add(it) }
                }
            }
    }
    // Clears the recorded ids whenever the section turns invisible, so the next visible period
    // starts with an empty set. It also reruns when dramaModels changes.
    LaunchedEffect(dramaModels, isVisible) {
        if (!isVisible) reportedIds.clear()
    }
}

/**
 * Emits no UI. While isVisible is true, it collects the keys of the items visible in a staggered
 * grid. Any change to the listed data lists restarts the collection.
 */
@Composable
fun TrackStaggeredGridItems(
    staggeredGridState: LazyStaggeredGridState,
    dramas: List<ShortPlayModel>,
    newReleasesData: List<ShortPlayModel>,
    sectionData: List<*>,
    rowData: List<*>,
    extraData: List<*>,
    isVisible: Boolean,
    sectionReported: MutableState<Boolean>,
    rowReported: MutableState<Boolean>,
    gridReported: MutableState<Boolean>,
    listReported: MutableState<Boolean>
) {
    val reportedKeys = remember { LinkedHashSet<Any>() }
    LaunchedEffect(staggeredGridState, dramas, newReleasesData, sectionData, rowData, extraData, isVisible) {
        if (!isVisible) return@LaunchedEffect
        // Keys are stored as given, without a lookup in the data lists, and the LinkedHashSet
        // drops keys it already holds.
        snapshotFlow { staggeredGridState.layoutInfo.visibleItemsInfo.map { it.key } }
            .collect { keys -> reportedKeys.addAll(keys) }
    }
}

/**
 * White title text of up to two lines, with an ellipsis. Its style defaults to the theme's
 * bodySmall.
 */
@Composable
fun SectionTitle(title: String, style: TextStyle = MaterialTheme.typography.bodySmall) {
    Text(
        text = title,
        color = Color(0xFFFFFFFF),
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style
    )
}

/**
 * Horizontal category picker that scrolls to the selected chip and reports taps by position. It
 * shares its list state with CategoryListSection, which tracks the visible categories.
 */
@Composable
fun CategoryFilterSection(
    categories: ArrayList<CategoryInfo>,
    selectedIndex: Int,
    onCategorySelect: (Int) -> Unit,
    selectedCategoryId: Long?,
    shouldScrollToSelected: Boolean
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LocalDensity.current
    // Runs again each time selectedIndex changes. The range check skips the scroll for an empty
    // list or a stale index, such as -1.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex in categories.indices) {
            // The animation runs in the remembered composition scope, not in the effect's own
            // scope, so a rerun of the effect does not cancel it.
            scope.launch { listState.animateScrollToItem(selectedIndex) }
        }
    }
    // It gets the same listState as the LazyRow below, so the ids it records match the chips on
    // screen. Its tracking runs only while shouldScrollToSelected is true.
    CategoryListSection(
        listState,
        categories,
        selectedId = selectedCategoryId,
        scroll = shouldScrollToSelected
    )
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // The lazy position is both the value passed to onCategorySelect and the test for the
        // highlighted chip, so selection is by index, not by category id.
        itemsIndexed(categories) { i, c ->
            ClickableLabel(text = c.name, selected = i == selectedIndex) {
                onCategorySelect(i)
            }
        }
    }
}

/**
 * Fixed 48dp strip of pill tabs. The tab whose position equals selectedIndex is highlighted, and a
 * tap reports its position.
 */
@Composable
fun CategoryTabs(
    categories: List<String>,
    selectedIndex: Int,
    onCategorySelected: (Int) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        itemsIndexed(categories) { idx, title ->
            ActionText(
                text = title,
                tint = idx == selectedIndex,
                onClick = { onCategorySelected(idx) }
            )
        }
    }
}

/**
 * Emits no UI. While scroll is true, it records the ids of the categories visible in the given
 * list state, and it clears them when scroll becomes false.
 */
@Composable
fun CategoryListSection(
    listState: LazyListState,
    categories: ArrayList<CategoryInfo>,
    selectedId: Long?,
    scroll: Boolean
) {
    // Keyed by category id, so two visible chips with the same id count once.
    val reportedIds = remember { LinkedHashSet<Long>() }
    LaunchedEffect(listState, categories, scroll) {
        if (!scroll) return@LaunchedEffect
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visibleIndexes ->
                visibleIndexes.forEach { position ->
                    categories.getOrNull(position)?.let { reportedIds.add(it.id) }
                }
            }
    }
    // Also reruns when categories changes while scroll is true, but clears only when scroll is
    // false.
    LaunchedEffect(categories, scroll) {
        if (!scroll) reportedIds.clear()
    }
}

/**
 * Text tab with a 40dp-tall tap area. wrapContentHeight centers the text vertically in that
 * height, and the selected state switches color and weight.
 */
@Composable
fun ClickableLabel(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .height(40.dp)
            .clickable { onClick() }
            .wrapContentHeight()
            .padding(horizontal = 12.dp),
        color = if (selected) Color.White else Color(0xFF9E9E9E),
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Pill-shaped tab: clip comes first so the ripple and the tinted background follow the circle. The
 * 32dp height with wrapContentHeight centers the label vertically.
 */
@Composable
fun ActionText(text: String, tint: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .background(if (tint) Color.White.copy(alpha = 0.24f) else Color.Transparent)
            .padding(horizontal = 12.dp)
            .height(32.dp)
            .wrapContentHeight(),
        color = if (tint) Color.White else Color(0xFF9E9E9E),
        fontWeight = if (tint) FontWeight.SemiBold else FontWeight.Medium,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * when covers every DramaSectionType constant with no else branch, so a new constant stops
 * compilation until it gets a title here.
 */
fun getTitleResId(layoutType: DramaSectionType): Int = when (layoutType) {
    // DramaDetailCard also shows this resource for an unnamed category with id 1000701.
    DramaSectionType.ANIME -> 2131951702
    DramaSectionType.TRENDING -> 2131952235
    DramaSectionType.NEW_RELEASE -> 2131952121
}

/**
 * Gives the fixed card tag passed to CoverImage for each home section type. Like getTitleResId, it
 * must gain a branch for any new DramaSectionType.
 */
fun getCardTag(layoutType: DramaSectionType): String = when (layoutType) {
    DramaSectionType.ANIME -> "home_anime_card"
    DramaSectionType.TRENDING -> "home_trending_card"
    DramaSectionType.NEW_RELEASE -> "home_new_card"
}
