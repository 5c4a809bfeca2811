/*
 * Serves as a no-argument callback for an AdPresenter: kind 0 performs the reward action, and the
 * other kinds build log text from the presenter's unlock index or threshold.
 */
package com.android.now.shortdrama.ui.screens.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlockCallback implements Function0 {
    public final int kind;
    public final AdPresenter dialog;

    public UnlockCallback(AdPresenter dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AdPresenter dialog = this.dialog;
                    // The reward callback runs before dismissAllowingStateLoss, so its effects
                    // come ahead of the dismissal.
                    dialog.getRewardCallback().invoke();
                    dialog.dismissAllowingStateLoss();
                    return Unit.INSTANCE;
                }
            case 1:
                // Kinds 1 to 3 differ only in the label, for direct, ad and points unlocks, each
                // paired with unlockIndex through i.n.
                return com.ss.ttvideoengine.i.n(dialog.getUnlockIndex(), "handleUnlock 直接解锁剧集: ");
            case 2:
                return com.ss.ttvideoengine.i.n(dialog.getUnlockIndex(), "handleUnlock 广告解锁剧集: ");
            case 3:
                return com.ss.ttvideoengine.i.n(dialog.getUnlockIndex(), "handleUnlock 积分解锁剧集: ");
            default:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(dialog.getCloseResId(),
                        "积分解锁成功: 扣除", " 积分");
        }
    }
}
