/*
 * Hosts one video in a feed: the fragment inflates a player layout, wires its overlay, collect,
 * episodes, share, loading and error views, and binds the drama from getPlayData at episode 1.
 * Playback goes through a ContextManager holder whose fragmentRef may point at another
 * PlayFragment; onResume rebinds the holder's player to this fragment's video view when needed and
 * then always calls startPlay, which fetches play info from ResourceCache and starts VOD playback.
 * updatePlayback and updateLoadingState toggle the player and the pause, loading, cover and error
 * views, which are only set between onViewCreated and onDestroyView.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.CoverAction
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.VodRepository
import com.android.now.shortdrama.data.repository.drama.ActionSwitch
import com.android.now.shortdrama.data.repository.network.DramaTitleMapper
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.presentation.viewmodel.PrefixedLogMessages
import com.android.now.shortdrama.presentation.viewmodel.UnlockLogLambda
import com.android.now.shortdrama.ui.components.play.ComponentAction
import com.android.now.shortdrama.ui.components.play.CustomCollectView
import com.android.now.shortdrama.ui.components.play.CustomEpisodesView
import com.android.now.shortdrama.ui.components.play.CustomErrorView
import com.android.now.shortdrama.ui.components.play.CustomLoadingView
import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import com.android.now.shortdrama.ui.components.play.CustomShareView
import com.tencent.rtmp.ui.TXCloudVideoView
import playback.ContextManager
import app.adapter.WrapperDispatcher
import app.settings.SignerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking2.AnalyticsHub
import java.lang.ref.WeakReference

class PlayFragment : Fragment() {
    val type: Int = 1
    /**
     * Set in onViewCreated and nulled in onDestroyView; onResume treats null as nothing to bind
     * and goes straight to startPlay.
     */
    var videoView: TXCloudVideoView? = null
    var overlayView: CustomOverlayView? = null
    var collectView: CustomCollectView? = null
    var episodesView: CustomEpisodesView? = null
    var shareView: CustomShareView? = null
    var loadingView: CustomLoadingView? = null
    var errorView: CustomErrorView? = null
    var tapArea: View? = null
    var pauseIcon: ImageView? = null
    var coverImage: ImageView? = null
    var overlay: CustomOverlayView? = null
    var onProgress: ((Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onSeek: ((DramaRecord) -> Unit)? = null
    var resumed = false
    /**
     * Converted to Float and passed to player.setStartTime on every startPlay.
     */
    var startTime = 0
    var overlayRef: WeakReference<CustomOverlayView?>? = null
    /**
     * Built on first access by the PlayerMessages(19) initializer; getPlayerHolder casts the
     * result to ContextManager?, so a result of another type throws there.
     */
    private val playerHolder by lazy(PlayerMessages(19))
    /**
     * Uses the drama id, or "unknown" when there is no play data, passed with the
     * "TXPlayFragment_" prefix to a_2.l.
     */
    fun getCacheKey(): String {
        return a_2.l(getPlayData()?.id ?: "unknown", "TXPlayFragment_")
    }

    /**
     * Loaded on first access through the FragmentLogMessage(this, 2) initializer; getPlayData
     * casts it to DramaDetailData?.
     */
    private val playData by lazy(
        FragmentLogMessage(
            this,
            2
        )
    )

    fun getPlayData(): DramaDetailData? {
        return this.playData as DramaDetailData?
    }

    fun getPlayerHolder(): ContextManager? {
        return playerHolder as ContextManager?
    }

    /**
     * Launches a main-thread coroutine that bails out if the fragment is detached or its activity
     * is going away, looks up play info for the drama id (0 when there is none) in ResourceCache,
     * and starts the holder's player at startTime. Success returns early; a missing player, a
     * thrown exception or missing play info only logs, with no retry.
     */
    fun startPlay() {
        AnalyticsHub.logger.tag("s_forYou")
        AnalyticsHub.logger.debug(
            FragmentLogMessage(
                this,
                4
            )
        )
        lifecycleScope.launch(Dispatchers.Main) {
            // Checked inside the coroutine because the fragment may be removed or its activity
            // finished between launch and the time the block runs.
            if (!isAdded || activity?.isDestroyed == true || activity?.isFinishing == true) {
                AnalyticsHub.logger.tag("s_forYou")
                AnalyticsHub.logger.warn(
                    FragmentLogMessage(
                        this@PlayFragment,
                        17
                    )
                )
                return@launch
            }
            var playInfo = ResourceCache.getOrFetch(1, getPlayData()?.id ?: 0L)
            if (playInfo != null) {
                AnalyticsHub.logger.tag("s_forYou")
                AnalyticsHub.logger.debug(
                    FragmentLogMessage(
                        this@PlayFragment,
                        18
                    )
                )
                var holder = getPlayerHolder()
                if (holder != null) {
                    // fileId and playerSign must be non-null; when either is missing the
                    // coroutine returns without starting playback.
                    var fileId = playInfo.fileId ?: return@launch
                    var playerSign = playInfo.playerSign ?: return@launch
                    var time = startTime.toFloat()
                    AnalyticsHub.logger.tag("s_forYou")
                    AnalyticsHub.logger.debug(
                        PrefixedLogMessages(fileId, 19)
                    )
                    var player = holder.getPlayer()
                    if (player != null) {
                        var playFailed: Boolean
                        // Any exception from building params or starting playback sets playFailed,
                        // leaves holder.playing unchanged and falls through to the info log after
                        // this block.
                        playFailed = try {
                            val params = VodRepository.buildPlayInfoParams(fileId, playerSign)
                            // Set before startVodPlay so the offset applies to the playback being
                            // started.
                            player.setStartTime(time)
                            player.startVodPlay(params)
                            holder.playing = true
                            AnalyticsHub.logger.tag("s_forYou")
                            AnalyticsHub.logger.debug(
                                SignerFactory(
                                    index = 11
                                )
                            )
                            false
                        } catch (e2: Exception) {
                            AnalyticsHub.logger.tag("s_forYou")
                            AnalyticsHub.logger.error(
                                e2,
                                SignerFactory(
                                    index = 12
                                )
                            )
                            true
                        }

                        // Only a successful start returns here; a null player or a failed start
                        // both reach the info log below.
                        if (!playFailed) {
                            AnalyticsHub.logger.tag("s_forYou")
                            AnalyticsHub.logger.debug(
                                FragmentLogMessage(
                                    this@PlayFragment,
                                    19
                                )
                            )
                            return@launch
                        }
                    }

                    AnalyticsHub.logger.tag("s_forYou")
                    AnalyticsHub.logger.info(
                        FragmentLogMessage(
                            this@PlayFragment,
                            20
                        )
                    )
                }
            } else {
                AnalyticsHub.logger.tag("s_forYou")
                AnalyticsHub.logger.info(
                    FragmentLogMessage(
                        this@PlayFragment,
                        21
                    )
                )
            }
        }
    }

    /**
     * Resumes or pauses through the holder and mirrors the state in pauseIcon: true resumes the
     * player only if it is not already playing and hides the icon, false pauses via the holder and
     * shows it. The icon changes even when there is no holder or player.
     */
    fun updatePlayback(isPlaying: Boolean) {
        if (isPlaying) {
            getPlayerHolder()?.let { holder: ContextManager ->
                AnalyticsHub.logger.tag("s_forYou")
                AnalyticsHub.logger.debug(
                    SignerFactory(
                        index = 16
                    )
                )
                val player = holder.getPlayer()
                if (player != null) {
                    if (!player.isPlaying) {
                        player.resume()
                        holder.playing = true
                        AnalyticsHub.logger.tag("s_forYou")
                        AnalyticsHub.logger.debug(
                            SignerFactory(
                                index = 17
                            )
                        )
                    }
                }
            }
            pauseIcon?.visibility = View.GONE
        } else {
            getPlayerHolder()?.pause()
            pauseIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the loading view only while loading and the error view only when hasError; the cover
     * image is hidden once loading ends and nothing here shows it again. For example, (false,
     * true) hides loading and cover and shows the error view.
     */
    fun updateLoadingState(isLoading: Boolean, hasError: Boolean) {
        AnalyticsHub.logger.tag("s_forYou")
        AnalyticsHub.logger.debug(
            ActionSwitch(16, isLoading, hasError)
        )
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (!isLoading) {
            coverImage?.visibility = View.GONE
        }
        errorView?.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means saved state is never restored; onSaveInstanceState below also adds
        // nothing to outState.
        super.onCreate(null)
        AnalyticsHub.logger.tag("s_forYou")
        AnalyticsHub.logger.info(
            FragmentLogMessage(
                this,
                8
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.tx_fragment_player,
            container, false
        )
    }

    override fun onDestroyView() {
        // Drops the view and callback references so they are not held after the view is destroyed;
        // later view updates through ?. are skipped until onViewCreated runs again.
        super.onDestroyView()
        this.videoView = null
        this.overlayView = null
        this.collectView = null
        this.episodesView = null
        this.shareView = null
        this.loadingView = null
        this.errorView = null
        this.tapArea = null
        this.overlay = null
        this.pauseIcon = null
        this.coverImage = null
        this.onProgress = null
        this.onDismiss = null
        this.onSeek = null
    }

    override fun onPause() {
        super.onPause()
        AnalyticsHub.logger.tag("s_forYou")
        AnalyticsHub.logger.debug(
            FragmentLogMessage(
                this,
                1
            )
        )
        resumed = false
    }

    /**
     * Shows the loading state and always ends in startPlay. When a holder, a video view and a
     * player all exist, it first makes sure the player is bound to this fragment: if fragmentRef
     * holds any other fragment, that one is detached and this fragment takes over the listener and
     * player view. Bind failures are logged and playback is still attempted.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsHub.logger.tag("s_forYou")
        AnalyticsHub.logger.debug(
            FragmentLogMessage(
                this,
                3
            )
        )
        this.resumed = true
        updateLoadingState(
            isLoading = true,
            hasError = false
        )
        var holder: ContextManager? = getPlayerHolder()
        // Without a holder or a video view there is nothing to bind, so playback starts directly.
        if (holder == null) {
            startPlay()
        } else if (videoView == null) {
            startPlay()
        } else {
            AnalyticsHub.logger.tag("s_forYou")
            AnalyticsHub.logger.info(
                FragmentLogMessage(
                    this,
                    5
                )
            )
            AnalyticsHub.logger.tag("s_forYou")
            AnalyticsHub.logger.info(
                FragmentLogMessage(
                    this,
                    27
                )
            )
            var player = holder.getPlayer()
            if (player != null) {
                var bindFailed: Boolean
                bindFailed = try {
                    // bound is null when no fragment was set or the weak referent is gone; a
                    // referent of another type makes the cast throw, which the catch below logs as
                    // a bind failure.
                    var bound = holder.fragmentRef?.get() as PlayFragment?
                    if (bound === this && bound?.getCacheKey() == getCacheKey()) {
                        AnalyticsHub.logger.tag("s_forYou")
                        AnalyticsHub.logger.info(
                            FragmentLogMessage(
                                this,
                                22
                            )
                        )
                        false
                    } else {
                        if (bound != null) {
                            AnalyticsHub.logger.tag("s_forYou")
                            AnalyticsHub.logger.info(
                                FragmentLogMessage(
                                    bound,
                                    23
                                )
                            )
                            // detach is called only when another fragment was bound before this
                            // one takes over.
                            holder.detach()
                        }
                        // Only a weak reference is stored, so the holder does not keep this
                        // fragment reachable after it is destroyed.
                        var wr = WeakReference(this)
                        holder.fragmentRef = wr
                        var activeBound: PlayFragment? = wr.get()
                        player.setVodListener(
                            if (activeBound != null) WrapperDispatcher(
                                activeBound,
                                15
                            ) else null
                        )
                        // videoView is non-null here because the null case was sent to startPlay
                        // earlier.
                        player.setPlayerView(videoView)
                        AnalyticsHub.logger.tag("s_forYou")
                        AnalyticsHub.logger.debug(
                            FragmentLogMessage(
                                this,
                                24
                            )
                        )
                        false
                    }
                } catch (e2: Exception) {
                    AnalyticsHub.logger.tag("s_forYou")
                    AnalyticsHub.logger.error(
                        e2,
                        FragmentLogMessage(
                            this,
                            25
                        )
                    )
                    true
                }

                // Success on either path, already bound or rebound, starts playback and returns; a
                // null player or a bind exception falls through to the log and startPlay below.
                if (!bindFailed) {
                    AnalyticsHub.logger.tag("s_forYou")
                    AnalyticsHub.logger.debug(
                        FragmentLogMessage(
                            this,
                            6
                        )
                    )
                    startPlay()
                    return
                }
            }

            AnalyticsHub.logger.tag("s_forYou")
            AnalyticsHub.logger.info(
                FragmentLogMessage(
                    this,
                    7
                )
            )
            startPlay()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Looks up the views, points every component at the "feed" source, wires click and progress
     * callbacks, binds the current drama at episode 1, and starts PlayableCheckLambda plus, when a
     * cover image view exists, CoverImageJob on Dispatchers.IO.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var argView = view
        super.onViewCreated(argView, savedInstanceState)
        this.videoView = argView.findViewById(R.id.video_player_view)
        this.overlayView = argView.findViewById(R.id.video_overlay)
        // overlayRef and overlay both refer to the same view as overlayView, one weakly and one
        // strongly.
        this.overlayRef = WeakReference(this.overlayView)
        this.overlay = this.overlayView
        this.collectView = argView.findViewById(R.id.video_collect_view)
        this.episodesView = argView.findViewById(R.id.video_episodes_view)

        this.shareView = argView.findViewById(R.id.video_share_view)

        this.loadingView = argView.findViewById(R.id.loading_view)

        this.errorView = argView.findViewById(2131362086)
        this.tapArea = argView.findViewById(R.id.tap_area)
        this.pauseIcon = argView.findViewById(2131362396)

        this.coverImage = argView.findViewById(2131362029)
        overlayView?.apply {
            this.configure("feed", false, true)
            this.setOnEpisodesClick(PlayFragmentCallback(this@PlayFragment, 1))
            this.setOnWatchClick(PlayFragmentCallback(this@PlayFragment, 2))
            this.setHandleProgressChange(PlayFragmentCallback(this@PlayFragment, 3))
        }
        collectView?.apply {
            this.source = "feed"
            this.setOnUserInteraction(DramaTitleMapper(24))
        }
        episodesView?.apply {
            this.source = "feed"
            this.setOnUserInteraction(DramaTitleMapper(23))
            this.setOnEpisodeViewClick(PlayFragmentCallback(this@PlayFragment, 0))
        }

        shareView?.apply {
            this.source = "feed"
            this.setOnUserInteraction(DramaTitleMapper(25))
        }

        loadingView?.source = "feed"

        errorView?.apply {
            this.source = "feed"
            this.setOnRetryClick(
                FragmentLogMessage(
                    this@PlayFragment,
                    0
                )
            )
        }
        // Clicks on the tap area, cover image and pause icon go to PlayFragmentClickListener with
        // indices 0, 1 and 2.
        tapArea?.setOnClickListener(PlayFragmentClickListener(this, 0))

        pauseIcon?.apply {
            visibility = View.GONE
            setOnClickListener(PlayFragmentClickListener(this@PlayFragment, 2))
        }

        coverImage?.setOnClickListener(PlayFragmentClickListener(this, 1))

        // Every component is bound at episode 1; without play data none of them receives a drama.
        getPlayData()?.let { drama: DramaDetailData ->
            overlayView?.let { overlay: CustomOverlayView ->
                overlay.onEpisodeChanged?.invoke(1)
                // These assignments follow the onEpisodeChanged(1) call, and refresh runs only
                // after both are set.
                overlay.drama = drama
                overlay.episode = 1
                overlay.refresh()
            }
            collectView?.bind(
                drama,
                1
            )
            episodesView?.drama = drama
            episodesView?.episode = 1
            var it = shareView
            if (it != null) {
                AnalyticsHub.logger.tag("s_Short::")
                AnalyticsHub.logger.debug(
                    UnlockLogLambda(
                        drama,
                        1,
                        3
                    )
                )
                it.drama = drama
                it.episode = 1
            }
            var dramaData = errorView
            if (dramaData != null) {
                // The debug text gets its click handler only for dramas with fromJowo set;
                // otherwise it gets no listener here.
                if (drama.fromJowo) {
                    dramaData.findViewById<AppCompatTextView>(R.id.debug_text)?.setOnClickListener(
                        ComponentAction(
                            dramaData,
                            index = 2
                        )
                    )
                }
            }
            AnalyticsHub.logger.tag("s_forYou")
            AnalyticsHub.logger.debug(
                CoverAction(
                    drama,
                    index = 12
                )
            )
        }

        // PlayableCheckLambda runs on lifecycleScope with a DramaTitleMapper(22) callback and is
        // cancelled when the fragment's lifecycle is destroyed.
        val onResult = DramaTitleMapper(22)
        lifecycleScope.launch { PlayableCheckLambda(this@PlayFragment, onResult).run() }
        // Without a cover image view the method returns here, so CoverImageJob never starts; as
        // the last step, nothing else is skipped.
        val cover = coverImage ?: return
        lifecycleScope.launch(Dispatchers.IO, block = CoverImageJob(this, cover, null))
    }

}
