package com.android.now.tellato.core.advert

import app.reward.ErrorInfo

/**
 * AdFailure
 *
 * Represents a failed ad fetch result.
 *
 * 中文：广告加载失败结果，包含失败详情。
 *
 * Example: Contains an [ErrorInfo] describing the failure.
 */
data class AdFailure(val error: ErrorInfo) : AdLoadResult() {
    /**
     * Renders as "Failure(error=…)" rather than the data class default that starts with
     * "AdFailure".
     */
    override fun toString(): String = "Failure(error=$error)"
}
