/*
 * Supplies fixed log strings: the shared CLOSE_CLICK_LOG instance returns the close-button
 * tracking line, and RELEASE_PLAYER_LOG returns the release-player text.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import kotlin.jvm.functions.Function0;

public final class StaticLogMessage implements Function0 {
    public static final StaticLogMessage CLOSE_CLICK_LOG;
    public static final StaticLogMessage RELEASE_PLAYER_LOG;
    public final int $caseId;

    static {
        CLOSE_CLICK_LOG = new StaticLogMessage(0);
        RELEASE_PLAYER_LOG = new StaticLogMessage(1);
    }

    public StaticLogMessage(int i) {
        this.$caseId = i;
    }

    @Override
    public final Object invoke() {
        int i = this.$caseId;
        // Any id other than 0 gives the release-player text.
        if (i == 0) {
            return "✅ 关闭按钮点击埋点: event=episode_player_recommend_close_click";
        }
        return "释放播放器";
    }
}
