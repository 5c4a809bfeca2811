/*
 * Routes MediaPlayer video-size callbacks to one of two handlers, passing the player, width and
 * height unchanged. The stored view must be an f8_2 for index 0 and an m6_2 for any other index,
 * or the cast throws when the callback fires.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.f8_2;
import com.inmobi.media.m6_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int caseIndex;
    public final View view;

    public VideoSizeListener(View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        switch (caseIndex) {
            case 0:
                f8_2.c((f8_2) this.view, player, width, height);
                return;
            default:
                m6_2.a((m6_2) this.view, player, width, height);
                return;
        }
    }
}
