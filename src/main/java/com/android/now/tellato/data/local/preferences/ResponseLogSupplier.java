/*
 * Turns one string into log text when invoked, with kind choosing the form. Cases 0 to 2 report
 * failures to parse task claim, completion count and progress data, with text as the task id.
 * Cases 6, 12, 19 and 26 pair text with a response-data label. Cases 15 and 22 and the default
 * pair text with a deserialization-success label. Every other case up to 28 returns text as it is.
 */
package com.android.now.tellato.data.local.preferences;

import kotlin.jvm.functions.Function0;

public final class ResponseLogSupplier implements Function0 {
    public final int kind;
    public final String text;

    /**
     * The parameter order is (text, kind), the reverse of the field declaration order.
     */
    public ResponseLogSupplier(String text, int i) {
        this.kind = i;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Any kind above 28 or below 0 reaches the default case. It produces the
        // deserialization-success text, not the plain string.
        switch (this.kind) {
            case 0:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m("解析任务领取数据失败: taskId=", text);
            case 1:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m("解析任务完成次数数据失败: taskId=", text);
            case 2:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m("解析任务进度数据失败: taskId=", text);
            case 3:
                return text;
            case 4:
                return text;
            case 5:
                return text;
            case 6:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("响应数据:\n ", text, "\n");
            case 7:
                return text;
            case 8:
                return text;
            case 9:
                return text;
            case 10:
                return text;
            case 11:
                return text;
            case 12:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("响应数据:\n ", text, "\n");
            case 13:
                return text;
            case 14:
                return text;
            case 15:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m(text, ":: 反序列化成功");
            case 16:
                return text;
            case 17:
                return text;
            case 18:
                return text;
            case 19:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("响应数据:\n ", text, "\n");
            case 20:
                return text;
            case 21:
                return text;
            case 22:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m(text, ":: 反序列化成功");
            case 23:
                return text;
            case 24:
                return text;
            case 25:
                return text;
            case 26:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("响应数据:\n ", text, "\n");
            case 27:
                return text;
            case 28:
                return text;
            default:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m(text, ":: 反序列化成功");
        }
    }
}
