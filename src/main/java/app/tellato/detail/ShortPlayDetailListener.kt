/*
 * Handles the SDK detail-page callbacks for the feed player. It supplies the on-screen control
 * views, records playback progress, and reports start, play, pause, complete and failure events
 * through AnalyticsHub.logger and p_2. Each event carries a drama id built by makeUniqueId(1, id).
 * onProgressChange updates episodeIndex, playPosition and dur, which EpisodeClickHandler and
 * onVideoPlayCompleted then read. The overlay fields are set in onObtainPlayerControlViews, and
 * until that call runs, progress and start updates skip the overlay through null-safe calls.
 */
package app.tellato.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.DramaResControl
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.components.play.CustomCollectView
import com.android.now.shortdrama.ui.components.play.CustomEpisodesView
import com.android.now.shortdrama.ui.components.play.CustomErrorView
import com.android.now.shortdrama.ui.components.play.CustomLoadingView
import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import com.android.now.shortdrama.ui.components.play.CustomShareView
import com.android.now.shortdrama.ui.screens.drama.ProgressCallback
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import ej.a_2
import app.settings.SignerFactory
import tracking2.AnalyticsHub
import utils.SourceUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
* Listener de la página de detalles del feed.
*/
class ShortPlayDetailListener(
	val contextRef: WeakReference<Context?>,
	val shortPlay: ShortPlay,
	val onEpisodeClick: (DramaRecord) -> Unit,
	val onStartPlay: () -> Unit,
	val onWatchTimeUpdate: (Int) -> Unit
	) : PSSDK.ShortPlayDetailPageListener {
		// Estado de reproducción: 1 = reproduciendo, 2 = en pausa
		override fun onVideoPlayStateChanged(
			shortPlay: ShortPlay?,
			episodeCount: Int,
			episode: Int
		) {
			val analytics = AnalyticsHub.logger
			// The same logger is tagged before each call, and it is re-tagged "s_EventAgent"
			// before an event is sent.
			analytics.tag("s_forYou")
			analytics.debug(ProgressCallback(episodeCount, 18))
			// The branch uses the episode argument, not episodeCount. Values other than 1 and 2
			// only log the debug entry and send no event.
			when (episode) {
				1 -> {
					// When shortPlay is null, drama_id is paired with null, and the event is still
					// sent.
					val dramaId = shortPlay?.let { DramaDetailData.makeUniqueId(1, it.id) }
					val params = a_2.l(
						"drama_id" to dramaId,
						"episode_id" to episodeCount.toString()
					)
					analytics.tag("s_EventAgent")
                    p_2.e("feed_player_video_play", params, analytics).a.zzh("feed_player_video_play", params)
				}
				2 -> {
					val dramaId = shortPlay?.let { DramaDetailData.makeUniqueId(1, it.id) }
					val params = a_2.l(
						"drama_id" to dramaId,
						"episode_id" to episodeCount.toString()
					)
					analytics.tag("s_EventAgent")
                    p_2.e("feed_player_video_pause", params, analytics).a.zzh("feed_player_video_pause", params)
				}
			}
			
		}
		
		/**
		 * overlayRef is weak while overlayView is strong, and both point to the overlay from the
		 * most recent onObtainPlayerControlViews call.
		 */
		var overlayRef: WeakReference<CustomOverlayView>? = null
		var overlayView: CustomOverlayView? = null
		/**
		 * Gains one weak reference on every onObtainPlayerControlViews call and is never cleared
		 * here.
		 */
		val overlayRefs = CopyOnWriteArrayList<WeakReference<CustomOverlayView>>()
		/**
		 * Holds the last position seen by onProgressChange, and stays null until the first
		 * progress callback.
		 */
		var playTimesList: Int? = null
		var episodeIndex = 1
		var playPosition = 0
		/**
		 * Starts at 1, and the completion-rate division also clamps it to at least 1.
		 */
		var dur = 1
		
		override fun isNeedBlock(
			shortPlay: ShortPlay?,
			episodeCount: Int
		): Boolean {
			return false
		}
		
		override fun showAdIfNeed(
			shortPlay: ShortPlay?,
			episodeCount: Int,
			showListener: PSSDK.ShortPlayBlockResultListener?
		) {}
		
		override fun onItemSelected(episode: Int, state: PSSDK.ShortPlayDetailPageListener.ItemType?, index: Int) {}
		
		override fun onOverScroll(offset: Int) {}
		
		override fun onObtainPlayerControlViews(): MutableList<View?>? {
			val views = mutableListOf<View?>()
			// If the context has been collected, a warning is logged and an empty list is
			// returned, so no controls are shown.
			val ctx = contextRef.get() ?: run {
                val analytics = AnalyticsHub.logger
                // Sin contexto no se crea ninguna vista
                analytics.tag("s_forYou")
                analytics.warn(SignerFactory(21))
				return views
			}
			
				// Collect Button
				val collectView = CustomCollectView(
					ctx
				).apply {
					source = "feed"
					setLayoutParams(
						FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT
						).apply {
							gravity = Gravity.END or Gravity.BOTTOM
							
							// The bottom margins of 188, 106 and 24 dp stack collect above
							// episodes above share, all 8 dp from the right edge.
							bottomMargin = SourceUtils.dpToPx(ctx, 188)
							rightMargin = SourceUtils.dpToPx(ctx, 8)
						}
					)
				}
				views.add(collectView)
				
				// Episodes Button
				val episodesView = CustomEpisodesView(
					ctx
				).apply {
					source = "feed" // Origen de reproducción: Feed
					// Type 0 requires a non-null episode in the handler.
					setOnEpisodeViewClick(EpisodeClickHandler(this@ShortPlayDetailListener, 0))
					setLayoutParams(
						FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT
						).apply {
							gravity = Gravity.END or Gravity.BOTTOM
							bottomMargin = SourceUtils.dpToPx(ctx, 106)
							rightMargin = SourceUtils.dpToPx(ctx, 8)
						}
					)
				}
				views.add(episodesView)
				
				// Share Button
				val shareView = CustomShareView(
					ctx
				).apply {
					source = "feed" // Origen de reproducción: Feed
					setLayoutParams(
						FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT
						).apply {
							gravity = Gravity.END or Gravity.BOTTOM
							bottomMargin = SourceUtils.dpToPx(ctx, 24) // Anclado cerca del borde inferior
							rightMargin = SourceUtils.dpToPx(ctx, 8)
						}
					)
				}
				views.add(shareView)
				
				// Loading View (Spinner de carga)
				val loadingView = CustomLoadingView(
					ctx
				).apply {
					source = "feed" // Origen de reproducción: Feed
					setLayoutParams(
						FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT
						).apply {
							gravity = Gravity.CENTER // Centro de la pantalla
						}
					)
				}
				views.add(loadingView)
				
				// Error View
				val errorView = CustomErrorView(
					ctx
				).apply {
					source = "feed" // Origen de reproducción: Feed
					setLayoutParams(
						FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT
						).apply {
							gravity = Gravity.CENTER // Centro de la pantalla
						}
					)
				}
				views.add(errorView)
				
				// Overlay View (Botones overlay de la pantalla)
				val overlayViewTemp =
				CustomOverlayView(
					ctx
				).apply {
					applyShareVisibilityState(
						sourceOrigin = "feed", // Origen de reproducción: Feed
						isUsdForYouTab = false,
						isForYouTab = true
					)
					setOnEpisodesClick(EpisodeClickHandler(this@ShortPlayDetailListener, 1))
					setOnWatchClick(EpisodeClickHandler(this@ShortPlayDetailListener, 2))
				}
				// Only the overlay is tracked. The other views are reachable only through the
				// returned list.
				overlayRefs.add(
					WeakReference(
						overlayViewTemp
					)
				)
				overlayRef = WeakReference(
					overlayViewTemp
				)
				overlayView = overlayViewTemp
				views.add(overlayViewTemp)
				
            return views
		}
		
		override fun onPlayFailed(error: PSSDK.ErrorInfo?): Boolean {
			// 播放失败统计
			val dramaId = DramaDetailData.makeUniqueId(1, shortPlay.id)
			val params = a_2.l(
				"drama_id" to dramaId,
				"episode_id" to "1",
				"error_code" to error?.code?.toString(),
				"error_message" to error?.msg
			)
			p_2.d(AnalyticsHub.logger, "s_EventAgent", "feed_player_video_failed", params).a.zzh("feed_player_video_failed", params)
			return false
		}
		
		override fun onProgressChange(shortPlay: ShortPlay?, index: Int, position: Int, duration: Int) {
			// The overlay is updated before the fields are stored, and only if an overlay has been
			// created.
			overlayView?.onProgressChanged(position, duration)
			this.episodeIndex = index
			this.playPosition = position
			this.dur = duration
			val last = playTimesList
			if (last == null) {
				playTimesList = position
				return
			}
			// Only forward steps of 1 to 4 count as watch time. For example, last 10 and position
			// 12 reports 2. A jump from 12 to 20, a step back, or no change reports nothing, and
			// every path resets the baseline to the new position.
			val delta = position - last
			if (delta > 0 && delta < 5) {
				onWatchTimeUpdate(delta)
				playTimesList = position
			} else {
				playTimesList = position
			}
		}
		
		override fun onVideoPlayCompleted(
			shortPlay: ShortPlay?,
			episodeCount: Int
		) {
			val analytics = AnalyticsHub.logger
			analytics.tag("s_forYou")
			analytics.debug(ProgressCallback(episodeCount, 19))
			
			val dramaId = shortPlay?.let { DramaDetailData.makeUniqueId(1, it.id) }
			// The completion rate uses the last stored progress. For example, playPosition 45 and
			// dur 60 gives 45 / 60 * 100 = 75. A dur of 0 is treated as 1.
			val params = a_2.l(
				"drama_id" to dramaId,
				"episode_id" to episodeCount.toString(),
				"completion_rate" to (playPosition * 1f / dur.coerceAtLeast(1) * 100).toInt(),
				"video_duration" to dur.toString(),
				"from" to "item_complete"
			)
			analytics.tag("s_EventAgent")
            p_2.e("feed_player_video_complete", params, analytics).a.zzh("feed_player_video_complete", params)
			
			// Pasa al siguiente episodio tras completar
			shortPlay?.let {
				// toDramaDetail must return non-null, because the !! throws otherwise. The next
				// record starts at episodeCount + 1 from position 0.
				val next = DramaResControl.toDramaDetail(it)!!
				onEpisodeClick(
					DramaRecord(next, episodeCount + 1, 0).also { it.from = "for_you_episodes_auto" }
				)
			}
		}
		
		override fun onEnterImmersiveMode() {}
		
		override fun onExitImmersiveMode() {}
		
		override fun onVideoInfoFetched(
			shortPlay: ShortPlay?,
			episodeCount: Int,
			videoInfo: PSSDK.VideoPlayInfo?
		) {}
		
		override fun onShortPlayPlayed(
			shortPlay: ShortPlay,
			episodeCount: Int,
			episodeData: EpisodeData
		) {
			// onStartPlay runs before the start event is sent and before the overlay is notified.
			onStartPlay()
			// Tracking: Solicitud de reproducción de episodio iniciada (feed/shortplay)
			val dramaId = DramaDetailData.makeUniqueId(1, shortPlay.id)
			val params = a_2.l(
				"drama_id" to dramaId,
				"episode_id" to episodeCount.toString()
			)
			p_2.d(AnalyticsHub.logger, "s_EventAgent", "feed_player_video_start", params).a.zzh("feed_player_video_start", params)
			// Only an overlay that is still weakly reachable gets onPlayStarted.
			overlayRef?.get()?.onPlayStarted()
		}
	}
