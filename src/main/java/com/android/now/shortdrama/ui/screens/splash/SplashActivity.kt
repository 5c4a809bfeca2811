/*
 * Runs the app's launch screen: it installs the system splash screen outside API 31 and 32, asks
 * each content repository to preload, and then shows Compose content that moves from a centred
 * logo to a promotion page with a gradient title and a progress bar. Two remembered states in
 * SplashContent drive the flow. phase picks which screen is drawn, and isVisible is set through
 * the onFinished callback handed down to PromotionContent. Both are keys of the navigation effect,
 * so each change to either one runs SplashNavigationCoroutine again. The splash-screen install and
 * the edge-to-edge setup come before super.onCreate, and the preload requests come before
 * setContent.
 */
package com.android.now.shortdrama.ui.screens.splash

import analytics.AnalyticsHub
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import base.ActivityAdHost
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.AppRepositories
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.ui.screens.main.home.MessageSupplier
import com.android.now.tellato.ui.screens.splash.AdConsentWaitCoroutine
import com.android.now.tellato.ui.screens.splash.ProgressAnimationCoroutine
import com.android.now.tellato.ui.screens.splash.PromotionStateDelayCoroutine
import com.android.now.tellato.ui.screens.splash.SplashNavigationCoroutine
import com.android.now.tellato.ui.screens.splash.VisibilityDelayCoroutine
import kotlinx.coroutines.launch
import theme.LocalAppTypography

class SplashActivity : ActivityAdHost() {

    // the splash screen API is not installed on API 31 and 32
    private val isAndroid12Range =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2
    /**
     * Stays null on API 31 and 32 because installSplashScreen is skipped there, so the
     * exit-listener block in onCreate does nothing on those versions.
     */
    private var callbackAdapter: SplashScreen? = null

    /**
     * Default stops for SplashText's gradient, running from the first colour at the start offset
     * to the second at the end offset.
     */
    private val gradientColors = listOf(
        Color(0xFFD40D4A),
        Color(0xFFFF8661),
    )
    /** How long the splash bar runs: remote config's drama_splash_wait_timeout, in ms. */
    val preloadDuration: Lazy<Long> = lazy { MessageSupplier(24).invoke() as Long }

    private val supplier by lazy {
        AppRepositories.promotionRepository.value
    }

    /**
     * The order matters here: installSplashScreen must run before super.onCreate, as the AndroidX
     * splash-screen library requires, and the preloads are requested before any content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!isAndroid12Range) {
            callbackAdapter = installSplashScreen()
        }
        // Both system bars get the dark style on black, which matches the black background of the
        // promotion page.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK),
            navigationBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK),
        )
        super.onCreate(savedInstanceState)
        // Setting an exit listener hands removal of the system splash view to the app; calling
        // remove() at once ends it with no custom exit animation.
        callbackAdapter?.let { adapter ->
            adapter.setOnExitAnimationListener { provider ->
                provider.remove()
            }
        }

        lifecycleScope.launch {
        }

        // This tag is logged again after the requests, so the two entries bracket the calls to
        // startPreload.
        AnalyticsHub.tag("s_Preload")
        AnalyticsHub.debug { "preload start" }

        // Each startPreload(false) is called in this fixed order; the anime repository is included
        // only if the feature flag's value is true at this moment, since it is read once and not
        // observed.
        with(AppRepositories) {
            promotionRepository.value.startPreload(false)
            homeRepository.value.startPreload(false)
            rankingRepository.value.startPreload(false)
            if (animeFeature.enabled.value) {
                animeRepository.value.startPreload(false)
                AnalyticsHub.tag("s_Anime")
                AnalyticsHub.info { "anime preload started" }
            }
            newReleaseRepository.value.startPreload(false)
            categoryRepository.value.startPreload(false)
        }

        AnalyticsHub.tag("s_Preload")
        AnalyticsHub.info { "preload requested" }

        setContent {
            SplashContent(contentPadding = PaddingValues(0.dp))
        }
    }

    /**
     * Holds the two states that drive the splash flow. They use remember rather than
     * rememberSaveable, so an activity recreation starts again from INITIAL with isVisible false.
     */
    @Composable
    private fun SplashContent(contentPadding: PaddingValues) {
        val phase = remember { mutableStateOf(SplashPhase.INITIAL) }
        val isVisible = remember { mutableStateOf(false) }

        // The ad consent flow gets up to 3 s first; then the phase moves to PROMOTION 200 ms
        // later, so the INITIAL logo shows until then.
        LaunchedEffect(Unit) {
            // This call runs before the phase step in the same effect, so the phase step can only
            // follow it.
            AdConsentWaitCoroutine(this@SplashActivity).invoke(this)
            PromotionStateDelayCoroutine(phase)
        }

        // The effect re-runs whenever either key changes. Once onFinished has set isVisible, which
        // follows the end of the progress, the main screen starts and the splash finishes, so
        // Back does not return to it.
        LaunchedEffect(isVisible.value, phase.value) {
            SplashNavigationCoroutine(this@SplashActivity, isVisible, phase).invoke(this)
        }

        // The when covers both enum entries, so adding a phase without a branch here fails to
        // compile.
        when (phase.value) {
            SplashPhase.INITIAL -> {
                SplashLogo()
            }

            SplashPhase.PROMOTION -> {
                // The lambda only sets isVisible; the navigation effect keyed on it does the rest.
                PromotionScreen(contentPadding, { isVisible.value = true })
            }
        }
    }

    /**
     * Lays out a black full-screen page. A 500dp header holds a cropped background image, an icon,
     * the gradient title and a grey subtitle. A weighted spacer pushes the progress bar to the
     * bottom, leaving a 32dp gap below it.
     */
    @Composable
    private fun PromotionScreen(contentPadding: PaddingValues, onFinished: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .background(Color.Black)
        ) {
            // It is drawn first, so it sits beneath the Column. The aspect ratio is width over
            // height, so a 360dp-wide screen gives a 320dp-tall image.
            Image(
                painter = painterResource(2131755029),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.125f)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillHeight,
            )
            Column(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth()
                        .height(500.dp)
                ) {
                    Image(
                        painter = painterResource(2131755080),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 32.dp, top = 93.dp, end = 32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(2131755081),
                            contentDescription = null,
                            modifier = Modifier.size(200.dp),
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        SplashText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                            text = stringResource(2131951898),
                            textStyle = LocalAppTypography.current.headline,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(2131952376),
                            color = Color(0xFF9E9E9E),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // It takes all height left after the 40dp top padding and the 500dp header, so the
                // progress bar stays at the bottom whatever the screen height.
                Spacer(modifier = Modifier.weight(1f))
                PromotionContent(onFinished)
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

    /**
     * Shows the animated progress bar and reports completion through onFinished. loader defaults
     * to the promotion repository, and its progressState flow is collected as Compose state.
     */
    @Composable
    private fun PromotionContent(
        onFinished: () -> Unit,
        loader: DramaListRepository = AppRepositories.promotionRepository.value,
    ) {
        val isVisible = remember { mutableStateOf(false) }
        val timelineProgress = remember { mutableStateOf(0f) }
        // Kept across recompositions and passed to ProgressAnimationCoroutine along with the other
        // states.
        val hasNotifiedCompleted = remember { mutableStateOf(false) }
        val isProgressShown = remember { mutableStateOf(false) }
        val loadState = loader.progressState.collectAsState()
        // This is the value read in this composition only, while loadState stays the live State;
        // both are handed to the progress coroutine.
        val progressState = loadState.value

        // The bar starts hidden and becomes visible 100 ms after the first composition so that
        // AnimatedVisibility plays its enter transition. Starting it visible would skip the slide
        // and fade.
        LaunchedEffect(Unit) {
            VisibilityDelayCoroutine(isVisible)
        }

        // Runs the progress over the preload time once the bar became visible, then leaves the
        // page; the promotion list finishing its load ends the progress early.
        LaunchedEffect(isVisible.value) {
            // The effect also runs on first composition, when isVisible is false, so this guard
            // keeps the progress from starting before the bar is shown.
            if (isVisible.value) {
                isProgressShown.value = true
                ProgressAnimationCoroutine(
                    this@SplashActivity, onFinished, isVisible, loadState, timelineProgress, progressState, hasNotifiedCompleted
                )
            }
        }

        // initialOffsetY = { it } starts the bar one full height below its place. The + runs the
        // 400 ms slide and the 400 ms fade together.
        AnimatedVisibility(
            visible = isVisible.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                initialOffsetY = { it },
            ) + fadeIn(animationSpec = tween(durationMillis = 400)),
        ) {
            // The lambda form reads timelineProgress when the bar draws, and the value is expected
            // to run from 0f to 1f.
            LinearProgressIndicator(
                progress = { timelineProgress.value },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    /**
     * Draws centred text filled with a linear gradient whose end points are the text's own
     * measured size in pixels. Before the first measurement, the size is IntSize.Zero and both
     * points sit at (0,0), so the gradient only takes shape after onSizeChanged reports.
     */
    @Composable
    private fun SplashText(
        modifier: Modifier,
        text: String,
        colors: List<Color> = gradientColors,
        textStyle: TextStyle,
        direction: SlideDirection = SlideDirection.LeftToRight,
    ) {
        val textSize = remember { mutableStateOf(IntSize.Zero) }
        // The points are recomputed only when the size or the direction changes. For a 300x60 px
        // text, TL2BR gives (0,0) to (300,60) and BL2TR gives (0,60) to (300,0).
        val (start, end) = remember(textSize.value, direction) {
            val width = textSize.value.width.toFloat()
            val height = textSize.value.height.toFloat()
            when (direction) {
                SlideDirection.LeftToRight -> Offset(0f, 0f) to Offset(width, 0f)

                SlideDirection.TopToBottom -> Offset(0f, 0f) to Offset(0f, height)

                SlideDirection.TL2BR -> Offset(0f, 0f) to Offset(width, height)

                SlideDirection.BL2TR -> Offset(0f, height) to Offset(width, 0f)
            }
        }
        val gradientTransform = Brush.linearGradient(
            colors,
            start = start,
            end = end
        )
        Text(
            text = text,
            modifier = modifier.onSizeChanged { textSize.value = it },
            textAlign = TextAlign.Center,
            style = textStyle.copy(
                brush = gradientTransform
            )
        )
    }

    /**
     * Shown for the whole INITIAL phase: the launcher foreground at 288dp, centred, with no
     * background of its own.
     */
    @Composable
    private fun SplashLogo() {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.mipmap.ic_launcher_foreground),
                contentDescription = null,
                modifier = Modifier
                    .size(288.dp)
                    .align(Alignment.Center),
            )
        }
    }

    /**
     * The phase only advances from INITIAL to PROMOTION, and its value is a key of the navigation
     * effect in SplashContent.
     */
    enum class SplashPhase {
        INITIAL,      // only splash logo
        PROMOTION,    // promotion page with loading progress
    }

    /**
     * The unit offsets noted beside each entry are scaled by the measured text width and height in
     * SplashText.
     */
    enum class SlideDirection {
        LeftToRight,      // l->r (0,0) ~ (1,0)
        TopToBottom,      // t->b (0,0) ~ (0,1)
        TL2BR,            // tl->br (0,0) ~ (1,1)
        BL2TR,            // bl->tr (0,1) ~ (1,0)
    }
}
