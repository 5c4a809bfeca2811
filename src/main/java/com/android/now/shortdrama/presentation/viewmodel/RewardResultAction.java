/*
 * Produces a server-response log string from a RewardResult.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import com.android.now.shortdrama.data.model.RewardResult;

import kotlin.jvm.functions.Function0;

public final class RewardResultAction implements Function0 {
    public final int caseIndex;
    public final RewardResult result;

    public RewardResultAction(RewardResult result, int caseIndex) {
        this.caseIndex = caseIndex;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same prefix plus the result's string form, so caseIndex does
        // not change the text; a null result prints as "null".
        switch (caseIndex) {
            case 0:
                return "服务器响应: " + result;
            case 1:
                return "服务器响应: " + result;
            case 2:
                return "服务器响应: " + result;
            default:
                return "服务器响应: " + result;
        }
    }
}
