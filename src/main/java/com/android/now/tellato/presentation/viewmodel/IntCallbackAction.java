/*
 * Maps a fixed integer id to a constant result. invoke switches on messageId and returns one of a
 * set of Chinese text strings, or Unit.INSTANCE for id 13. The strings cover ad rewards, player
 * state, refresh, exposure tracking and collect-button handling. Each instance is bound to one id
 * at construction, so the value is only produced when a caller runs invoke through the Function0
 * interface. The last three branches also read CustomCollectView.$stable before returning.
 */
package com.android.now.tellato.presentation.viewmodel;

import com.android.now.shortdrama.ui.components.play.CustomCollectView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntCallbackAction implements Function0 {
    /**
     * Selects the branch in invoke. Being final, it stays the same for the instance's whole
     * lifetime.
     */
    public final int messageId;

    public IntCallbackAction(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 each have their own case. Any other value, such as 29 or -1, falls through
        // to default.
        switch (messageId) {
            case 0:
                return "=== 开始观看广告获取任务奖励 ===";
            case 1:
                return "无法找到 watchad 任务";
            case 2:
                return "显示广告加载loading";
            case 3:
                return "隐藏广告加载loading";
            case 4:
                return "广告观看失败（超时或加载失败）";
            case 5:
                return "插屏广告关闭";
            case 6:
                return "广告奖励获取成功，开始处理 watchad 任务奖励";
            case 7:
                return "=== 开始观看广告获取额外奖励 ===";
            case 8:
                return "无法观看广告：今天已经看过广告了";
            case 9:
                return "无法观看广告：今天还没有签到";
            case 10:
                return "✓ 开始观看广告...";
            case 11:
                return "广告奖励获取成功，开始处理奖励";
            case 12:
                return "✓ 设置广告观看状态为true";
            case 13:
                // This is the only result that is not a string: id 13 yields Unit.INSTANCE, so a
                // caller that casts every result to String would fail on this id.
                return Unit.INSTANCE;
            case 14:
                return "SwipeRefresh onRefresh: 触发下拉刷新";
            case 15:
                return "初始化播放器: 没有 MediaItems";
            case 16:
                return "还是之前的高光，不要重复埋点 >>>>>";
            case 17:
                return "用户开始滑动，暂停播放并重置完成标志";
            case 18:
                return "清空播放器 MediaItems";
            case 19:
                return "视频播放完成 (STATE_ENDED): 触发完成事件";
            case 20:
                return "检测到自动切换 (AUTO): 暂停播放并触发完成事件，防止自动播放下一个";
            case 21:
                return "当前有视频，等待播放完成事件";
            case 22:
                return "视频播放完成，触发自动切换";
            case 23:
                return "SubCategory页面非活跃状态，跳过曝光监听";
            case 24:
                return "页面非活跃状态，跳过曝光监听，设置轮播图、Trending now、Anime和New releases可见性为 false";
            case 25:
                return "takeWhile 检测到 isActive=false，停止收集";
            case 26:
                return "页面已切换为非活跃状态，停止曝光监听";
            case 27:
                // Reading the static field forces CustomCollectView's class initialization
                int eventCode = CustomCollectView.$stable;
                return "点击过于频繁，忽略此次点击";
            case 28:
                eventCode = CustomCollectView.$stable;
                return "无法获取FragmentActivity，无法执行收藏操作";
            default:
                eventCode = CustomCollectView.$stable;
                return "停止监听删除收藏通知";
        }
    }
}
