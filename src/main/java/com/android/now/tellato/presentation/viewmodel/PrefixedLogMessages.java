/*
 * Builds a message from a fixed prefix and a value supplied by the caller; messageId picks the
 * prefix, and for some ids a suffix as well. Both fields are set once in the constructor and
 * copied into locals at the top of invoke. invoke then switches on the id and hands the pieces to
 * a_2.m (prefix and value) or a_2.n (prefix, value and suffix). Ids 9 and 17 return the value
 * untouched.
 */
package com.android.now.tellato.presentation.viewmodel;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.android.now.shortdrama.ui.components.play.CustomCollectView;

import kotlin.jvm.functions.Function0;

public final class PrefixedLogMessages implements Function0 {
    public final int messageId;
    /**
     * Goes into every message exactly as given, so whatever it holds, null included, reaches a_2.m
     * or a_2.n, or for ids 9 and 17 is returned unchanged.
     */
    public final String value;

    /**
     * Note the argument order: value comes first and the id second, the reverse of the order in
     * which the fields are declared.
     */
    public PrefixedLogMessages(String value, int messageId) {
        this.messageId = messageId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int messageId = this.messageId;
        String value = this.value;
        switch (messageId) {
            case 0:
                return a_2.m("  领取日期: ", value);
            case 1:
                return a_2.m("  完成次数日期: ", value);
            case 2:
                return a_2.m("今日日期: ", value);
            case 3:
                return a_2.m("页面非活跃状态，跳过曝光监听: category=", value);
            case 4:
                // Reading the static field forces CustomCollectView's class initialization
                int eventCode = CustomCollectView.$stable;
                return a_2.m("startDeleteNotificationMonitoring::: 开始监听 ", value);
            case 5:
                return a_2.m("CustomCollectView 收到删除通知: dramaId=", value);
            case 6:
                return a_2.n("===== home page view ::", value, " ==== ");
            case 7:
                return a_2.m("搜索结果DramaCard已曝光，跳过: dramaId=", value);
            case 8:
                return a_2.m("反馈最近观看记录::: records: ", value);
            case 9:
                return value;
            case 10:
                return a_2.m("start Resolving ", value);
            case 11:
                return a_2.m("awaitForUid finish, uid=", value);
            case 12:
                return a_2.m("cachedUid=", value);
            case 13:
                return a_2.n("Cached uid(", value, ") valid, return");
            case 14:
                return a_2.n("Cached uid(", value, ") invalid, start generate...");
            case 15:
                return a_2.m("Uid generated: ", value);
            case 16:
                return a_2.m("generateUid start, payload=", value);
            case 17:
                return value;
            case 18:
                return a_2.m("userProperty: abTest , value: ", value);
            case 19:
                return a_2.m("TxPlayerManager.startPlay: 开始播放 - fileId=", value);
            case 20:
                return a_2.m("上次签到日期: ", value);
            // Any id outside 0 to 20, such as 21 or -1, uses the today's-date prefix.
            default:
                return a_2.m("今天日期: ", value);
        }
    }
}
