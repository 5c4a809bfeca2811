/*
 * Turns a coroutine context into a scope that is AutoCloseable. Closing it cancels the context's
 * Job, and if the context has no Job, closing it does nothing.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 可关闭的协程作用域，调用 [close] 时取消其中的协程
 */
class ViewModelScope(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    override fun close() {
        coroutineContext.cancel()
    }
}
