/*
 * Produces one of eighteen log strings about a RewardTaskData, chosen by caseIndex from 0 to 16
 * plus a default. Each branch reads one or two of the task's fields, such as taskName,
 * rewardCoins, rewardAmount, rewardType, resetCycle or rewardState, at the moment invoke runs.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import app.reward.RewardTaskData;

import kotlin.jvm.functions.Function0;

/** Builds the reward task log messages; caseIndex picks the message. */
public final class TaskLogLambda implements Function0 {
    public final int caseIndex;
    public final RewardTaskData task;

    public TaskLogLambda(RewardTaskData task, int caseIndex) {
        this.caseIndex = caseIndex;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        // Only cases 11, 12 and 13 check task for null; every other branch reads a field directly
        // and needs a non-null task.
        switch (caseIndex) {
            case 0:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m("任务ID: ", this.task.getTaskName());
            case 1:
                // For rewardCoins 50, i.n receives 50 and the coin prefix; case 7 passes the same
                // values.
                return com.ss.ttvideoengine.i.n(this.task.getRewardCoins(), "奖励金币: ");
            case 2:
                {
                    RewardTaskData rewardTaskData = this.task;
                    return "重置任务: " + rewardTaskData.getTaskName() + ", 周期: " + rewardTaskData.getResetCycle();
                }
            case 3:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("✗ 完成了任务",
                        this.task.getTaskName(), " 领取奖励失败");
            case 4:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("✗ 完成了任务",
                        this.task.getTaskName(), " 请求失败");
            case 5:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m("任务ID: ", this.task.getTaskName());
            case 6:
                return "任务类型: " + this.task.getRewardType();
            case 7:
                return com.ss.ttvideoengine.i.n(this.task.getRewardCoins(), "奖励金币: ");
            case 8:
                return com.ss.ttvideoengine.i.n(this.task.getRewardAmount(), "  目标值: ");
            case 9:
                return "  任务类型: " + this.task.getRewardType();
            case 10:
                return "  重置周期: " + this.task.getResetCycle();
            case 11:
                {
                    RewardTaskData rewardTaskData = this.task;
                    // A null task passes a null name to a_2.m instead of failing.
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.m("任务ID: ",
                            rewardTaskData != null ? rewardTaskData.getTaskName() : null);
                }
            case 12:
                {
                    RewardTaskData rewardTaskData = this.task;
                    // String.valueOf turns a missing task or rewardType into "null".
                    return "任务类型: " + String.valueOf(rewardTaskData != null ? rewardTaskData.getRewardType() : null);
                }
            case 13:
                {
                    RewardTaskData rewardTaskData = this.task;
                    return "当前状态: " + String.valueOf(rewardTaskData != null ? rewardTaskData.getRewardState() : null);
                }
            case 14:
                // Cases 14 to 16 share one shape: a mark, the task name, and a trailing text
                // saying whether progress reached the target.
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("✓ 任务 ", this.task.getTaskName(),
                        " 进度达到目标值，更新进度数据");
            case 15:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("✓ 任务 ", this.task.getTaskName(),
                        " 进度达到目标值，跳转到ForYou继续观看");
            case 16:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("✗ 任务 ", this.task.getTaskName(),
                        " 进度未达到目标值，无法完成");
            default:
                // Any caseIndex of 17 or more, or below 0, builds the message about rewardState
                // not being NORMAL.
                return "watchad 任务状态不是 NORMAL，当前状态: " + this.task.getRewardState();
        }
    }
}
