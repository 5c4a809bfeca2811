/*
 * Builds one of thirty playback or exposure log lines from a single int, with mode choosing the
 * template. Modes 0 to 28 each have a case, and every other value, negative ones included, gets
 * the default. Several modes share the same text, for example 1, 2, 7 and 9, so two different
 * modes can print identical lines.
 */
package com.android.now.tellato.ui.components.drama;

import com.android.now.shortdrama.ui.components.play.CustomOverlayView;
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity;
import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity;

import kotlin.jvm.functions.Function0;

public final class PlaybackLogMessage implements Function0 {

    public final int mode;
    public final int index;

    public PlaybackLogMessage(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int index = this.index;
        switch (mode) {
            case 0:
                return "⚠️ NewReleases数据为空，跳过曝光: itemIndex=" + index;
            case 1:
                return "item" + index + " 已上报过，跳过";
            case 2:
                return "item" + index + " 已上报过，跳过";
            case 3:
                return "⚠️ NewReleases数据为空，跳过曝光: itemIndex=" + index;
            case 4:
                return "⚠️ 轮播图数据为空，跳过曝光: itemIndex=" + index;
            case 5:
                return "⏭️ waterfall_rank已曝光过，跳过: itemIndex=" + index;
            case 6:
                return "⏭️ waterfall整体已曝光过，跳过: itemIndex=" + index;
            case 7:
                return "item" + index + " 已上报过，跳过";
            case 8:
                return "⚠️ Trending数据为空，跳过曝光: itemIndex=" + index;
            case 9:
                return "item" + index + " 已上报过，跳过";
            case 10: {
                int stability = CustomOverlayView.$stable;
                return "进度条拖动到: " + index + "秒";
            }
            case 11:
                return "EpisodeSelectionBottomSheet 选择剧集: " + index;
            case 12:
                return "实际记录的进度: " + index + " [播完则记录0，下次从0开始播放]";
            case 13:
                return "选集跳转>>> " + index;
            case 14: {
                int stability = ByteDramaPlayActivity.$stable;
                return "跳转到第 " + index + " 集";
            }
            case 15:
                return "视频播放完成: index=" + index;
            case 16:
                return "onShortPlayPlayed: index=" + index;
            case 17:
                return "解锁弹窗时先跳转到 " + index + " 集进行预览";
            case 18: {
                int stability = TXDramaPlayActivity.$stable;
                return "跳转到第 " + index + " 集";
            }
            case 19:
                return "进度条拖动到: " + index + "秒";
            case 20:
                return "视频播放完成: index=" + index;
            case 21:
                return "onShortPlayPlayed: index=" + index;
            case 22:
                return "预加载播放信息失败: episode=" + index;
            case 23:
                // Cases 23 to 25 print a neighbour of index rather than index itself: with index 4
                // they print 5, 3 and 6. This is plain int arithmetic, so Integer.MAX_VALUE plus
                // one would print a negative number.
                return "预加载下一集播放信息: episode=" + (index + 1);
            case 24:
                return "预加载上一集播放信息: episode=" + (index - 1);
            case 25:
                return "预加载下下集播放信息: episode=" + (index + 2);
            case 26:
                return "预加载相邻集数失败: currentEpisode=" + index;
            case 27:
                return "解锁弹窗时先跳转到 " + index + " 集进行预览";
            case 28:
                return "进度条拖动到: " + index + "秒";
            // Every mode above 28 or below 0 prints this line, with index shown as the event
            // value.
            default:
                return "TXPlayFragment.onPlayEvent: Fragment非活跃状态，忽略事件 event=" + index;
        }
    }
}
