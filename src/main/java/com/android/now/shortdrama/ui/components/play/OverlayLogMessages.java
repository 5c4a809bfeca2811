/*
 * Maps a case number to a fixed log message for the overlay view, the episode-selection host and
 * the play activity, so one class can stand in for many message suppliers. Nothing is computed,
 * because invoke is a plain lookup by caseId. The return type is Object because some cases yield
 * Unit.INSTANCE instead of text.
 */
package com.android.now.shortdrama.ui.components.play;

import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity;
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayLogMessages implements Function0 {

    /**
     * Message numbers run from 0 to 28. Any value outside that range, negative ones included, gets
     * the default branch's message.
     */
    public final int caseId;

    public OverlayLogMessages(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The returned strings do not depend on the $stable values read in cases 1 to 9 and from
        // 20 onward. Each case simply returns its literal.
        switch (this.caseId) {
            case 0:
                return "监听删除通知失败";
            case 1: {
                int stableFlag = CustomOverlayView.$stable;
                return "CustomOverlayView 资源清理完成";
            }
            case 2: {
                int stableFlag = CustomOverlayView.$stable;
                return " resetEnhanceTask";
            }
            case 3: {
                int stableFlag = CustomOverlayView.$stable;
                return "点击分辨率按钮";
            }
            case 4: {
                int stableFlag = CustomOverlayView.$stable;
                return "点击倍速按钮";
            }
            case 5: {
                int stableFlag = CustomOverlayView.$stable;
                return "点击返回按钮";
            }
            case 6: {
                int stableFlag = CustomOverlayView.$stable;
                return "点击剧集观看按钮";
            }
            case 7: {
                int stableFlag = CustomOverlayView.$stable;
                // Cases 7, 8, 9 and 13 go with a stay check on the current page, covering its
                // start, a page already checked, the 5s timer start and the moment 5s have passed.
                return "当前页面开始播放>>>> , 开启停留检测";
            }
            case 8: {
                int stableFlag = CustomOverlayView.$stable;
                return "当前页面已经检测过，等下次继续检测";
            }
            case 9: {
                int stableFlag = CustomOverlayView.$stable;
                return "开启5s停留检测 >>>>>>>>>>> ";
            }
            case 10:
                return "当前页面onStop";
            case 11:
                return "当前页面onPause";
            case 12:
                return "当前页面onResume";
            case 13:
                return "已经停留5s，开始加强展示watch free 按钮";
            case 14:
                // Cases 14 and 15 give the two outcomes of enableSmartVerticalScroll. In one the
                // parent container is kept from intercepting, and in the other the parent handles
                // the event.
                return "enableSmartVerticalScroll::: 阻止父容器拦截，TextView自己处理滚动";
            case 15:
                return "enableSmartVerticalScroll::: 允许父容器处理事件";
            // Cases 16 to 19 return Unit.INSTANCE rather than a string, so a caller that uses this
            // object as a plain action gets Kotlin's unit result.
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20: {
                int stableFlag = ByteDramaPlayHost.$stable;
                return "handleEpisodeSelectionLogic";
            }
            case 21: {
                int stableFlag = ByteDramaPlayHost.$stable;
                return "显示选集对话框";
            }
            case 22: {
                int stableFlag = ByteDramaPlayHost.$stable;
                return "选集弹窗已关闭";
            }
            case 23: {
                int stableFlag = ByteDramaPlayHost.$stable;
                return "showEpisodeSelectionDialog";
            }
            case 24: {
                int stableFlag = ByteDramaPlayHost.$stable;
                return "选集弹窗已在显示中，跳过重复显示";
            }
            case 25: {
                int stableFlag = ByteDramaPlayHost.$stable;
                return "checkPendingEpisodeSelection";
            }
            case 26: {
                int stableFlag = ByteDramaPlayActivity.$stable;
                return "全局Touch DOWN - 退出沉浸式模式并暂停计时";
            }
            case 27: {
                int stableFlag = ByteDramaPlayActivity.$stable;
                return "onCreate 播放器还未创建，稍后设置速度";
            }
            case 28: {
                int stableFlag = ByteDramaPlayActivity.$stable;
                return "================= initNetworkManager ==============";
            }
            default: {
                int stableFlag = ByteDramaPlayActivity.$stable;
                return "网络管理器初始化完成";
            }
        }
    }
}
