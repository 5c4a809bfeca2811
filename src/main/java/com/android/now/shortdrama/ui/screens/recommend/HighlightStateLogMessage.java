/*
 * Builds the highlight state-update log line when invoked, from the original index and drama id,
 * the current flag from the presentation state, the previous flag from the mutable state, and the
 * two booleans given at construction, logged as coverSurfaceChanged and isSelected. The
 * presentation and mutable states are read when invoke runs, while the two booleans are fixed when
 * the object is made.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import androidx.compose.runtime.MutableState;

import com.android.now.tellato.data.resource.control.DramaDetailData;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.reward.LogFormatter;
import com.android.now.tellato.ui.screens.recommend.RecommendScreenKt;

public final class HighlightStateLogMessage implements Function0 {
    public final DramaDetailData $coverState;
    public final androidx.media3.ui.compose.state.PresentationState $coverSurfaceState;
    public final MutableState $detail;
    public final boolean $item;
    public final int $originalIndex;
    public final boolean val$isSelected;

    /**
     * The fourth argument becomes $item and is logged as coverSurfaceChanged; the fifth is logged
     * as isSelected.
     */
    public HighlightStateLogMessage(int i, DramaDetailData dramaDetailData, androidx.media3.ui.compose.state.PresentationState presentationState, boolean z, boolean z2, MutableState mutableState) {
        this.$originalIndex = i;
        this.$coverState = dramaDetailData;
        this.$coverSurfaceState = presentationState;
        this.$item = z;
        this.val$isSelected = z2;
        this.$detail = mutableState;
    }

    @Override
    public final Object invoke() {
        String uniqueId = this.$coverState.getUniqueId();
        boolean coverSurface = this.$coverSurfaceState.getCoverSurface();
        // Reading this field initializes RecommendScreenKt.
        Lazy lazy = RecommendScreenKt.getDefaultHomeLazy();
        // The state must hold a non-null Boolean, or the unboxing throws.
        boolean previousCoverSurface = ((Boolean) this.$detail.getValue()).booleanValue();
        StringBuilder message = LogFormatter.startMessage(this.$originalIndex, "📊 高光视频状态更新: originalIndex=", ", dramaId=", uniqueId, ", coverSurface=");
        message.append(coverSurface);
        message.append(", previousCoverSurface=");
        message.append(previousCoverSurface);
        message.append(", coverSurfaceChanged=");
        message.append(this.$item);
        message.append(", isSelected=");
        message.append(this.val$isSelected);
        return message.toString();
    }
}
