/*
 * Builds log text about a RewardAdManager, chosen by kind: the current state from the read-only
 * state flow, whether an unlock ad is available, the status of the preload or user-triggered job,
 * or the retry count. The manager is read only when invoke runs, so the text shows its fields at
 * logging time, not at construction.
 */
package com.android.now.tellato.core.advert;

import androidx.compose.ui.input.pointer.p_2;
import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class PreloadLogMessage implements Function0 {
    public final int kind;
    public final RewardAdManager manager;

    public PreloadLogMessage(RewardAdManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return a_2.l(this.manager.stateFlowReadOnly.getValue(),
                        "静默预加载成功，状态保持为: ");
            case 1:
                return a_2.l(this.manager.stateFlowReadOnly.getValue(),
                        "静默预加载成功，状态保持为: ");
            case 2:
                return a_2.l(this.manager.stateFlowReadOnly.getValue(),
                        "当前状态: ");
            case 3:
                {
                    return p_2.m("是否有可用广告: ",
                            RewardAdManager.hasAvailableAd());
                }
            case 4:
                {
                    // A null job prints as "null"; otherwise the Boolean from isActive() is shown.
                    Job preloadJob = this.manager.preloadJob;
                    return "静默预加载Job状态: "
                            + String.valueOf(preloadJob != null ? Boolean.valueOf(preloadJob.isActive()) : null);
                }
            case 5:
                {
                    Job userJob = this.manager.userJob;
                    return "用户触发Job状态: "
                            + String.valueOf(userJob != null ? Boolean.valueOf(userJob.isActive()) : null);
                }
            case 6:
                // The retry count goes to a_2.k together with a leading and a trailing label.
                return a_2.k(this.manager.retryCount,
                        "重试加载解锁广告，第", "次");
            case 7:
                return a_2.l(this.manager.stateFlowReadOnly.getValue(),
                        "当前状态: ");
            // Any kind above 7 falls back to the preload job status, the same text as kind 4.
            default:
                {
                    Job preloadJob = this.manager.preloadJob;
                    return "静默预加载Job状态: "
                            + String.valueOf(preloadJob != null ? Boolean.valueOf(preloadJob.isActive()) : null);
                }
        }
    }
}
