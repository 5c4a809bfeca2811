/*
 * Supplies fixed log texts chosen by kind, as a Function0, so that a message is only produced when
 * it is invoked. The texts cover points-unlock failures, launch-dialog checks, fragment lifecycle
 * steps, adapter updates, loading and error overlays, and the ForYou guide animation.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.tellato.ui.screens.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class DramaLogMessages implements Function0 {
    /**
     * Any value outside 0 to 28, negatives included, returns the default text saying the guide
     * animation was already shown.
     */
    public final int kind;

    public DramaLogMessages(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "Activity is finishing or destroyed, cannot show UnlockDialog";
            case 1:
                return "积分解锁失败: 服务器返回失败";
            case 2:
                return "积分解锁失败";
            case 3:
                {
                    // Kinds 3 and 4 read MainActivity.$stable before returning, but the value
                    // read does not change the returned text.
                    int stableFlags = MainActivity.$stable;
                    return "isInterceptAllAd 预加载广告，预加载Clarity";
                }
            case 4:
                {
                    int stableFlags = MainActivity.$stable;
                    return "=============== checkLaunchDialog ============";
                }
            case 5:
                return "checkLaunchDialog exception";
            case 6:
                return "开始加载数据";
            case 7:
                return "onCreateView: 创建 Fragment 视图";
            case 8:
                return "初始化错误状态";
            case 9:
                return "onPause: Fragment 暂停";
            // Kinds 10 to 13 describe the adapter choices: skip when the mixed content is empty,
            // update directly on an insertion in the middle, check ad views on a content change,
            // and rebuild the adapter on a structural change.
            case 10:
                return "混合内容为空，跳过适配器更新";
            case 11:
                return "检测到中间插入，直接更新适配器数据";
            case 12:
                return "检测到内容变化，检查是否需要刷新广告视图";
            case 13:
                return "检测到内容结构变化，重新创建适配器";
            case 14:
                return "======== ForYou OnResume >>>>> ============= ";
            case 15:
                return "初始化Loading动画";
            case 16:
                return "正在加载数据（可能包括等待 SDK 初始化），显示Loading动画...";
            case 17:
                return "数据加载完成，隐藏Loading动画";
            case 18:
                return "隐藏Loading动画";
            case 19:
                return "onResume: 检查数据状态";
            case 20:
                return "隐藏错误状态";
            case 21:
                return "pausePlay: 当前没有可播放的 ShortPlayFragment";
            case 22:
                return "收到 ForYou 页面自动跳转返回结果";
            case 23:
                return "隐藏ForYou引导动画覆盖层";
            case 24:
                return "显示Loading动画";
            case 25:
                return "checkAndShowForYouGuideAnimation: 已在当前会话中检查过，跳过";
            case 26:
                return "checkAndShowForYouGuideAnimation: 数据正在加载或为空，等待数据加载完成";
            case 27:
                return "checkAndShowForYouGuideAnimation: 数据为空，跳过引导动画";
            case 28:
                return "首次进入ForYou页面，显示引导动画";
            default:
                return "已显示过引导动画，跳过";
        }
    }
}
