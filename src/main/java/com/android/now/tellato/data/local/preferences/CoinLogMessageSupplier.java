/*
 * Builds one of six log messages from three ints only when invoked, with kind picking the
 * template. By their labels, the messages cover today's watch-time increase, play state updates,
 * auto-unlock ranges, coin calculations and playback progress records.
 */
package com.android.now.tellato.data.local.preferences;

import kotlin.jvm.functions.Function0;

public final class CoinLogMessageSupplier implements Function0 {
    public final int kind;
    public final int value;
    public final int second;
    public final int first;

    /**
     * The argument order differs from the field order: kind comes last here, although it is
     * declared first.
     */
    public CoinLogMessageSupplier(int value, int second, int first, int kind) {
        this.kind = kind;
        this.value = value;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        // Each case passes value and second with three labels to the same helper and then appends
        // first. Any kind outside 0 to 4, negatives included, falls to the playback progress
        // message.
        switch (this.kind) {
            case 0:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(this.value, this.second,
                        "增加今日观看时长: ", " + ", " = ").append(this.first).append(" 秒").toString();

            case 1:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(this.value, this.second,
                        "updatePlayState::: ", " : ", "/").append(this.first).toString();

            case 2:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(this.value, this.second,
                        "自动解锁完成: 解锁范围 ", "-", ", 播放第").append(this.first).append("集").toString();

            // Cases 3 and 4 log the same coin calculation, previous, current and earned. Case 3
            // uses Chinese labels and case 4 uses the variable names previousCoins,
            // currentTotalCoins and earnedCoins.
            case 3:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(this.value, this.second,
                        "积分计算 - 之前: ", ", 现在: ", ", 获得: ").append(this.first).toString();

            case 4:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(this.value, this.second,
                        "积分计算: previousCoins=", ", currentTotalCoins=", ", earnedCoins=").append(this.first)
                        .toString();

            default:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(this.value, this.second,
                        "记录播放进度: 第", "集，当前第 ", "秒，一共").append(this.first).append("秒").toString();
        }
    }
}
