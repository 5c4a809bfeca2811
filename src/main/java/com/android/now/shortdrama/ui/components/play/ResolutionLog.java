/*
 * Formats a resolution log line from a supported-resolution list and one Resolution, building it
 * only when invoke runs.
 */
package com.android.now.shortdrama.ui.components.play;

import com.ss.ttvideoengine.Resolution;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResolutionLog implements Function0 {

    public final int mode;
    public final List supportResolutions;
    public final Resolution resolution;

    public ResolutionLog(List supportResolutions, Resolution resolution, int mode) {
        this.mode = mode;
        this.supportResolutions = supportResolutions;
        this.resolution = resolution;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resolution resolution = this.resolution;
        List list = this.supportResolutions;
        // Mode 0 labels the resolution as the target of the overlay menu update. Any other mode
        // labels it as the current one after video info is fetched. Both show the list through its
        // toString.
        switch (this.mode) {
            case 0:
                int stableFlag = CustomOverlayView.$stable;
                return "CustomOverlayView updateResolutionMenu: supportResolutions=" + list + ", targetResolution=" + resolution;
            default:
                return "onVideoInfoFetched: supportResolutions=" + list + ", currentResolution=" + resolution;
        }
    }
}
