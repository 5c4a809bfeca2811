/*
 * Produces a progress log string for a reward task: caseIndex picks the limit field, the prefix
 * and the separator, and a single call to i.m then receives current, that limit and both texts.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import app.reward.RewardTaskData;

import kotlin.jvm.functions.Function0;

/** Builds the watch-ad task progress log messages; caseIndex picks the message. */
public final class WatchAdProgressLambda implements Function0 {
    public final int caseIndex;
    public final int current;
    public final RewardTaskData task;

    public WatchAdProgressLambda(int current, RewardTaskData task, int caseIndex) {
        this.caseIndex = caseIndex;
        this.current = current;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        int limit;
        String prefix;
        String separator;
        switch (caseIndex) {
            case 0:
                // Only case 0 measures against rewardAmount; every other case uses
                // maxCompletedCount.
                limit = this.task.getRewardAmount();
                prefix = "当前进度: ";
                separator = ", 目标值: ";
                break;
            case 1:
                limit = this.task.getMaxCompletedCount();
                prefix = "watchad 任务已达到最大完成次数: ";
                separator = "/";
                break;
            default:
                limit = this.task.getMaxCompletedCount();
                prefix = "✓ 开始观看广告，当前完成次数: ";
                separator = "/";
                break;
        }
        // For caseIndex 1, current 3 and maxCompletedCount 5, i.m gets 3, 5, the max-count prefix
        // and "/".
        return com.ss.ttvideoengine.i.m(current, limit, prefix, separator);
    }
}
