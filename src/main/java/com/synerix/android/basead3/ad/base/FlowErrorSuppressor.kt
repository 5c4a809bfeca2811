/*
 * Error handler with the same shape as a flow catch handler. It emits nothing and rethrows
 * nothing, so upstream errors end the flow quietly.
 */
package com.synerix.android.basead3.ad.base

import kotlinx.coroutines.flow.FlowCollector

private class FlowErrorSuppressor : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // Errors from the upstream flow are swallowed
    }
}
