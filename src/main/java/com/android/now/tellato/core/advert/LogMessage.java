/*
 * Produces log values chosen by kind, mostly fixed text that traces the unlock-ad flow. This
 * covers the user's click, starting or skipping the background preload, which ad type was used,
 * retry or direct unlock, and timeouts or errors for both preload and user-triggered loads. Kind
 * 17 returns no text: it returns the remote config long "unlock_ad_load_time_out", and
 * RewardAdManager uses it to fill its load-timeout lazy.
 */
package com.android.now.tellato.core.advert;

import androidx.compose.ui.input.pointer.p_2;

import app.settings.RemoteConfigHolder;

import kotlin.jvm.functions.Function0;

public final class LogMessage implements Function0 {
    public final int kind;

    public LogMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "showInterstitialAd 展示插屏广告:: >>>>>>>>>";
            case 1:
                return "=== 用户点击观看广告 ===";
            case 2:
                return "✅ 广告已加载完成，直接展示广告";
            case 3:
                return "🔄 有正在进行的静默预加载Job，监听并显示loading";
            case 4:
                return "🚀 没有预加载Job，启动新的加载Job并显示loading";
            case 5:
                return "=== 用户点击处理完成 ===";
            case 6:
                return "============ UnlockAdManager  init ===============";
            case 7:
                return "重试次数用完，直接解锁";
            case 8:
                return "激励广告加载成功，优先使用";
            case 9:
                return "激励广告失败，使用插屏广告";
            case 10:
                return "两个广告都加载失败";
            case 11:
                return "广告加载失败，进入重试状态";
            case 12:
                return "重试失败，直接解锁";
            case 13:
                return "用户触发的激励广告加载成功，优先使用";
            case 14:
                return "用户触发的广告加载完成，直接展示广告";
            case 15:
                return "用户触发的激励广告失败，使用插屏广告";
            case 16:
                return "用户触发的两个广告都加载失败";
            case 17:
                // The unlock ad load timeout from remote config; the result is a boxed long, not
                // a String.
                return RemoteConfigHolder.INSTANCE.getLong("unlock_ad_load_time_out");
            case 18:
                return "========= 开始静默预加载广告  [unlock_dialog]==========";
            case 19:
                // Ad readiness is read through hasAvailableAd when the message is built, not when
                // the object is created.
                return p_2.m("是否有可用激励广告: ",
                        RewardAdManager.hasAvailableAd());
            case 20:
                return "✅ 已有可用激励广告，跳过静默预加载";
            case 21:
                return "广告加载超时（30秒）";
            case 22:
                return "广告加载异常";
            case 23:
                return "开始用户触发的广告加载...";
            case 24:
                return "用户触发的广告加载完成，处理结果...";
            case 25:
                return "用户触发Job结束";
            case 26:
                return "❌ 用户触发的广告加载超时";
            case 27:
                return "❌ 用户触发的广告加载异常";
            case 28:
                return "开始监听静默预加载Job...";
            // Every kind above 28 produces this last message.
            default:
                return "静默预加载Job完成，检查结果...";
        }
    }

    /**
     * This constructor always selects kind 19, the availability message.
     */
    public LogMessage(RewardAdManager manager) {
        kind = 19;
    }
}
