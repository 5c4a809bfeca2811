/*
 * Draws a looping horizontal carousel of drama banners whose centred card can play a highlight
 * clip through one shared ExoPlayer, with a segmented indicator below. dramaCarousel holds all the
 * state. It repeats the list three times so the pager can wrap, builds a playlist from the video
 * highlights only, and runs effects that seek, play, pause and release the player as the page,
 * loading flag, preview setting and lifecycle change. Pages advance by themselves: image pages
 * after a fixed delay, video pages when playback stops being ready. dramaBannerItem draws each
 * page, scaling and fading it by its distance from the centre, and it reports back through
 * onPreviewShown once the player surface stops needing the cover.
 */
package com.android.now.tellato.ui.components.drama

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_SURFACE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import com.android.now.tellato.data.PlaybackSettings
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.components.drama.HeroBannerClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.VideoCache
import theme.LocalAppTypography
import kotlin.math.abs
import kotlin.math.min

@JvmField
var defaultTitle = ""

@JvmField
var defaultSubtitle = ""

/**
 * The dramas list is the remember key for the looped copy, playlist and index map, and the key is
 * compared by equality, so the same ArrayList mutated in place and passed again does not rebuild
 * them.
 */
@Composable
fun dramaCarousel(
    isLoading: Boolean,
    dramas: ArrayList<DramaDetailData>,
    onDramaClick: (DramaDetailData) -> Unit,
    modifier: Modifier = Modifier,
    autoScrollDelay: Long = 5000,
    autoScroll: Boolean = true
) {
    // This return is required because size is the divisor in every page-to-index mapping below, so
    // an empty list would divide by zero.
    if (dramas.isEmpty()) return
    // The list is repeated three times so the pager can loop in both directions
    val loopedDramas = remember(dramas) { List(3) { dramas }.flatten() }
    val size = dramas.size
    val context = LocalContext.current
    // The pager starts on the first item of the middle copy. With 4 dramas it has 12 pages and
    // opens on page 4, leaving a full copy on each side to swipe into.
    val pagerState = rememberPagerState(initialPage = size) { loopedDramas.size }
    val scope = rememberCoroutineScope()
    // The derived read recomposes dependants only when the page number changes, not on every
    // scroll frame.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    val videoEnabledState = PlaybackSettings.videoPreviewEnabled.collectAsState()
    val videoEnabled by videoEnabledState
    // The player is kept in state so that effects keyed on player.value rerun when it is built or
    // released.
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    // This flag stops the loop effect from starting a second jump while its own scrollToPage is
    // still running.
    val isRepositioning = remember { mutableStateOf(false) }

    // Jumps back to the middle copy once the pager settles in the first or last copy
    LaunchedEffect(pagerState.isScrollInProgress, currentPage) {
        if (pagerState.isScrollInProgress || isRepositioning.value) return@LaunchedEffect
        val page = currentPage
        // With 4 dramas the valid range is pages 4 to 7. Settling on page 3 jumps to 4 + 3 % 4 =
        // 7, and settling on page 8 jumps to 4 + 0 = 4, so the same drama stays visible.
        if (page < size || page >= size * 2) {
            isRepositioning.value = true
            // The player is paused before the instant jump. The pause effect further down resumes
            // it after scrolling stops.
            player.value?.pause()
            pagerState.scrollToPage(size + page % size)
            isRepositioning.value = false
        }
    }

    // This playlist holds only the video highlights, in list order. Image covers and null covers
    // are dropped, so a playlist position can differ from a drama index.
    val mediaItems = remember(dramas) {
        dramas.mapNotNull { drama ->
            val highlightCover = drama.highlightCover
            if (isVideoUrl(highlightCover)) MediaItem.fromUri(highlightCover!!) else null
        }
    }
    // Maps a drama index to its position in the media item playlist
    val videoIndexMap = remember(dramas) {
        val map = LinkedHashMap<Int, Int>()
        var videoIndex = 0
        // For covers [clip, image, clip] the map is {0→0, 2→1}. It uses the same isVideoUrl test
        // and the same order as mediaItems, which keeps the two aligned.
        dramas.forEachIndexed { index, drama ->
            val highlightCover = drama.highlightCover
            if (highlightCover != null && isVideoUrl(highlightCover)) {
                map[index] = videoIndex
                videoIndex++
            }
        }
        map
    }

    LaunchedEffect(videoEnabled) {
        if (videoEnabled) VideoCache.dataSourceFactory(context)
    }
    // The factory is rebuilt when the setting flips and is null while previews are off, so the
    // resume effect builds no player then.
    val dataSourceFactory = remember(videoEnabledState.value) {
        if (videoEnabledState.value) VideoCache.dataSourceFactory(context) else null
    }
    val currentMediaUri = remember { mutableStateOf<String?>(null) }
    // A value of -1 means no playlist position is loaded, which forces the next video selection to
    // seek.
    var currentVideoIndex by remember { mutableStateOf(-1) }

    // On each resume a player is built only if previews are on, a factory exists and no player is
    // present. On pause or disposal it is released and the playback markers are cleared, so the
    // next resume builds a new player and reloads the playlist.
    LifecycleResumeEffect(videoEnabledState.value) {
        if (videoEnabled && dataSourceFactory != null && player.value == null) {
            player.value = ExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                .build()
        }
        onPauseOrDispose {
            player.value?.release()
            player.value = null
            currentMediaUri.value = null
            currentVideoIndex = -1
        }
    }

    // This runs whenever a new player appears. It loads the whole video playlist once and resets
    // the position marker so that the next selected video page seeks into it.
    LaunchedEffect(mediaItems, player.value) {
        val exoPlayer = player.value ?: return@LaunchedEffect
        if (mediaItems.isEmpty()) return@LaunchedEffect
        exoPlayer.setMediaItems(mediaItems)
        exoPlayer.prepare()
        currentVideoIndex = -1
    }

    // The flag becomes true on STATE_READY. It becomes false on other states, on automatic item
    // transitions and while scrolling. It is kept as a flow so that the advance effect can suspend
    // until it drops.
    val playbackReady = remember { MutableStateFlow(false) }
    val isPlaybackReady = playbackReady.collectAsState()

    LaunchedEffect(currentPage, loopedDramas, isLoading, player.value, videoEnabledState.value) {
        val exoPlayer = player.value
        // The looped page is mapped back to a drama. With 4 dramas, page 7 gives realIndex 3.
        val realIndex = currentPage % size
        val videoIndex = videoIndexMap[realIndex]
        // Any failing condition pauses playback and clears the URI. That hands the page over to
        // the fixed-delay timer below.
        if (isLoading || !autoScroll || !videoEnabled || exoPlayer == null || videoIndex == null) {
            exoPlayer?.pause()
            currentMediaUri.value = null
            playbackReady.value = false
            return@LaunchedEffect
        }
        // The player seeks only when the selected clip differs from the loaded one. A loop jump
        // from page 3 to page 7 keeps the same videoIndex, so the clip continues instead of
        // restarting.
        if (currentVideoIndex != videoIndex) {
            currentVideoIndex = videoIndex
            playbackReady.value = false
            exoPlayer.seekTo(videoIndex, 0L)
        }
        // Setting the URI here lets showVideo become true on the centred card. onPreviewShown
        // later writes the same value.
        currentMediaUri.value = dramas[realIndex].highlightCover
        exoPlayer.playWhenReady = true
    }

    // The listener is re-registered whenever the player or the URI changes, and onDispose removes
    // the old one so callbacks never stack.
    DisposableEffect(player.value, currentMediaUri.value) {
        val exoPlayer = player.value
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Any state other than READY, such as buffering or ended, writes false, and that
                // drop is what releases the video advance effect.
                playbackReady.value = playbackState == Player.STATE_READY
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // A clip that finishes before the last moves the playlist on and may stay ready,
                // so the automatic move counts as the clip's end.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    exoPlayer?.pause()
                    playbackReady.value = false
                }
            }
        }
        exoPlayer?.addListener(listener)
        onDispose {
            exoPlayer?.removeListener(listener)
        }
    }

    // Image pages advance after a fixed delay
    LaunchedEffect(pagerState.currentPage, currentMediaUri.value, isLoading) {
        // A non-null URI means a video page is active, so this timer leaves the advance to
        // playback. Restarting on every page change cancels a pending delay, so a manual swipe
        // restarts the wait, which is 5000 ms by default.
        if (isLoading || currentMediaUri.value != null) return@LaunchedEffect
        delay(autoScrollDelay)
        // The scroll runs in the composition scope, not this effect's scope, so when the page
        // change it causes restarts the effect, the animation is not cancelled midway.
        scope.launch {
            // The modulo matters only on the last looped page. With 12 pages, page 11 targets page
            // 0, and the loop effect then jumps to page 4.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % loopedDramas.size)
        }
    }

    // Video pages advance once playback stops being ready
    LaunchedEffect(
        isPlaybackReady.value,
        currentMediaUri.value,
        pagerState.currentPage,
        isLoading,
        videoEnabledState.value
    ) {
        // The effect arms only after playback has become ready, so a clip that has not started yet
        // cannot trigger an advance.
        if (isLoading || !videoEnabled || !isPlaybackReady.value || currentMediaUri.value == null) {
            return@LaunchedEffect
        }
        // The effect suspends until readiness drops, for example on STATE_ENDED or an automatic
        // playlist transition, and then moves to the next page.
        playbackReady.first { !it }
        scope.launch {
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % loopedDramas.size)
        }
    }

    // Playback pauses during any drag or fling and resumes once the pager settles, but only if a
    // video page is active.
    LaunchedEffect(pagerState.isScrollInProgress, isLoading, videoEnabledState.value) {
        val exoPlayer = player.value ?: return@LaunchedEffect
        if (pagerState.isScrollInProgress || isLoading || !videoEnabled) {
            exoPlayer.pause()
            playbackReady.value = false
        } else if (currentMediaUri.value != null) {
            exoPlayer.play()
            // Readiness is read directly because a player that is already ready fires no
            // state-change callback after play().
            playbackReady.value = exoPlayer.playbackState == Player.STATE_READY
        }
    }

    // Loading or turning previews off also clears the URI, so image-style auto-advance applies to
    // every page meanwhile.
    LaunchedEffect(isLoading, videoEnabledState.value) {
        if (isLoading || !videoEnabled) {
            player.value?.pause()
            currentMediaUri.value = null
        }
    }

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Card size comes from the screen width. At 360 dp the card is 240 wide and 300 tall (width /
    // 0.8), and the side padding is (360 − 240 − 32) / 2 = 44 dp.
    val cardWidth = screenWidthDp * 2 / 3f
    val cardHeight = cardWidth / 0.8f
    val horizontalPadding = (screenWidthDp - cardWidth - 32f) / 2f
    // This is the scale an off-centre card shrinks to, which takes 24 dp off the full width. At a
    // 240 dp card it is 0.9, so neighbours are 216 dp wide.
    val minScale = 1f - 24f / cardWidth

    // The height is the card plus 34 dp: 18 dp of room under the card inside the pager box, then
    // the 12 dp spacer and the 4 dp indicator.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height((34 + cardHeight).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((18 + cardHeight).dp),
            contentAlignment = Alignment.TopCenter
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = horizontalPadding.dp),
                beyondViewportPageCount = 2,
                pageSpacing = 0.dp
            ) { page ->
                val index = page % size
                // This value is the signed distance of this page from the centre, including the
                // scroll fraction. With currentPage 5 and fraction 0.3, page 6 gets −0.7, page 5
                // gets 0.3 and page 4 gets 1.3.
                val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                dramaBannerItem(
                    size = DpSize(cardWidth.dp, cardHeight.dp),
                    minScale = minScale,
                    data = dramas[index],
                    isSelected = page == currentPage,
                    pageOffset = pageOffset,
                    index = index,
                    page = page,
                    itemCount = size,
                    player = player.value,
                    currentMediaUri = currentMediaUri.value,
                    autoPlay = autoScroll,
                    pagerState = pagerState,
                    scope = scope,
                    videoEnabled = videoEnabled,
                    onPreviewShown = { drama, _ -> currentMediaUri.value = drama.highlightCover },
                    onClick = onDramaClick
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The indicator shows the real index, so all three copies of a drama light the same
        // segment.
        pageIndicator(
            count = size,
            selected = currentPage % size,
            modifier = Modifier.padding(bottom = 0.dp)
        )
    }
}

/**
 * The card fills the box width at full size, and its inner box shrinks and fades with distance.
 * Beyond one page of distance the scale stays at minScale and the alpha at 0.7.
 */
@Composable
fun dramaBannerItem(
    size: DpSize,
    minScale: Float,
    data: DramaDetailData,
    isSelected: Boolean,
    pageOffset: Float,
    index: Int,
    page: Int,
    itemCount: Int,
    player: Player?,
    currentMediaUri: String?,
    autoPlay: Boolean,
    pagerState: PagerState,
    scope: CoroutineScope,
    videoEnabled: Boolean,
    onPreviewShown: (DramaDetailData, Int) -> Unit,
    onClick: (DramaDetailData) -> Unit
) {
    val offset = abs(pageOffset)
    // This interpolates between 1 and minScale. With minScale 0.9 and offset 0.5 it gives 0.5 ×
    // 0.1 + 0.9 = 0.95.
    val sizeScale = (1f - min(offset, 1f)) * (1f - minScale) + minScale
    // Despite its name, this value is used as the alpha: 1 at the centre, 0.85 at half a page and
    // 0.7 at one page or more.
    val scale = 0.7f + (0.3f * (1f - min(offset, 1f)))
    val highlightCover = data.highlightCover
    val isImage = isImageUrl(highlightCover)
    val isVideo = isVideoUrl(highlightCover)
    // Video shows only on the centred card, and only after the carousel has set a URI and a player
    // exists, so every other card draws the cover image.
    val showVideo = isSelected && autoPlay && isVideo && currentMediaUri != null && player != null
    // A presentation state exists only while video is shown, and it is passed to the click handler
    // as null otherwise.
    val presentationState = if (showVideo) rememberPresentationState(player!!) else null

    Box(
        modifier = Modifier
            .width(size.width)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(size.width)
                .height(size.height)
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .width(size.width * sizeScale)
                    .height(size.height * sizeScale)
                    .alpha(scale)
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(16.dp))
                    .clickable {
                        if (isSelected || itemCount > 0) {
                            // The handler receives both this card's index and page and the real
                            // index of the centred page, so it gets where the tap landed and what
                            // is centred.
                            HeroBannerClickHandler(isSelected, onClick, data, presentationState, index, pagerState.currentPage % itemCount, scope, pagerState, page)()
                        }
                    },
                contentAlignment = Alignment.BottomCenter
            ) {
                if (showVideo && presentationState != null) {
                    val surfaceModifier = Modifier.resizeWithContentScale(ContentScale.Crop, Size(270f, 480f))
                    // This flag is remembered only while the video branch stays in composition, so
                    // onPreviewShown fires once each time the card starts showing video.
                    val firstShow = remember { mutableStateOf(true) }
                    LaunchedEffect(presentationState.coverSurface, videoEnabled) {
                        // coverSurface turning false means the surface has frames to show. Only
                        // then is the preview reported, and only if previews are still enabled.
                        if (!presentationState.coverSurface && videoEnabled && firstShow.value) {
                            firstShow.value = false
                            onPreviewShown(data, page)
                        }
                    }
                    Box(modifier = Modifier.fillMaxSize()) {
                        System.currentTimeMillis()
                        PlayerSurface(
                            player = player!!,
                            modifier = surfaceModifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(16.dp)),
                            surfaceType = SURFACE_TYPE_SURFACE_VIEW
                        )
                        // The cover image is laid over the surface until the first frame is ready,
                        // so the card never shows an empty surface.
                        if (presentationState.coverSurface) {
                            CoverImage(
                                modifier = Modifier
                                    .matchParentSize()
                                    .clip(RoundedCornerShape(16.dp)),
                                url = data.coverProxy720,
                                title = data.title ?: "",
                                tag = "popular_carousel_banner",
                                index = index,
                                id = data.uniqueId,
                                name = data.title,
                            )
                        }
                    }
                } else {
                    val currentTitle = data.title ?: ""

                    // The highlight is used only when it is an image URL. A video highlight or a
                    // null one falls back to coverProxy720.
                    CoverImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(16.dp)),
                        url = if (!isImage || highlightCover == null) data.coverProxy720 else highlightCover,
                        title = currentTitle,
                        tag = "popular_carousel_banner",
                        index = index,
                        id = data.uniqueId,
                        name = data.title,
                    )
                }
                // The gradient and the text block are drawn only on the centred card, over its
                // bottom 120 dp.
                if (isSelected) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))
                                )
                            )
                            .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                    )
                    val contentAlpha by animateFloatAsState(
                        targetValue = if (isSelected) 1f else 0f,
                        animationSpec = tween(300),
                        label = "content_alpha"
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(contentAlpha)
                            .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 30.dp)
                            .align(Alignment.BottomCenter),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val currentTitle = data.title ?: ""
                        Text(
                            text = currentTitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFFAFAFA),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.headlineSmall.copy(
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 20.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // At most the first two category names are shown, and a null category list
                        // shows no chips.
                        val tags = data.category?.map { it.name }?.take(2) ?: emptyList()
                        if (tags.isNotEmpty()) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.Start),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                for (tag in tags) {
                                    tagChip(text = tag)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This 36 dp button strip sits in the space below the centred card. Its click passes this
        // card's index as both the card index and the centred index.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .clickable { if (isSelected) HeroBannerClickHandler(true, onClick, data, presentationState, index, index, scope, pagerState, page)() }
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                emptyState(Modifier)
            }
        }
    }
}

@Composable
fun pageIndicator(count: Int, selected: Int, modifier: Modifier) {
    // The indicator is a fixed 72 dp track split into count equal segments. With 4 dramas each
    // segment is 18 dp, and only the selected one is filled white.
    Box(
        modifier = modifier
            .width(72.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(Color.White.copy(alpha = 0.24f))
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            for (i in 0 until count) {
                selectionDot(
                    selected = i == selected,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }
    }
}

@Composable
fun selectionDot(
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // The selected segment is filled white and the others stay transparent, so the translucent
    // track shows through them.
    Box(
        modifier = modifier.background(
            if (selected) Color.White else Color.Transparent,
            RoundedCornerShape(2.dp)
        )
    )
}

@Composable
fun emptyState(
    modifier: Modifier = Modifier
) {
    // This is a white pill that wraps its content, with 36 dp of horizontal padding around an icon
    // and a single-line label taken from resources.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(36.dp)
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 36.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(2131231160),
                contentDescription = null,
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(2131951899),
                color = Color.Black,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp
                )
            )
        }
    }
}

@Composable
fun tagChip(text: String) {
    // This draws one small bordered label. Long names are cut to one line with an ellipsis.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.24f), RoundedCornerShape(4.dp))
            .border(0.5.dp, Color(0xFF616161), RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp)
    ) {
        Text(
            text = text,
            color = Color(0xFFFAFAFA),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.caption.copy(fontSize = 10.sp, lineHeight = 14.sp)
        )
    }
}

/**
 * The check is a case-insensitive substring match anywhere in the URL, so a query string or a
 * folder name containing ".png" also counts. Null or blank input returns false.
 */
fun isImageUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) return false
    val lower = url.lowercase()
    return lower.contains(".jpg") || lower.contains(".jpeg") ||
            lower.contains(".png") || lower.contains(".webp") ||
            lower.contains(".gif")
}

/**
 * This uses the same substring rule, so "clip.MP4?x=1" counts as a video. The carousel relies on
 * it to filter covers for both the playlist and the index map.
 */
fun isVideoUrl(url: String?): Boolean {
    if (url.isNullOrBlank()) return false
    val lower = url.lowercase()
    return lower.contains(".mp4") || lower.contains(".m3u8") ||
            lower.contains(".mkv") || lower.contains(".webm") ||
            lower.contains(".avi")
}
