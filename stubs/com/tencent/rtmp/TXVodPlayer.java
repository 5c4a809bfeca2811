/* Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves.
 * A plain device: it decodes nothing, but keeps the state of one source (playing, paused,
 * position, speed, completion) and sends the SDK's events to the listener on the main thread: on
 * start VOD_PLAY_PREPARED, then (with auto-play or on resume) RCV_FIRST_I_FRAME and PLAY_BEGIN,
 * a PLAY_PROGRESS every second of play, and PLAY_END when the position reaches the duration.
 * Every source lasts DURATION_MS. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps the play state of one source and sends SDK-style events through a main-looper Handler, but
 * unlike the SDK's player it decodes and renders nothing into the view. Every source reports the
 * fixed DURATION_MS length of 60 seconds rather than the media's real length. Each one-second tick
 * moves the position forward by TICK_MS times the rate, so at rate 2.0 a source ends after 30
 * ticks (60000 / 2000).
 */
public class TXVodPlayer {
    public static final long DURATION_MS = 60_000L;
    private static final long TICK_MS = 1000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView view;
    private Object source;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean playing;
    private boolean ended;
    private boolean began;
    private float startTime;
    private float rate = 1.0f;
    private long positionMs;
    private int renderMode;
    private int bitrateIndex = -1;
    private boolean hardwareDecode;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setVodListener(ITXVodPlayListener listener) { this.listener = listener; }

    public void setConfig(TXVodPlayConfig config) { this.config = config; }

    public void setPlayerView(TXCloudVideoView view) { this.view = view; }

    public TXCloudVideoView getPlayerView() { return view; }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setLoop(boolean loop) { this.loop = loop; }

    public void setRenderMode(int mode) { renderMode = mode; }

    public void setBitrateIndex(int index) { bitrateIndex = index; }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    /** Where the next source starts, in seconds. */
    public void setStartTime(float seconds) { startTime = seconds; }

    public void setRate(float rate) { this.rate = rate; }

    public float getRate() { return rate; }

    public int startVodPlay(String url) {
        return start(url, url == null || url.isEmpty());
    }

    public void startVodPlay(TXPlayInfoParams params) {
        start(params, params == null || params.getFileId() == null || params.getFileId().isEmpty());
    }

    private int start(Object src, boolean missing) {
        stopPlay(false);
        if (missing) {
            post(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, null);
            return -1;
        }
        source = src;
        ended = false;
        began = false;
        positionMs = Math.max(0L, Math.min(DURATION_MS, (long) (startTime * 1000)));
        startTime = 0f;
        post(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, null);
        if (autoPlay) resume();
        return 0;
    }

    /**
     * clearLastFrame is ignored here, whereas the SDK's player clears the view's last frame when
     * it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(tick);
        source = null;
        playing = false;
        ended = false;
        positionMs = 0L;
        return 0;
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (source == null || playing) return;
        if (ended) {
            ended = false;
            positionMs = 0L;
        }
        playing = true;
        if (!began) {
            began = true;
            post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, null);
        }
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, null);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void seek(float seconds) {
        if (source == null) return;
        positionMs = Math.max(0L, Math.min(DURATION_MS, (long) (seconds * 1000)));
        ended = false;
        post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress());
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    public boolean isPlaying() { return playing; }

    public float getCurrentPlaybackTime() { return positionMs / 1000f; }

    public float getDuration() { return source == null ? 0f : DURATION_MS / 1000f; }

    public float getPlayableDuration() { return getDuration(); }

    private void tick() {
        if (!playing) return;
        positionMs = Math.min(DURATION_MS, positionMs + (long) (TICK_MS * rate));
        post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress());
        if (positionMs >= DURATION_MS) {
            if (loop) {
                positionMs = 0L;
            } else {
                playing = false;
                ended = true;
                post(TXLiveConstants.PLAY_EVT_PLAY_END, null);
                return;
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private Bundle progress() {
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) (positionMs / 1000));
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) (DURATION_MS / 1000));
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) DURATION_MS);
        return b;
    }

    private void post(int event, Bundle param) {
        Bundle bundle = param == null ? new Bundle() : param;
        handler.post(() -> {
            ITXVodPlayListener l = listener;
            if (l != null) l.onPlayEvent(this, event, bundle);
        });
    }
}
