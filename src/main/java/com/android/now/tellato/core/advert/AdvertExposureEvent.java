/*
 * Builds debug text that pairs a fixed label with one boolean, chosen by kind. The labels cover
 * showing ads, the manager's enabled state, recommendation refresh, dialog checks, episode unlock,
 * page-activity checks before playback or auto-switch, module visibility changes, text truncation,
 * the guide animation and a rating request result. The text is built only when invoke runs.
 */
package com.android.now.tellato.core.advert;

import androidx.compose.ui.input.pointer.p_2;

import kotlin.jvm.functions.Function0;

public final class AdvertExposureEvent implements Function0 {
    public final int kind;
    public final boolean flag;

    public AdvertExposureEvent(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                return p_2.m("showRewardAd 展示激励广告:::: >>>>>>>> showAd = ",
                        flag);
            case 1:
                return p_2.m("setEnabled : enabled ", flag);
            case 2:
                // Kind 2 turns the flag into one of two words instead of printing true or false.
                return "管理器状态: ".concat(flag ? "启用" : "禁用");
            case 3:
                return p_2.m("loadRecommendations::: refresh = ", flag);
            case 4:
                return p_2.m("checkFirstFinishWatchDialog hasShownFirstFinishedWatchDialog = ",
                        flag);
            case 5:
                return p_2.m("判断当前集是否需要解锁:: isUnlocked=",
                        flag);
            case 6:
                return p_2.m("是否应该显示签到评星弹窗: ",
                        flag);
            case 7:
                return p_2.m("  是否已领取: ", flag);
            case 8:
                return p_2.m("页面不活跃，不恢复播放: isActive=",
                        flag);
            case 9:
                return p_2.m("页面不活跃，跳过自动切换: isActive=",
                        flag);
            case 10:
                return p_2.m("页面不活跃，跳过视频完成自动切换: isActive=",
                        flag);
            case 11:
                return p_2.m("LaunchedEffect 执行: isActive=", flag);
            case 12:
                return p_2.m("collect 已停止，清理可见性状态: isActive=",
                        flag);
            case 13:
                // Kinds 13 to 17 print the flag as the previous visibility and always report the
                // current visibility as true.
                return "Anime模块可见性状态更新: previousVisible=" + flag
                        + " -> currentVisible=true";
            case 14:
                return "New releases模块可见性状态更新: previousVisible=" + flag
                        + " -> currentVisible=true";
            case 15:
                return "New releases模块可见性状态更新: previousVisible=" + flag
                        + " -> currentVisible=true";
            case 16:
                return "轮播图可见性状态更新: previousVisible=" + flag
                        + " -> currentVisible=true";
            case 17:
                return "Trending now模块可见性状态更新: previousVisible=" + flag
                        + " -> currentVisible=true";
            case 18:
                return p_2.m("描述文本截断检查: isTextTruncated=",
                        flag);
            case 19:
                return p_2.m("enableSmartVerticalScroll::: TextView.onTouchEvent handled: ",
                        flag);
            case 20:
                return p_2.m("checkAndShowForYouGuideAnimation: 引导动画状态=",
                        flag);
            // Every kind from 21 upward uses this last label.
            default:
                return p_2.m("GoogleStarMgr.requestStart >>>>>>>>>>onResult :: ", flag);
        }
    }
}
