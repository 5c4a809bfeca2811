/*
 * Shows a bottom sheet of recommended dramas as an endlessly scrolling horizontal card pager, with
 * an optional muted-style video preview on the settled card. DramaRecommendPager owns all state:
 * it triples the list so the pager can wrap, keeps one ExoPlayer whose playlist holds only the
 * video covers, and uses a position-to-playlist map to seek when a page settles. Several effects
 * work together on shared state. The settled page picks what plays. The player listener flags the
 * end of a preview, which moves the pager on. Starting a scroll stops playback. Settling near
 * either copy's edge jumps back to the middle copy. DramaItemCard only draws one card from the
 * values it is given and reports its first rendered frame and its clicks back through callbacks.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import com.android.now.tellato.data.PreferenceDataHolder
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.components.drama.CoverImage
import com.android.now.tellato.ui.components.drama.DramaBadge
import com.android.now.tellato.ui.screens.main.home.MessageSupplier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import extensions.noRippleClickable
import video.PreviewPlayerProvider
import kotlin.math.abs
import kotlin.math.min

val defaultHomeLazy = lazy(MessageSupplier(13))

@Composable
fun PagerIndicator(pageCount: Int, selectedPage: Int, modifier: Modifier) {
    Box(
        modifier = modifier
            .width(72.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(Color.White.copy(alpha = 0.24f))
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top,
        ) {
            for (i in 0 until pageCount) {
                val selected = i == selectedPage
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(if (selected) Color.White else Color.Gray, RoundedCornerShape(2.dp))
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DramaItemCard(
    index: Int,
    size: DpSize,
    minScale: Float,
    data: DramaDetailData,
    isActive: Boolean,
    pageOffset: Float,
    active: Int,
    page: Int,
    url: String,
    player: Player?,
    job: String?,
    allowJump: Boolean,
    jump: (DramaDetailData, Int) -> Unit,
    expand: (DramaDetailData) -> Unit,
    openInbox: () -> Unit,
) {
    // overlayRatio is 1 for the centred card and falls to 0 once the card is a whole page away.
    // With minScale 0.9 and a pageOffset of 0.5, overlayRatio is 0.5, blend is 0.5 * 0.1 + 0.9 =
    // 0.95 and scrollFade is 0.85. At an offset of 1 or more, blend is 0.9 and scrollFade is 0.7.
    val overlayRatio = 1f - min(abs(pageOffset), 1f)
    val blend = overlayRatio * (1f - minScale) + minScale
    val scrollFade = 0.7f + overlayRatio * 0.3f
    val cover = data.highlightCover
    val coverImage = isImageUrl(cover)
    val coverVideo = isVideoUrl(cover)
    // Video is drawn only when this card is the settled one, previews are enabled, its cover is a
    // video URL, the pager has marked a URL as playing, and a player exists. Every other case
    // falls back to a still image.
    val showVideo = isActive && allowJump && coverVideo && job != null && player != null
    val presentationState = if (showVideo) rememberPresentationState(player!!) else null

    Column(
        modifier = Modifier
            .width(size.width)
            .wrapContentHeight()
            .noRippleClickable(onClick = { if (isActive) expand(data) else openInbox() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.width(size.width).height(size.height),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .width(size.width * blend)
                    .height(size.height * blend)
                    .alpha(scrollFade)
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center,
            ) {
                if (showVideo && presentationState != null) {
                    val videoModifier = Modifier.resizeWithContentScale(ContentScale.Crop, Size(270f, 480f))
                    // This flag is remembered inside the video branch, so it starts over as true
                    // each time the branch leaves and re-enters composition. jump therefore fires
                    // at most once per time the video is shown.
                    val awaitingFirstFrame = remember { mutableStateOf(true) }
                    // reports the first rendered frame of the active card once
                    LaunchedEffect(presentationState.coverSurface) {
                        if (!presentationState.coverSurface && isActive && awaitingFirstFrame.value) {
                            awaitingFirstFrame.value = false
                            jump(data, page)
                        }
                    }
                    Box(modifier = Modifier.fillMaxSize()) {
                        PlayerSurface(
                            player = player!!,
                            modifier = videoModifier.fillMaxSize().clip(RoundedCornerShape(16.dp)),
                            surfaceType = SURFACE_TYPE_TEXTURE_VIEW,
                        )
                        // coverSurface stays true until the player has rendered a frame, so the
                        // cover image hides the empty surface until then.
                        if (presentationState.coverSurface) {
                            CoverImage(
                                Modifier.matchParentSize().clip(RoundedCornerShape(16.dp)),
                                data.coverProxy720,
                                data.title ?: "",
                                "exit_recommend",
                                active,
                                data.uniqueId,
                                data.title,
                            )
                        }
                        DramaBadge(Modifier.align(Alignment.TopEnd).padding(4.dp), url)
                    }
                } else {
                    // A cover that is an image URL is shown directly; a video or unrecognised
                    // cover falls back to coverProxy720.
                    val imageUrl = if (coverImage && cover != null) cover else data.coverProxy720
                    Box(modifier = Modifier.fillMaxSize()) {
                        CoverImage(
                            Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)),
                            imageUrl,
                            data.title ?: "",
                            "exit_recommend",
                            active,
                            data.uniqueId,
                            data.title,
                        )
                        DramaBadge(Modifier.align(Alignment.TopEnd).padding(4.dp), url)
                    }
                }
            }
        }

        if (isActive) {
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    maxLines = 2,
                ) {
                    data.tags.orEmpty().forEach { tag -> TagLabel(tag) }
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = data.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFFAFAFA),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp,
                    ),
                )
            }
        }
    }
}

@Composable
fun TagLabel(text: String) {
    Box(
        modifier = Modifier
            .background(Color(0x3DFFFFFF), RoundedCornerShape(6.dp))
            .border(1.dp, Color(0xFF616161), RoundedCornerShape(6.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp)
    ) {
        Text(
            text = text,
            color = Color(0xFFFAFAFA),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, lineHeight = 16.sp),
        )
    }
}

@Composable
fun DramaRecommendPager(
    index: Int,
    dramaList: ImmutableList<DramaDetailData>,
    maxHeightPx: Int,
    onDramaClick: (DramaDetailData) -> Unit,
    onClose: () -> Unit,
) {
    // Returning early on an empty list also keeps pageSize above zero for every modulo below.
    if (dramaList.isEmpty()) return

    val context = LocalContext.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val firstFrameIdState = remember { mutableStateOf("") }
    val firstFramePositionState = remember { mutableStateOf("") }
    // For a 360dp-wide screen, cards are 240dp wide and 300dp tall, 60dp of padding centres them,
    // and minScale is 1 - 24/240 = 0.9. A side card therefore shrinks by 24dp in width.
    val cardWidth = screenWidthDp * 2 / 3f
    val cardHeight = cardWidth / 0.8f
    val sidePadding = (screenWidthDp - cardWidth) / 2f
    val minScale = 1f - 24f / cardWidth
    // the list is repeated three times so the pager can be recentred for endless scrolling
    val pages = remember(dramaList) { List(3) { dramaList.toList() }.flatten() }
    val pageSize = dramaList.size
    // Starting at pageSize puts the first drama on the first page of the middle copy; with 4
    // dramas, pages has 12 entries and the pager opens on page 4.
    val pagerState = rememberPagerState(initialPage = pageSize) { pages.size }
    val scope = rememberCoroutineScope()
    // Badge numbers are 1-based, so position 0 shows "1".
    val badgeText = remember(pageSize) { { position: Int -> (position + 1).toString() } }
    val settledPage = remember { derivedStateOf { pagerState.settledPage } }
    val videoPreviewEnabled = PreferenceDataHolder.videoPreviewEnabled.collectAsState()
    val recentering = remember { mutableStateOf(false) }
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    val videoItems = remember(dramaList) {
        // Kept in step with videoIndexMap below: both keep only the covers that isVideoUrl
        // accepts, in list order. The map's values are therefore valid indexes into this playlist.
        dramaList.mapIndexedNotNull { _, drama ->
            val highlightCover = drama.highlightCover
            if (isVideoUrl(highlightCover)) MediaItem.fromUri(highlightCover!!) else null
        }
    }
    // maps a drama's position to its index in the player's playlist
    val videoIndexMap = remember(dramaList) {
        val map = LinkedHashMap<Int, Int>()
        var videoIndex = 0
        dramaList.forEachIndexed { position, drama ->
            val highlightCover = drama.highlightCover
            // For covers [video, image, video], the map is {0: 0, 2: 1} and the playlist holds the
            // two videos.
            if (highlightCover != null && isVideoUrl(highlightCover)) {
                map[position] = videoIndex
                videoIndex++
            }
        }
        map
    }

    LaunchedEffect(booleanValueOf(videoPreviewEnabled)) {
        // Turning previews off releases whatever the provider holds.
        if (!videoPreviewEnabled.value) PreviewPlayerProvider.release(context)
    }

    val playerFactory = remember(videoPreviewEnabled.value) {
        // The factory is looked up again each time the preference flips, and it is null while
        // previews are off.
        if (videoPreviewEnabled.value) PreviewPlayerProvider.get(context) else null
    }
    val playingUrlState = remember { mutableStateOf<String?>(null) }
    val playingIndex = remember { mutableStateOf(-1) }
    val lastEventDramaUniqueId = remember { mutableStateOf<String?>(null) }

    // Because the preference is a key, toggling it first runs onPauseOrDispose for the old player
    // and then this block again. A player is created only on resume while previews are on and none
    // exists.
    LifecycleResumeEffect(videoPreviewEnabled.value) {
        if (videoPreviewEnabled.value && playerFactory != null && playerState.value == null) {
            playerState.value = playerFactory.createPlayer(videoItems)
        }
        onPauseOrDispose {
            // Pausing the lifecycle releases the player outright rather than pausing it. Clearing
            // the URL and setting the index to -1 makes the next settled-page pass seek from
            // scratch.
            playerState.value?.release()
            playerState.value = null
            playingUrlState.value = null
            setIntStateValue(playingIndex, -1)
        }
    }

    // Runs each time a new player is created. The playlist is loaded and prepared only if at least
    // one drama has a video cover.
    LaunchedEffect(videoItems, playerState.value) {
        val exoPlayer = playerState.value ?: return@LaunchedEffect
        if (videoIndexMap.isEmpty()) return@LaunchedEffect
        exoPlayer.setMediaItems(videoItems)
        exoPlayer.prepare()
        // Setting the index to -1 after reloading ensures the next selection seeks instead of
        // assuming the player is already on the right item.
        setIntStateValue(playingIndex, -1)
    }

    val playbackEnded = remember { MutableStateFlow(false) }
    val playbackEndedState = playbackEnded.collectAsState()

    LaunchedEffect(intValueOf(settledPage), pages, playerState.value, videoPreviewEnabled.value) {
        val exoPlayer = playerState.value
        // Maps the settled page back to its drama. With 4 dramas, page 6 gives realIndex 2, and
        // {0: 0, 2: 1} gives videoIndex 1, so the player seeks to item 1.
        val realIndex = intValueOf(settledPage) % pageSize
        val videoIndex = videoIndexMap[realIndex]
        // A card without a video cover, with previews off, or with no player pauses playback and
        // clears the playing markers. The auto-advance effect below then treats that card as
        // having no playing video.
        if (!videoPreviewEnabled.value || exoPlayer == null || videoIndex == null || videoIndex >= videoItems.size) {
            exoPlayer?.pause()
            playingUrlState.value = null
            setIntStateValue(playingIndex, -1)
            return@LaunchedEffect
        }
        playbackEnded.value = false
        // Seeking happens only when a different playlist item is wanted. Settling back on the card
        // that was last playing resumes from where it stopped.
        if (intStateValue(playingIndex) != videoIndex) {
            exoPlayer.seekTo(videoIndex, 0L)
            setIntStateValue(playingIndex, videoIndex)
        }
        // Playback starts by setting the URL that cards compare against as their playing job.
        playingUrlState.value = dramaList[realIndex].highlightCover
        exoPlayer.playWhenReady = true
    }

    // The listener is attached again whenever the player or the playing URL changes. Each previous
    // listener is removed in onDispose, so only one listener is attached at a time.
    DisposableEffect(playerState.value, playingUrlState.value) {
        val exoPlayer = playerState.value
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // STATE_ENDED is reached only when the last playlist item finishes. The index
                // guard ignores endings while nothing has been selected to play.
                if (playbackState == Player.STATE_ENDED && intStateValue(playingIndex) >= 0) {
                    playbackEnded.value = true
                }
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // Finishing an item that is not the last moves the playlist on instead of
                // ending, so this transition is counted as the end of the current preview.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && intStateValue(playingIndex) >= 0) {
                    exoPlayer?.pause()
                    playbackEnded.value = true
                }
            }
        }
        exoPlayer?.addListener(listener)
        onDispose { exoPlayer?.removeListener(listener) }
    }

    LaunchedEffect(pagerState.currentPage, playingUrlState.value) {
        val playingUrl = playingUrlState.value ?: return@LaunchedEffect
        // Pages repeat the same dramas, so the comparison is by cover URL. Moving away from the
        // playing card clears the marker, and the card stops drawing video.
        if (pages.getOrNull(pagerState.currentPage)?.highlightCover != playingUrl) {
            playingUrlState.value = null
        }
    }

    // moves on to the next card when the preview video has finished
    LaunchedEffect(playbackEndedState.value, playingUrlState.value, pagerState.currentPage) {
        if (!playbackEndedState.value || playingUrlState.value == null) return@LaunchedEffect
        playbackEnded.value = false
        // The recentering below keeps the settled page inside the middle copy, so next normally
        // stays within pages.
        val next = pagerState.currentPage + 1
        if (next < pages.size) {
            scope.launch { pagerState.animateScrollToPage(next) }
        }
    }

    LaunchedEffect(pagerState.isScrollInProgress) {
        // Any scroll, whether by the user or programmatic, pauses playback and clears the end flag
        // and the marker. The settled-page effect starts playback again on the new card.
        if (pagerState.isScrollInProgress) {
            playerState.value?.pause()
            playbackEnded.value = false
            playingUrlState.value = null
        }
    }

    // a card with no playing video moves on after 5 s
    LaunchedEffect(settledPage.value, playingUrlState.value) {
        AutoAdvanceRecommendPager(pagerState, pages, playingUrlState, scope)
    }

    // jumps back into the middle copy of the list once scrolling has stopped near an edge
    LaunchedEffect(pagerState.isScrollInProgress, settledPage.value) {
        // Skips while a jump is already pending, so one settle does not launch several
        // scrollToPage calls.
        if (pagerState.isScrollInProgress || recentering.value) return@LaunchedEffect
        val page = settledPage.value
        if (page < pageSize || page >= pageSize * 2) {
            recentering.value = true
            scope.launch {
                // Moves to the same drama in the middle copy without animation. With 4 dramas,
                // page 8 maps to 4 + 0 = 4 and page 3 maps to 4 + 3 = 7.
                pagerState.scrollToPage(pageSize + page % pageSize)
                recentering.value = false
            }
        }
    }

    BackHandler { onClose() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = (maxHeightPx / context.resources.displayMetrics.density + 0.5f).toInt().dp)
            .background(Color.Black, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    ) {
        Image(
            painter = painterResource(2131755019),
            contentDescription = "background image",
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                val closeButton = createRef()
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.constrainAs(closeButton) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
            Box(
                modifier = Modifier.fillMaxWidth().height((cardHeight + 92 + 16).dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = sidePadding.dp),
                    beyondViewportPageCount = 2,
                    pageSpacing = 0.dp,
                    verticalAlignment = Alignment.Top,
                ) { page ->
                    val realIndex = page % pageSize
                    val drama = dramaList[realIndex]
                    // Restarts whenever this page becomes or stops being the settled page, or when
                    // its drama changes.
                    LaunchedEffect(page == settledPage.value, drama) {
                        ExitRecommendEffect(page == settledPage.value, drama, realIndex, lastEventDramaUniqueId, settledPage)
                    }
                    DramaItemCard(
                        index = index,
                        size = DpSize(cardWidth.dp, cardHeight.dp),
                        minScale = minScale,
                        data = drama,
                        isActive = page == settledPage.value,
                        pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction,
                        active = realIndex,
                        page = page,
                        url = badgeText(realIndex),
                        player = playerState.value,
                        job = playingUrlState.value,
                        allowJump = videoPreviewEnabled.value,
                        jump = { item, position ->
                            firstFrameIdState.value = "${item.uniqueId}"
                            firstFramePositionState.value = position.toString()
                        },
                        expand = { item -> onDramaClick(item) },
                        openInbox = { scope.launch { pagerState.animateScrollToPage(page) } },
                    )
                }
            }
            // The indicator is hidden for a single drama and follows the settled page reduced into
            // 0 until pageSize.
            if (pageSize > 1) {
                PagerIndicator(pageSize, settledPage.value % pageSize, Modifier.padding(bottom = 4.dp))
            }
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFD40D4A), Color(0xFFFF8661))),
                        CircleShape,
                    )
                    .clip(CircleShape)
                    .noRippleClickable(onClick = { onDramaClick(dramaList[settledPage.value % pageSize]) }),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(2131952373),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
        }
    }
}

/**
 * Plain reads and writes of Compose state values; reading inside a composable or effect subscribes
 * it as usual.
 */
fun intValueOf(state: State<Int>): Int = state.value
fun booleanValueOf(state: State<Boolean>): Boolean = state.value
fun intStateValue(state: MutableState<Int>): Int = state.value
fun setIntStateValue(state: MutableState<Int>, value: Int) { state.value = value }

/**
 * Matches only a case-insensitive file extension at the very end of the string, so a URL with
 * anything after the extension, such as a query string, is not treated as an image.
 */
fun isImageUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) return false
    val lower = url.lowercase()
    return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") ||
        lower.endsWith(".webp") || lower.endsWith(".gif")
}

/**
 * Uses the same end-of-string, case-insensitive extension check. It decides both whether a card
 * can preview and which dramas enter the player's playlist.
 */
fun isVideoUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) return false
    val lower = url.lowercase()
    return lower.endsWith(".mp4") || lower.endsWith(".m3u8") || lower.endsWith(".mkv") ||
        lower.endsWith(".webm") || lower.endsWith(".avi")
}
