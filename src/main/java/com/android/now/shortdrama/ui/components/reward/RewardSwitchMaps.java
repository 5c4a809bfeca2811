/*
 * Builds four lookup tables that turn an enum constant's ordinal into a fixed small case number,
 * so switches over TaskStatus, TaskType, CheckInStatus and CheckInState can branch on stable
 * integers. Each array is sized to the enum's current value count and is filled once, when the
 * class is first initialized. A constant not named here keeps entry 0, and so does any constant
 * whose lookup throws NoSuchFieldError, so a switch using the table falls to its default for it.
 */
package com.android.now.shortdrama.ui.components.reward;

import com.android.now.tellato.data.model.CheckInState;

import app.reward.CheckInStatus;
import rewards.TaskStatus;
import rewards.TaskType;

public abstract class RewardSwitchMaps {
    public static final int[] $SwitchMap$rewards$TaskStatus;
    public static final int[] $SwitchMap$rewards$TaskType;
    public static final int[] $SwitchMap$rewards$CheckInStatus;
    public static final int[] $SwitchMap$com$android$now$tellato$data$model$CheckInState;

    static {
        // Example: TaskStatus.FINISH maps to 2 whatever its position in the enum declaration,
        // because the index is its ordinal and the stored value is fixed.
        int[] iArr = new int[TaskStatus.values().length];
        try {
            iArr[TaskStatus.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TaskStatus.FINISH.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TaskStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$rewards$TaskStatus = iArr;
        int[] iArr1 = new int[TaskType.values().length];
        try {
            iArr1[TaskType.LOGIN_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[TaskType.WATCH_ADS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$rewards$TaskType = iArr1;
        int[] iArr2 = new int[CheckInStatus.values().length];
        try {
            iArr2[CheckInStatus.NOT_CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[CheckInStatus.CHECKED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[CheckInStatus.WATCHED_AD_NOT_CLAIM.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[CheckInStatus.WATCHED_AD_AND_CLAIM.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$rewards$CheckInStatus = iArr2;
        // Only CHECKED (1) and PENDING (2) are mapped; every other CheckInState constant reads 0.
        int[] iArr3 = new int[CheckInState.values().length];
        try {
            iArr3[CheckInState.CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[CheckInState.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$android$now$tellato$data$model$CheckInState = iArr3;
    }
}
