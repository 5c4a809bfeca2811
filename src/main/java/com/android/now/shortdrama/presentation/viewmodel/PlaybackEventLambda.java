/*
 * Carries two ints and an untyped target, and on invoke either builds a log string or starts work,
 * depending on caseIndex. Cases 0, 1 and 4 return text; cases 2 and 3 launch a play job on the
 * main dispatcher in the activity's lifecycle scope; the default case writes through a qk.p_2
 * connection. The target is cast to the type each case expects, so a caseIndex given to the
 * general constructor must match the target's type.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import ads.nativead.NativeAdProvider;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity;
import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity;
import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayJob;
import com.android.now.tellato.ui.screens.drama.SetUnlockedStarCoroutine;
import com.bytedance.sdk.shortplay.api.PSSDK;
import app.reward.RewardTaskData;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Runs one of several playback, ad and connection actions; caseIndex picks the action. */
public final class PlaybackEventLambda implements Function0 {
    public final int caseIndex;
    /**
     * Its real type depends on caseIndex: RewardTaskData, ItemType, ByteDramaPlayActivity,
     * TXDramaPlayActivity or NativeAdProvider for cases 0 to 4, and qk.p_2 for the default.
     */
    public final Object target;
    public final int first;
    public final int second;

    public PlaybackEventLambda(int first, int second, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        int secondValue = this.second;
        int firstValue = first;
        Object targetValue = target;
        switch (i) {
            case 0:
                // first is the points gained and second the total after it, as the labels say; for
                // 20 gained and 120 total, p_2.o gets 20 and 120 is appended afterwards.
                return androidx.compose.ui.input.pointer.p_2.o(firstValue, "✓ 完成了任务",
                        ((RewardTaskData) targetValue).getTaskName(), " 领取奖励成功，获得积分: ",
                        "，当前总积分: ").append(secondValue).toString();
            case 1:
                return "onItemSelected: position=" + firstValue + ", type="
                        + (PSSDK.ShortPlayDetailPageListener.ItemType) targetValue + ", index=" + secondValue;
            case 2:
                {
                    ByteDramaPlayActivity activity = (ByteDramaPlayActivity) targetValue;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    // The job is dispatched to the main thread and is cancelled with the
                    // activity's lifecycle; this branch returns Unit without waiting for it.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new SetUnlockedStarCoroutine(firstValue, secondValue, activity));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TXDramaPlayActivity activity = (TXDramaPlayActivity) targetValue;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    // Same as case 2, but with TXDramaPlayActivity and TXDramaPlayJob.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new TXDramaPlayJob(firstValue, secondValue, activity));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Only the ad object's hash code is logged, so the message identifies the
                    // instance without printing the object itself.
                    int hashCode = ((NativeAdProvider) targetValue).hashCode();
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(firstValue, secondValue,
                            "onAdLoaded: 开始处理广告加载成功，视频位置=",
                            "，间隔索引=", "，广告对象=").append(hashCode)
                            .toString();
                }
            default:
                {
                    okhttp3.internal.http2.Http2Connection connection = (okhttp3.internal.http2.Http2Connection) targetValue;
                    try {
                        connection.getWriter().ping(true, firstValue, secondValue);
                    } catch (IOException e) {
                        // A failed write closes the connection with a protocol error
                        okhttp3.internal.http2.ErrorCode errorCode = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR;
                        // The same PROTOCOL_ERROR is given as both code arguments, along with the
                        // caught exception.
                        connection.close$okhttp(errorCode, errorCode, e);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public PlaybackEventLambda(int first, int second, NativeAdProvider target) {
        // Fixes caseIndex 4, so in that branch target is always a NativeAdProvider.
        caseIndex = 4;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    public PlaybackEventLambda(int first, PSSDK.ShortPlayDetailPageListener.ItemType target, int second) {
        // Fixes caseIndex 1; unlike the general constructor, target sits between the two ints
        // here.
        caseIndex = 1;
        this.first = first;
        this.target = target;
        this.second = second;
    }
}
