/*
 * Error handler in the shape that a flow's catch operator takes. It emits nothing, so the flow
 * ends normally after an upstream error.
 */
package com.synerix.android.basead3.ad.base

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorIgnorer : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // Errors from the upstream flow are swallowed
    }
}
