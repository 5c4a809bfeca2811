/* Stand-in for the ShortPlay SDK's detail page (com.bytedance.sdk.shortplay), which no registry
 * serves. A plain device: it decodes nothing, but plays one ShortPlay episode after another with
 * play, pause, seek, speed, resolution, progress and completion state, lays the listener's control
 * views over an empty video surface, and reports to the listener on the main thread: the start of
 * an episode, play/pause, progress every second of play, and completion. After a completed episode
 * it goes on to the next one unless the page plays a single item; an episode the listener blocks
 * waits for showAdIfNeed's answer. Control views that are PSSDK.IControlView are told the drama and
 * episode before each episode starts. A pause asked while the page is not in front (its host
 * leaving) ends when the page comes back. Every episode lasts DURATION_SEC. */
package com.bytedance.sdk.shortplay.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

import java.util.List;

public class ShortPlayFragment extends Fragment {
    public static final int DURATION_SEC = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ShortPlay shortPlay;
    private PSSDK.DetailPageConfig config;
    private PSSDK.ShortPlayDetailPageListener listener;
    private int index = 1;
    private float positionSec;
    private float speed = 1.0f;
    private Resolution resolution = Resolution.SuperHigh;
    private boolean playing;
    private boolean pausedByUser;
    private boolean immersive;
    /** The current episode has begun (it may begin at a second set before). */
    private boolean started;
    private List<View> controlViews;

    static ShortPlayFragment newInstance(ShortPlay shortPlay, PSSDK.DetailPageConfig config,
                                         PSSDK.ShortPlayDetailPageListener listener) {
        ShortPlayFragment fragment = new ShortPlayFragment();
        fragment.shortPlay = shortPlay;
        fragment.config = config;
        fragment.listener = listener;
        fragment.index = Math.max(1, config.startPlayIndex);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        if (listener != null) {
            List<View> views = controlViews = listener.onObtainPlayerControlViews();
            if (views != null) {
                for (View v : views) {
                    if (v != null) root.addView(v);
                }
            }
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!pausedByUser) startPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        stop(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(tick);
        playing = false;
    }

    public ShortPlay getShortPlay() { return shortPlay; }

    public int getCurrentPlayIndex() { return index; }

    public int getCurrentPosition() { return (int) positionSec; }

    public boolean isPlaying() { return playing; }

    public float getVideoSpeed() { return speed; }

    public Resolution getResolution() { return resolution; }

    /** Starts, or resumes, the current episode. */
    public void startPlay() {
        pausedByUser = false;
        if (playing || shortPlay == null) return;
        if (!started) {
            if (listener != null && listener.isNeedBlock(shortPlay, index)) {
                listener.showAdIfNeed(shortPlay, index, unlocked -> {
                    if (unlocked) begin();
                });
                return;
            }
        }
        begin();
    }

    private void begin() {
        if (playing) return;
        playing = true;
        boolean starting = !started;
        started = true;
        if (listener != null) {
            if (starting) {
                if (controlViews != null) {
                    for (View v : controlViews) {
                        if (v instanceof PSSDK.IControlView) ((PSSDK.IControlView) v).bindItemData(this, shortPlay, index);
                    }
                }
                listener.onShortPlayPlayed(shortPlay, index, new EpisodeData(index));
                listener.onVideoInfoFetched(shortPlay, index, new PSSDK.VideoPlayInfo(DURATION_SEC));
            }
            listener.onVideoPlayStateChanged(shortPlay, index, 1);
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000L);
    }

    public void pausePlay() {
        pausedByUser = isResumed();
        stop(true);
    }

    private void stop(boolean report) {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        if (report && listener != null) listener.onVideoPlayStateChanged(shortPlay, index, 2);
    }

    /** Plays another episode of the same ShortPlay from its start. */
    public void startPlayIndex(int episode) {
        if (shortPlay == null || episode < 1 || (shortPlay.total > 0 && episode > shortPlay.total)) return;
        stop(false);
        index = episode;
        positionSec = 0f;
        started = false;
        startPlay();
    }

    public void setCurrentPlayTimeSeconds(int seconds) {
        positionSec = Math.max(0, Math.min(DURATION_SEC, seconds));
        if (listener != null) listener.onProgressChange(shortPlay, index, (int) positionSec, DURATION_SEC);
    }

    public void setVideoSpeed(float speed) { this.speed = speed; }

    /** Answer of preLoadVideo. */
    public interface PreloadListener {
        void onPreloadResult(boolean success);
    }

    /** Nothing to fetch here: the page's episode is ready at once. */
    public void preLoadVideo(PreloadListener listener) {
        if (listener != null) listener.onPreloadResult(shortPlay != null);
    }

    public void setResolution(Resolution resolution) { this.resolution = resolution; }

    public void requestStartImmersiveMode() {
        if (immersive) return;
        immersive = true;
        if (listener != null) listener.onEnterImmersiveMode();
    }

    public void requestStopImmersiveMode() {
        if (!immersive) return;
        immersive = false;
        if (listener != null) listener.onExitImmersiveMode();
    }

    private void tick() {
        if (!playing) return;
        positionSec = Math.min(DURATION_SEC, positionSec + speed);
        if (listener != null) listener.onProgressChange(shortPlay, index, (int) positionSec, DURATION_SEC);
        if (positionSec < DURATION_SEC) {
            handler.postDelayed(tick, 1000L);
            return;
        }
        playing = false;
        if (listener != null) listener.onVideoPlayCompleted(shortPlay, index);
        if (!config.playSingleItem && shortPlay.total > index) startPlayIndex(index + 1);
    }
}
