/*
 * Matches the block signature of the Flow catch operator for an Int flow, so an upstream failure
 * ends in one value instead of propagating.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorLogLambda : suspend (FlowCollector<Int>, Throwable) -> Unit {
    // Logs the failure and falls back to emitting 0
    override suspend fun invoke(collector: FlowCollector<Int>, error: Throwable) {
        val logger = el.b_2.a
        logger.v("s_appPreferences")
        logger.t(error, LogMessageSupplier(28))
        collector.emit(0)
    }
}
