/*
 * Supplies one of 30 fixed strings, selected by the id given at construction. The strings describe
 * task-state calculation, task completion, and the steps that reset and update daily check-in.
 * invoke keeps no state beyond messageId and builds nothing, so repeated calls on one instance
 * always return the same string.
 */
package com.android.now.tellato.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public final class TaskStateLogMessages implements Function0 {
    /**
     * Set once in the constructor; invoke reads it on every call.
     */
    public final int messageId;

    public TaskStateLogMessages(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 are matched exactly. Every other id, including negative ones, gets the
        // default check-in-update-complete text; for example, 29 and 500 both return it.
        switch (messageId) {
            // Ids 0 to 3, 5 and 6 each end with the state they report after the arrow: COMPLETED,
            // FINISH or NORMAL. The lines wrapped in === mark the start and end of a phase.
            case 0:
                return "  → 终身一次任务已完成未领取 → COMPLETED";
            case 1:
                return "  → 今天已完成且已领取 → FINISH";
            case 2:
                return "  → 今天已完成但未领取 → COMPLETED";
            case 3:
                return "  → 其他情况 → NORMAL";
            case 4:
                return "=== 任务状态计算开始 ===";
            case 5:
                return "  → 观看广告任务已达到最大完成次数 → FINISH";
            case 6:
                return "  → 观看广告存在今天看完广告，但是今天没有领取的情况 → COMPLETED";
            case 7:
                return "=== 开始完成任务 ===";
            case 8:
                return "处理 NORMAL 状态任务";
            case 9:
                return "处理 watchad 任务 - 调用观看广告方法";
            case 10:
                return "处理 COMPLETED 状态任务 - 开始领取奖励";
            case 11:
                return "任务已完成，无需操作";
            case 12:
                return "=== 完成任务处理结束 ===";
            case 13:
                return "完成任务时发生异常";
            case 14:
                return "=== 开始加载签到状态 ===";
            case 15:
                return "有签到记录，更新签到状态";
            case 16:
                return "=== 签到状态加载完成 ===";
            case 17:
                return "=== 尝试自动签到 ===";
            case 18:
                return "加载签到状态失败，使用默认状态";
            case 19:
                return "需要重置签到状态";
            case 20:
                return "从未签到过，重置签到状态";
            case 21:
                return "日期变化后数据刷新完成";
            case 22:
                return "=== 重置签到状态 ===";
            case 23:
                return "=== 签到状态重置完成 ===";
            case 24:
                return "=== 断签或周期完成时重置签到状态 ===";
            case 25:
                return "=== 断签重置完成 ===";
            case 26:
                return "=== 开始更新签到状态 ===";
            case 27:
                return "需要重置，调用 resetCheckInStateForBreak";
            case 28:
                return "当前天数超过7，重置到第一天";
            default:
                return "=== 签到状态更新完成 ===";
        }
    }
}
