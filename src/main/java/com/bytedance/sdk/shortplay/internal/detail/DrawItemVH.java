/*
 * Base holder for rows of the play list. Subclasses must implement bind and onVHShow. The playback
 * controls, destroy and the queries do nothing or return false, 0 or null unless overridden, so
 * the adapter can call them on any holder, ad or episode, without checking its type.
 */
package com.bytedance.sdk.shortplay.internal.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.internal.EpisodePlayData;
import com.ss.ttvideoengine.Resolution;

public abstract class DrawItemVH extends RecyclerView.ViewHolder {

    public abstract void bind(DrawItemData data, Object payload);

    public abstract void onVHShow();

    public void startPlay() {

    }

    public void pausePlay() {

    }

    public void setMuted(boolean muted) {

    }

    public void setVideoSpeed(float videoSpeed) {

    }

    public void onPause() {

    }

    public void stop() {

    }

    public void setCurrentPlayTimeSeconds(int sec) {

    }

    public boolean hasPlayed() {
        return false;
    }

    public void destroy() {

    }

    public long getElapseTimeFromPlayStart() {
        return 0;
    }

    public EpisodePlayData getEpisode() {
        return null;
    }

    public void setResolution(Resolution resolution) {
    }
    public DrawItemVH(View v) {
        super(v);
    }
}
