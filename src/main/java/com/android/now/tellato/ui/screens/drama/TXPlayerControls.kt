/*
 * Builds one player page for a RecyclerView entirely in code. A weighted frame stacks the video
 * surface, touch layer, play icon, cover, overlay, three side buttons, loading view and error
 * view; a fixed 50dp frame is added after it. The activity supplies the shared player, the initial
 * speed and resolution, and the lists that hold the overlay and collect view by weak reference.
 * Callers use showPlayer when an item starts, setPlaying to pause or resume, and
 * setLoadingAndErrorVisible as loading or errors change. The cover stays up until loading is
 * reported false.
 */
package com.android.now.tellato.ui.screens.drama

import analytics.AnalyticsHub
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.now.tellato.ui.components.play.CustomCollectView
import com.android.now.tellato.ui.components.play.CustomEpisodesView
import com.android.now.tellato.ui.components.play.CustomErrorView
import com.android.now.tellato.ui.components.play.CustomLoadingView
import com.android.now.tellato.ui.components.play.CustomOverlayView
import com.android.now.tellato.ui.components.play.CustomShareView
import com.tencent.rtmp.ui.TXCloudVideoView
import display.SourceUtils
import java.lang.ref.WeakReference

class TXPlayerControls(
    val activity: TXDramaPlayActivity,
    itemView: LinearLayout
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val VIEW_TYPE_PLAYER = 0
    }

    /**
     * This is the fixed 50dp frame added to itemView after the weighted frame. The constructor
     * adds no children to it; every player view goes into the weighted frame.
     */
    val playerFrame: FrameLayout
    val videoView: TXCloudVideoView
    val playIcon: ImageView
    val coverView: ImageView
    val overlayView: CustomOverlayView
    val collectView: CustomCollectView
    val episodesView: CustomEpisodesView
    val shareView: CustomShareView
    val loadingView: CustomLoadingView
    val errorView: CustomErrorView
    var isControlsShown: Boolean = false
    /**
     * Within this class, isPaused and the play icon change together: isPaused is true exactly when
     * setPlaying(false) last left the icon visible, and showPlayer clears both.
     */
    var isPaused: Boolean = false

    /**
     * Every field is assigned in this block, so each view exists before any method below can run.
     */
    init {
        val analyticsHub = AnalyticsHub
        analyticsHub.tag("s_speed")
        val playerMessages = PlayerMessages(10)
        analyticsHub.info(playerMessages)
        val context = itemView.context
        // -1 is LayoutParams.MATCH_PARENT, which is reused for every full-size child.
        val matchParent = -1
        val weightParams = LinearLayout.LayoutParams(matchParent, 0)
        weightParams.weight = 1.0f
        val viewFrame = FrameLayout(itemView.context)
        itemView.addView(viewFrame, weightParams)

        val frame = FrameLayout(itemView.context)
        this.playerFrame = frame
        val playerFrameParams = LinearLayout.LayoutParams(matchParent, SourceUtils.dpToPx(context, 50))
        itemView.addView(frame, playerFrameParams)
        // Views are collected in drawing order and added to the weighted frame at the end.
        // FrameLayout draws later children on top, so the video is lowest and the error view is
        // topmost.
        val playerViews = mutableListOf<android.view.View>()
        this.videoView = TXCloudVideoView(context)
        val videoParams = FrameLayout.LayoutParams(matchParent, matchParent)
        videoView.layoutParams = videoParams
        playerViews.add(videoView)

        val touchView = View(context)
        val touchParams = FrameLayout.LayoutParams(matchParent, matchParent)
        touchView.layoutParams = touchParams
        touchView.setOnTouchListener(PlayerTouchListener(this, activity))
        touchView.setOnClickListener(com.android.now.tellato.ui.components.play.PlayClickListener(2, this, activity))
        playerViews.add(touchView)

        val playIcon = ImageView(context)
        // The play icon starts gone (8), and only setPlaying(false) shows it. It is a 60dp square
        // centered by gravity 17.
        playIcon.visibility = 8
        playIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        playIcon.setImageResource(2131231147)
        this.playIcon = playIcon
        val playIconParams = FrameLayout.LayoutParams(
            SourceUtils.dpToPx(context, 60),
            SourceUtils.dpToPx(context, 60)
        )
        playIconParams.gravity = 17
        this.playIcon.layoutParams = playIconParams
        playerViews.add(this.playIcon)

        // The cover fills the frame above the video, touch layer and play icon. It hides the video
        // until setLoadingAndErrorVisible reports loading as false.
        val coverView = ImageView(context)
        val coverParams = FrameLayout.LayoutParams(matchParent, matchParent)
        coverView.layoutParams = coverParams
        this.coverView = coverView
        playerViews.add(this.coverView)

        val overlayView = CustomOverlayView(context)
        overlayView.configure("player", true, false)
        overlayView.setOnBindListener { index: Int -> activity.overlayViews.put(index, overlayView) }
        overlayView.setOnUserInteraction(PlayerControlAction(activity, 7))
        overlayView.setHandleProgressChange(PlayerControlAction(activity, 3))
        overlayView.setOnBackClick(PlayerControlAction(activity, 4))
        overlayView.setOnSpeedChanged(PlayerControlAction(activity, 5))
        overlayView.setOnResolutionChanged(com.android.now.tellato.data.repository.network.DramaTitleMapper(17))
        overlayView.setOnExpandDescClick(ExpandDescAction(activity, 1))
        overlayView.setSpeed(activity.viewModel.speedFlow.value)
        val resolution = activity.viewModel.resolutionFlow.value
        overlayView.setResolution(resolution)
        this.overlayView = overlayView
        // The activity holds the overlay only through a WeakReference, so its list does not keep a
        // discarded holder's overlay alive.
        activity.listeners.add(WeakReference(this.overlayView))
        playerViews.add(this.overlayView)

        val collectView = CustomCollectView(context)
        collectView.source = "player"
        collectView.setOnUserInteraction(com.android.now.tellato.data.repository.network.DramaTitleMapper(18))
        this.collectView = collectView
        val collectParams = FrameLayout.LayoutParams(-2, -2)
        // Gravity 8388693 is Gravity.BOTTOM | Gravity.END. The collect, episodes and share views
        // all use it with the same 8dp right margin. Their bottom margins of 210, 126 and 46dp
        // stack them in one column, collect on top, with gaps of 84 and 80dp.
        collectParams.gravity = 8388693
        collectParams.bottomMargin = SourceUtils.dpToPx(context, 210)
        collectParams.rightMargin = SourceUtils.dpToPx(context, 8)
        this.collectView.layoutParams = collectParams
        activity.callbacks.add(WeakReference(this.collectView))
        playerViews.add(this.collectView)

        val episodesView = CustomEpisodesView(context)
        episodesView.source = "player"
        episodesView.setOnUserInteraction(com.android.now.tellato.data.repository.network.DramaTitleMapper(19))
        episodesView.setOnEpisodeViewClick(PlayerControlAction(activity, 6))
        this.episodesView = episodesView
        val episodesParams = FrameLayout.LayoutParams(-2, -2)
        episodesParams.gravity = 8388693
        episodesParams.bottomMargin = SourceUtils.dpToPx(context, 126)
        episodesParams.rightMargin = SourceUtils.dpToPx(context, 8)
        this.episodesView.layoutParams = episodesParams
        playerViews.add(this.episodesView)

        val shareView = CustomShareView(context)
        shareView.source = "player"
        shareView.setOnUserInteraction(com.android.now.tellato.data.repository.network.DramaTitleMapper(20))
        this.shareView = shareView
        val shareParams = FrameLayout.LayoutParams(-2, -2)
        shareParams.gravity = 8388693
        shareParams.bottomMargin = SourceUtils.dpToPx(context, 46)
        shareParams.rightMargin = SourceUtils.dpToPx(context, 8)
        this.shareView.layoutParams = shareParams
        playerViews.add(this.shareView)

        val loadingView = CustomLoadingView(context)
        loadingView.source = "player"
        this.loadingView = loadingView
        val loadingParams = FrameLayout.LayoutParams(matchParent, matchParent)
        loadingParams.gravity = 17
        this.loadingView.layoutParams = loadingParams
        playerViews.add(this.loadingView)

        val errorView = CustomErrorView(activity)
        errorView.source = "player"
        errorView.setOnRetryClick {
            setLoadingAndErrorVisible(true, false)
            activity.reloadPlayer(false)
        }
        this.errorView = errorView
        val errorParams = FrameLayout.LayoutParams(matchParent, matchParent)
        errorParams.gravity = 17
        this.errorView.layoutParams = errorParams
        // The error view is hidden at start, and only setLoadingAndErrorVisible with error true
        // shows it. As the last child, it covers every other view when shown.
        this.errorView.visibility = 8
        playerViews.add(this.errorView)

        var i = 0
        while (i < playerViews.size) {
            var view = playerViews[i]
            viewFrame.addView(view)
            i++
        }
    }

    /**
     * Toggles only the overlay and the three side buttons between visible (0) and gone (8). The
     * cover, play icon, loading and error views keep their state.
     */
    fun setControlsVisible(show: Boolean) {
        if (show) {
            overlayView.visibility = 0
            collectView.visibility = 0
            episodesView.visibility = 0
            shareView.visibility = 0
        } else {
            overlayView.visibility = 8
            collectView.visibility = 8
            episodesView.visibility = 8
            shareView.visibility = 8
        }
    }

    /**
     * Resets the page for a fresh item: cover shown, play icon hidden, loading shown, error
     * hidden, overlay unlocked and reset, then controls shown. Passing loading as true keeps the
     * cover, since only loading false hides it.
     */
    fun showPlayer() {
        coverView.visibility = 0
        playIcon.visibility = 8
        isPaused = false
        setLoadingAndErrorVisible(true, false)
        overlayView.locked = false
        overlayView.reset()
        setControlsVisible(true)
    }

    /**
     * Drives the activity's shared vodPlayer rather than a per-holder player. Pausing shows the
     * icon and resuming hides it, keeping isPaused in step.
     */
    fun setPlaying(playing: Boolean) {
        val player = activity.vodPlayer
        if (playing) {
            player.resume()
            isPaused = false
            playIcon.visibility = 8
        } else {
            player.pause()
            isPaused = true
            playIcon.visibility = 0
        }
    }

    /**
     * A null argument leaves that view unchanged, so one state can be updated alone. For example,
     * (false, null) hides the loading view and the cover without touching the error view. (true,
     * null) shows loading but never brings back a cover that is already hidden.
     */
    fun setLoadingAndErrorVisible(loading: Boolean?, error: Boolean?) {
        if (loading != null) {
            loadingView.visibility = if (loading) 0 else 8
            if (!loading) {
                coverView.visibility = 8
            }
        }
        if (error != null) {
            errorView.visibility = if (error) 0 else 8
        }
    }
}
