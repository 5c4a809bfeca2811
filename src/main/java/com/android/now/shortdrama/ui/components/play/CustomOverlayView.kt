/*
 * Builds its whole view tree in code in init. It has a back button at the top left, a centred
 * progress label, and a bottom column of texts, watch box, seek bar and action row. It also has
 * two bottom menus, each over its own dimming mask. Most clicks go to listener objects that carry
 * this view and a number, and the companion's static handlers do the work, mostly by sending
 * "reset", "hiding" or "showing" to onUserInteraction and then calling a page callback. The page
 * binds a drama through bindItemData, which calls refresh, and feeds progress through
 * onProgressChanged. configure decides which controls belong to the feed or the player layout.
 */
package com.android.now.shortdrama.ui.components.play

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.repository.DramaResControl
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.android.now.tellato.ui.view.SmartSeekBar
import com.ss.ttvideoengine.Resolution
import display.SourceUtils
import kotlin.jvm.internal.Ref

/**
 * The controls laid over a playing episode: the drama's title, episode and synopsis, a seek bar
 * with its time label, speed and resolution menus (player screen), and the watch box that opens
 * the full drama (feed). It plays nothing itself: every action goes out through the callbacks the
 * page sets. from is "player" on the drama player and "feed" in the For You feed.
 */
class CustomOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), PSSDK.IControlView {

    /**
     * Written only by configure. The init call passes the current value back, so it stays "feed"
     * until configure or applyShareVisibilityState supplies another.
     */
    var from: String = "feed"
    var drama: DramaDetailData? = null
    /** 1-based episode shown by the overlay. */
    var episode: Int = 1
    /**
     * episodeNumber and isLocked are read-only views of episode and locked, and always equal them.
     */
    val episodeNumber: Int get() = episode
    /** While locked the overlay ignores taps on its controls. */
    var locked: Boolean = false
    val isLocked: Boolean get() = locked
    /**
     * While true, onProgressChanged drops player updates so they do not move the thumb under the
     * user's finger; reset clears it.
     */
    var isSeeking: Boolean = false
    /**
     * Mirrors isForYouTab from configure, and gates the watch-box animation in onPlayStarted.
     */
    var watchBoxEnabled: Boolean = false
    /**
     * Changed only through setSpeed, so the speed label and menu highlight stay in step with it;
     * resolution is kept the same way by setResolution.
     */
    var playbackSpeed: Float = 1.0f
        private set
    var resolution: Resolution = Resolution.SuperHigh
        private set
    /** A page that seeks its own player directly (the feed's play fragment). */
    var playerFragment: com.bytedance.sdk.shortplay.api.ShortPlayFragment? = null

    /**
     * Receives "reset", "hiding" or "showing" from the handlers; the page decides what each means.
     */
    @JvmField var onUserInteraction: ((String) -> Unit)? = null
    @JvmField var onDramaClick: ((DramaDetailData?) -> Unit)? = null
    @JvmField var onWatchClick: ((DramaDetailData?) -> Unit)? = null
    @JvmField var onEpisodesClick: ((DramaDetailData?) -> Unit)? = null
    @JvmField var onSynopsisClick: (() -> Unit)? = null
    @JvmField var onSeekRequest: ((Int) -> Unit)? = null
    /**
     * Receives the 1-based target episode from playNextEpisode or playPreviousEpisode, always
     * within 1 to dramaCount.
     */
    @JvmField var onEpisodeChanged: ((Int) -> Unit)? = null
    /**
     * Called by refresh with the episode just shown, on every refresh.
     */
    @JvmField var onBind: ((Int) -> Unit)? = null
    @JvmField var onBackClick: (() -> Unit)? = null
    @JvmField var onSpeedChanged: ((Float) -> Unit)? = null
    @JvmField var onResolutionChanged: ((Resolution) -> Unit)? = null
    @JvmField var onExpandDescClick: (() -> Unit)? = null

    /**
     * The views are public vals assigned once in init; the static handlers reach them through the
     * overlay, for example controls.
     */
    val controls: LinearLayout
    val tvTitle: TextView
    val tvEpisode: TextView
    val tvDesc: TextView
    val tvSynopsis: TextView
    val seekBar: SeekBar
    val tvProgress: TextView
    val backAction: TextView
    val speedAction: TextView
    val resolutionAction: TextView
    val moreAction: TextView
    val llEpisodesWatchBox: LinearLayout
    val tvEpisodesWatchTitle: TextView
    val vSpeedMenuMask: View
    val llSpeedMenu: LinearLayout
    val vResolutionMenuMask: View
    val llResolutionMenu: LinearLayout

    init {
        // A tap on the overlay's empty area goes to a listener holding number 0.
        setOnClickListener(OverlayClickListener(0))
        // dp converts density-independent pixels for this context, and text builds the shared
        // white label, which is optionally bold.
        val dp = { v: Int -> SourceUtils.dpToPx(context, v) }
        fun text(size: Float, bold: Boolean = false) = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = size
            if (bold) typeface = Typeface.DEFAULT_BOLD
        }

        backAction = text(16f, true).apply {
            text = "<"
            setPadding(dp(16), dp(12), dp(16), dp(12))
            setOnClickListener { if (!locked) onBackClick?.invoke() }
        }
        addView(backAction, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))

        tvProgress = text(20f, true).apply { visibility = View.GONE }
        addView(tvProgress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        controls = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), 0, dp(72), dp(12))
        }
        // The OverlayClickListener2 instances differ only in the number they carry along with this
        // view.
        tvTitle = text(16f, true).apply { setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 0)) }
        tvEpisode = text(13f)
        tvDesc = text(13f).apply {
            maxLines = 2
            // The description is capped at two lines; tvSynopsis below holds the same text without
            // that cap.
            setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 8))
        }
        tvSynopsis = text(13f).apply {
            visibility = View.GONE
            setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 9))
        }
        llEpisodesWatchBox = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_episode_watch_button)
            setPadding(dp(12), dp(8), dp(12), dp(8))
            setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 1))
        }
        tvEpisodesWatchTitle = text(14f, true)
        llEpisodesWatchBox.addView(tvEpisodesWatchTitle)
        // The seek listener gets this view and a fresh Ref.IntRef, a mutable int holder owned by
        // that one listener.
        seekBar = SmartSeekBar(context, null).apply { setOnSeekBarChangeListener(ProgressSeekListener(this@CustomOverlayView, Ref.IntRef())) }
        val actions = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        speedAction = text(13f).apply { setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 3)) }
        resolutionAction = text(13f).apply { setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 2)) }
        moreAction = text(13f).apply {
            text = context.getString(R.string.episodes)
            setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 16))
        }
        // The row order is episodes, speed, resolution, and each has 20 dp right padding as
        // spacing.
        for (v in listOf(moreAction, speedAction, resolutionAction)) {
            v.setPadding(0, dp(8), dp(20), dp(8))
            actions.addView(v)
        }
        // Column order from top to bottom is title, episode, description, synopsis, watch box,
        // seek bar, actions; setSynopsisVisible swaps description and synopsis.
        for (v in listOf(tvTitle, tvEpisode, tvDesc, tvSynopsis, llEpisodesWatchBox, seekBar, actions)) controls.addView(v)
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        vSpeedMenuMask = View(context).apply {
            // The mask is black at alpha 0x66, about 40 percent, dimming the page behind an open
            // menu.
            setBackgroundColor(0x66000000)
            visibility = View.GONE
            setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 4))
        }
        // A row's index maps back into SPEEDS. For example, row 3 gives 1.5f and the label "1.5x".
        // A pick updates the label and highlight, reports the speed, then fades the menu out.
        llSpeedMenu = menu(SPEEDS.map { "${it}x" }) { setSpeed(SPEEDS[it]); onSpeedChanged?.invoke(SPEEDS[it]); hideSpeedMenu() }
        vResolutionMenuMask = View(context).apply {
            setBackgroundColor(0x66000000)
            visibility = View.GONE
            setOnClickListener(OverlayClickListener2(this@CustomOverlayView, 5))
        }
        // Works the same way as the speed menu; for example, row 0 gives High, shown as "540P".
        llResolutionMenu = menu(RESOLUTIONS.map { label(it) }) {
            setResolution(RESOLUTIONS[it]); onResolutionChanged?.invoke(RESOLUTIONS[it]); hideResolutionMenu()
        }
        // These are added after controls, so masks and menus draw above them. Each mask is added
        // before its menu, so the menu sits on top of its own mask.
        addView(vSpeedMenuMask, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(llSpeedMenu, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(vResolutionMenuMask, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(llResolutionMenu, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Sets the starting labels and highlights 1.0x and 720P.
        setSpeed(1.0f)
        setResolution(Resolution.SuperHigh)
        // Starts in the feed layout: player actions hidden and the watch box shown.
        configure(from, false, true)
    }

    /**
     * Menus start gone. Because the panel has its own click listener, taps on the panel are
     * consumed there instead of reaching the overlay below.
     */
    private fun menu(items: List<String>, onPick: (Int) -> Unit) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.parseColor("#212121"))
        visibility = View.GONE
        setOnClickListener(OverlayClickListener(1))
        // Row i calls onPick(i), so the item order must match SPEEDS or RESOLUTIONS.
        items.forEachIndexed { i, item ->
            addView(TextView(context).apply {
                text = item
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(0, SourceUtils.dpToPx(context, 14), 0, SourceUtils.dpToPx(context, 14))
                setOnClickListener { onPick(i) }
            })
        }
    }

    /**
     * Sets where the overlay is shown. showPlayerActions shows back, speed and resolution (the
     * player screen); isForYouTab shows the watch box that opens the full drama (the feed).
     */
    fun configure(from: String, showPlayerActions: Boolean, isForYouTab: Boolean) {
        this.from = from
        // One flag shows or hides back, speed and resolution together.
        val player = if (showPlayerActions) View.VISIBLE else View.GONE
        backAction.visibility = player
        speedAction.visibility = player
        resolutionAction.visibility = player
        llEpisodesWatchBox.visibility = if (isForYouTab) View.VISIBLE else View.GONE
        watchBoxEnabled = isForYouTab
    }

    /**
     * Same as configure, with isUsdForYouTab passed as showPlayerActions.
     */
    fun applyShareVisibilityState(sourceOrigin: String, isUsdForYouTab: Boolean, isForYouTab: Boolean) =
        configure(sourceOrigin, isUsdForYouTab, isForYouTab)

    fun setOnUserInteraction(listener: ((String) -> Unit)?) { onUserInteraction = listener }
    fun setOnBindListener(listener: ((Int) -> Unit)?) { onBind = listener }
    fun setHandleProgressChange(listener: ((Int) -> Unit)?) { onSeekRequest = listener }
    fun setOnBackClick(listener: (() -> Unit)?) { onBackClick = listener }
    fun setOnSpeedChanged(listener: ((Float) -> Unit)?) { onSpeedChanged = listener }
    fun setOnResolutionChanged(listener: ((Resolution) -> Unit)?) { onResolutionChanged = listener }
    fun setOnExpandDescClick(listener: (() -> Unit)?) { onExpandDescClick = listener }
    fun setOnEpisodesClick(listener: ((DramaDetailData?) -> Unit)?) { onEpisodesClick = listener }
    fun setOnWatchClick(listener: ((DramaDetailData?) -> Unit)?) { onWatchClick = listener }

    /** The SDK's page binds its drama here; seeks then go to that page. */
    override fun bindItemData(fragment: ShortPlayFragment, shortPlay: ShortPlay, index: Int) {
        // All fields are set before refresh, which reads them and then calls onBind.
        playerFragment = fragment
        drama = DramaResControl.toDramaDetail(shortPlay)
        episode = index
        refresh()
    }

    /** Shows the drama and episode now set, and tells onBind which episode it is. */
    fun refresh() {
        val d = drama
        // With no drama, the title and description are empty, but the episode number still shows.
        tvTitle.text = d?.title ?: ""
        tvEpisode.text = context.getString(R.string.episode_number, episode)
        tvDesc.text = d?.description ?: ""
        tvSynopsis.text = d?.description ?: ""
        tvEpisodesWatchTitle.text = context.getString(R.string.watch_full_drama)
        onBind?.invoke(episode)
    }

    /** Back to a fresh page: progress cleared, menus and synopsis closed, controls shown. */
    fun reset() {
        // Clears isSeeking so player progress is accepted again.
        isSeeking = false
        seekBar.progress = 0
        tvProgress.visibility = View.GONE
        // Menus and masks are hidden at once here, without the fade that hideSpeedMenu and
        // hideResolutionMenu use.
        llSpeedMenu.visibility = View.GONE
        vSpeedMenuMask.visibility = View.GONE
        llResolutionMenu.visibility = View.GONE
        vResolutionMenuMask.visibility = View.GONE
        setSynopsisVisible(false)
        controls.visibility = View.VISIBLE
    }

    fun setSpeed(speed: Float) {
        playbackSpeed = speed
        speedAction.text = "${speed}x"
        // indexOf returns -1 for a speed not in SPEEDS, and then no row is highlighted; 1.0f
        // highlights row 1.
        markSelected(llSpeedMenu, SPEEDS.indexOf(speed))
    }

    /**
     * Same as setSpeed, so onSpeedChanged is not called; updateResolution likewise skips
     * onResolutionChanged.
     */
    fun updateSpeed(speed: Float) = setSpeed(speed)

    fun setResolution(resolution: Resolution) {
        this.resolution = resolution
        resolutionAction.text = label(resolution)
        markSelected(llResolutionMenu, RESOLUTIONS.indexOf(resolution))
    }

    fun updateResolution(resolution: Resolution) = setResolution(resolution)

    private fun markSelected(menu: LinearLayout, selected: Int) {
        // Every menu child is a TextView because menu builds them that way; a selected value of -1
        // turns every row white.
        for (i in 0 until menu.childCount) {
            (menu.getChildAt(i) as TextView).setTextColor(if (i == selected) Color.parseColor("#E53067") else Color.WHITE)
        }
    }

    /**
     * Highlights the current value's row; the visibility of the menu and its mask is left to the
     * caller, as in showResolutionMenu.
     */
    fun showSpeedMenu() = markSelected(llSpeedMenu, SPEEDS.indexOf(playbackSpeed))

    fun showResolutionMenu() = markSelected(llResolutionMenu, RESOLUTIONS.indexOf(resolution))

    fun hideSpeedMenu() {
        // Panel and mask fade to alpha 0 over 100 ms, and end runnables carrying this view and a
        // number run after each fade.
        llSpeedMenu.animate().alpha(0f).setDuration(100).withEndAction(OverlayViewRunnable(this, 0)).start()
        vSpeedMenuMask.animate().alpha(0f).setDuration(100).withEndAction(OverlayViewRunnable(this, 4)).start()
    }

    fun hideResolutionMenu() {
        llResolutionMenu.animate().alpha(0f).setDuration(100).withEndAction(OverlayViewRunnable(this, 3)).start()
        vResolutionMenuMask.animate().alpha(0f).setDuration(100).withEndAction(OverlayViewRunnable(this, 2)).start()
    }

    /**
     * Synopsis and description are exclusive: exactly one of them is visible.
     */
    fun setSynopsisVisible(visible: Boolean) {
        tvSynopsis.visibility = if (visible) View.VISIBLE else View.GONE
        tvDesc.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /** Progress of the playing episode, in seconds. Ignored while the user drags the bar. */
    fun onProgressChanged(position: Int, duration: Int) {
        if (isSeeking) return
        // max is set only when the duration changes. For example, a 90-second episode sets max to
        // 90 once, and later calls move progress within 0 to 90.
        if (seekBar.max != duration) seekBar.max = duration
        seekBar.progress = position
    }

    /** A new episode began: the bar starts over and, in the feed, the watch box is stressed. */
    fun onPlayStarted() {
        seekBar.progress = 0
        // The watch box is animated only in the feed layout, on each play start.
        if (watchBoxEnabled) watchBoxAnimation(this)
    }

    companion object {
        /**
         * Menu rows are built from these lists in order, and indexOf on them picks the highlight,
         * so lists, menus and labels must stay in step.
         */
        val SPEEDS = listOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
        val RESOLUTIONS = listOf(Resolution.High, Resolution.SuperHigh, Resolution.ExtremelyHigh)

        /**
         * Any other Resolution shows "480P"; setResolution accepts it, but no menu row is
         * highlighted.
         */
        fun label(resolution: Resolution) = when (resolution) {
            Resolution.ExtremelyHigh -> "1080P"
            Resolution.SuperHigh -> "720P"
            Resolution.High -> "540P"
            else -> "480P"
        }

        /** A tap on the overlay's empty area shows or hides its controls. */
        @JvmStatic
        fun handleOverlayClick(view: View) {
            // The view is cast without a check, so this handler must only be given a
            // CustomOverlayView.
            val overlay = view as CustomOverlayView
            // A locked overlay ignores background taps entirely.
            if (overlay.locked) return
            // Visible controls are hidden and reported as "hiding"; hidden ones are shown and
            // reported as "showing".
            if (overlay.controls.visibility == View.VISIBLE) {
                hideControls(overlay)
                overlay.onUserInteraction?.invoke("hiding")
            } else {
                overlay.controls.visibility = View.VISIBLE
                overlay.onUserInteraction?.invoke("showing")
            }
        }

        /** Taps on an open menu panel stay in the panel. */
        @JvmStatic
        fun handlePanelClick(view: View) {
        }

        @JvmStatic
        fun hideControls(overlay: CustomOverlayView) {
            overlay.controls.visibility = View.GONE
        }

        @JvmStatic
        fun closeOverlay(overlay: CustomOverlayView) {
            overlay.onUserInteraction?.invoke("reset")
            hideControls(overlay)
        }

        /** While dragging the bar grows to scale times its height. */
        @JvmStatic
        fun showSeekProgress(overlay: CustomOverlayView, seekBar: SeekBar, scale: Float) {
            // Only the bar's vertical scale changes; 2f doubles its drawn height and 1f restores
            // it.
            seekBar.scaleY = scale
        }

        @JvmStatic
        fun openEpisodeList(overlay: CustomOverlayView) {
            overlay.onUserInteraction?.invoke("reset")
            overlay.onEpisodesClick?.invoke(overlay.drama)
        }

        @JvmStatic
        fun playNextEpisode(overlay: CustomOverlayView) {
            overlay.onUserInteraction?.invoke("reset")
            // Without a drama the total is 1, so nothing happens. At episode 9 of 10 it asks for
            // 10; at 10 of 10 nothing happens.
            val total = overlay.drama?.dramaCount ?: 1
            if (overlay.episode < total) overlay.onEpisodeChanged?.invoke(overlay.episode + 1)
        }

        @JvmStatic
        fun playPreviousEpisode(overlay: CustomOverlayView) {
            overlay.onUserInteraction?.invoke("reset")
            // Episode 1 has no previous episode; any later one asks for episode minus 1.
            if (overlay.episode > 1) overlay.onEpisodeChanged?.invoke(overlay.episode - 1)
        }

        /** Favourite and collect are one state, kept by the collect button beside the overlay. */
        @JvmStatic
        fun toggleFavorite(overlay: CustomOverlayView) = toggleCollect(overlay)

        @JvmStatic
        fun toggleCollect(overlay: CustomOverlayView) {
            overlay.onUserInteraction?.invoke("reset")
            // The collect button is a sibling in the same parent; with no ViewGroup parent nothing
            // happens. performClick runs each CustomCollectView sibling's toggle.
            val parent = overlay.parent as? android.view.ViewGroup ?: return
            for (i in 0 until parent.childCount) (parent.getChildAt(i) as? CustomCollectView)?.performClick()
        }

        @JvmStatic
        fun shareDrama(overlay: CustomOverlayView) {
            overlay.onUserInteraction?.invoke("reset")
            // CustomShareView.share gets the context, the drama (which may be null) and the
            // episode.
            CustomShareView.share(overlay.context, overlay.drama, overlay.episode)
        }

        /** A report goes out as an e-mail draft naming the drama and episode. */
        @JvmStatic
        fun reportDrama(overlay: CustomOverlayView) {
            overlay.onUserInteraction?.invoke("reset")
            // Without a drama no report is made.
            val d = overlay.drama ?: return
            // A bare "mailto:" leaves the recipients to the mail app. The subject names the title,
            // uniqueId and episode, and FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity
            // context.
            val intent = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Report: ${d.title} (${d.uniqueId}) EP ${overlay.episode}")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // runCatching swallows the failure when no app handles mailto, so the tap then does
            // nothing visible.
            runCatching { overlay.context.startActivity(intent) }
        }
    }
}
