/*
 * Produces a log string on demand: id 0 gives the highlight-playback tracking line with the drama
 * id and the exit_recommend_highlight_show event, and any other id a generic line of event name
 * and parameters.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class AnalyticsEvent implements Function0 {
    public final int $caseId;
    public final Bundle $bundle;
    public final String $dramaId;

    public AnalyticsEvent(String str, Bundle bundle, int i) {
        this.$caseId = i;
        this.$dramaId = str;
        this.$bundle = bundle;
    }

    @Override
    public final Object invoke() {
        int i = this.$caseId;
        Bundle bundle = this.$bundle;
        String str = this.$dramaId;
        switch (i) {
            case 0:
                return "✅ 高光视频播放埋点: dramaId=" + str + ", event=exit_recommend_highlight_show, bundle=" + bundle;
            default:
                // On this path $dramaId carries the event name.
                return "eventName: " + str + " , params: " + bundle;
        }
    }
}
