/*
 * Function0 that builds one of two log strings, with the constructor fixing the variant. The (int,
 * DramaDetailData, boolean) form sets variant 0 and logs the position, the drama's unique id and
 * the flag through LogFormatter.startLog. The (ShortPlay, int, boolean) form sets variant 1 and
 * concatenates the ShortPlay's id, the position and the flag between two fixed banners.
 */
package com.android.now.shortdrama.ui.components.drama;

import com.android.now.tellato.data.resource.control.DramaDetailData;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import kotlin.jvm.functions.Function0;

import app.reward.LogFormatter;

public final class DramaClickLog implements Function0 {
    // Selects which log message this instance builds; $drama is a DramaDetailData or a ShortPlay accordingly.
    public final int variant;
    public final int $position;
    /**
     * One field holds either class (the ShortPlay stand-in is not Parcelable). Each branch of
     * invoke casts it back to the type its constructor stored.
     */
    public final Object $drama;
    public final boolean $isShowingVideo;

    public DramaClickLog(int position, DramaDetailData drama, boolean isShowingVideo) {
        this.variant = 0;
        this.$position = position;
        this.$drama = drama;
        this.$isShowingVideo = isShowingVideo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // getUniqueId is called directly, so a null DramaDetailData given to the first
                    // constructor throws NullPointerException here.
                    String uniqueId = ((DramaDetailData) this.$drama).getUniqueId();
                    return LogFormatter.startLog(this.$position, "\u8f6e\u64ad\u9879\u9009\u4e2d\u70b9\u51fb\u57cb\u70b9: position=",
                            ", dramaId=", uniqueId, ", isShowingVideo=").append(this.$isShowingVideo).toString();
                }
            default:
                // Example: a ShortPlay with id 42, position 3 and true gives the fixed opening
                // text, then "42 index=3, unlocked=true", then the closing banner.
                return " ============== \u3010\u662f\u5426\u9700\u8981\u89e3\u9501\u3011isNeedBlock: "
                        + ((ShortPlay) this.$drama).id + " index=" + this.$position + ", unlocked=" + this.$isShowingVideo + " ==================== ";
        }
    }

    public DramaClickLog(ShortPlay drama, int position, boolean isShowingVideo) {
        this.variant = 1;
        this.$drama = drama;
        this.$position = position;
        this.$isShowingVideo = isShowingVideo;
    }
}
