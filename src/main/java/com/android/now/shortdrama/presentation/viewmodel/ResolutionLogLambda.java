/*
 * Produces one of seven log strings, each a fixed prefix followed by the resolution's string form,
 * chosen by caseIndex; indexes 0 to 5 each have their own prefix.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import com.ss.ttvideoengine.Resolution;

import kotlin.jvm.functions.Function0;

/** Builds the resolution change log messages; caseIndex picks the message. */
public final class ResolutionLogLambda implements Function0 {
    public final int caseIndex;
    public final Resolution resolution;

    public ResolutionLogLambda(Resolution resolution, int caseIndex) {
        this.caseIndex = caseIndex;
        this.resolution = resolution;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        // String concatenation turns a null resolution into the text "null", so no branch fails on
        // null.
        Resolution value = this.resolution;
        switch (i) {
            case 0:
                return "playviewmodel set resolution " + value;
            case 1:
                return "CustomOverlayView initResolution::: " + value;
            case 2:
                return "设置播放分辨率: " + value;
            case 3:
                return "CustomOverlayView updateResolutionForAutoSwitch: " + value;
            case 4:
                return "自动切换分辨率UI更新完成: " + value;
            case 5:
                return "分辨率变更::: setVideoResolution ::  " + value;
            // Indexes 6 and up, and any negative index, reach this branch.
            default:
                return "onVideoInfoFetched: 设置分辨率=" + value;
        }
    }
}
