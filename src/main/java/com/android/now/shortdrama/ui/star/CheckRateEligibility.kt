package com.android.now.shortdrama.ui.star

import com.android.now.tellato.ui.star.checkRateEligibility
import kotlinx.coroutines.CoroutineScope

/** Asks the rating gate whether the rating dialog may show now. */
class CheckRateEligibility(private val kind: Int, private val unused: Any?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = checkRateEligibility()
}
