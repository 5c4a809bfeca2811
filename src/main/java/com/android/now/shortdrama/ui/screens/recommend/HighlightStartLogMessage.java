/*
 * Builds the highlight-start log line when invoked, from the original index, the drama id and
 * title, the current flag from the presentation state, the previous flag from the mutable state,
 * the event name and the bundle. All of these are read when invoke runs, so the line reflects the
 * state at that moment, not when the object was made.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import com.android.now.tellato.data.resource.control.DramaDetailData;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.reward.LogFormatter;
import com.android.now.tellato.ui.screens.recommend.RecommendScreenKt;

public final class HighlightStartLogMessage implements Function0 {
    public final Bundle $bundle;
    public final DramaDetailData $coverState;
    public final androidx.media3.ui.compose.state.PresentationState $coverSurfaceState;
    public final MutableState $detail;
    public final int $originalIndex;

    public HighlightStartLogMessage(int i, DramaDetailData dramaDetailData, androidx.media3.ui.compose.state.PresentationState presentationState, Bundle bundle, MutableState mutableState) {
        this.$originalIndex = i;
        this.$coverState = dramaDetailData;
        this.$coverSurfaceState = presentationState;
        this.$bundle = bundle;
        this.$detail = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.$originalIndex;
        DramaDetailData dramaDetailData = this.$coverState;
        // $coverState must be non-null, or this line throws.
        String uniqueId = dramaDetailData.getUniqueId();
        String title = dramaDetailData.getTitle();
        boolean coverSurface = this.$coverSurfaceState.getCoverSurface();
        // Reading this field initializes RecommendScreenKt.
        Lazy lazy = RecommendScreenKt.getDefaultHomeLazy();
        // The state must hold a Boolean; a null would throw on unboxing.
        boolean previousCoverSurface = ((Boolean) this.$detail.getValue()).booleanValue();
        // startMessage takes the index and the text pieces in this order and returns the builder
        // that the remaining fields are appended to.
        StringBuilder message = LogFormatter.startMessage(i, "✅ 高光视频开始播放: originalIndex=", ", dramaId=", uniqueId, ", dramaTitle=");
        message.append(title);
        message.append(", coverSurface=");
        message.append(coverSurface);
        message.append(", previousCoverSurface=");
        message.append(previousCoverSurface);
        message.append(", event=exit_recommend_highlight_show, bundle=");
        message.append(this.$bundle);
        return message.toString();
    }
}
