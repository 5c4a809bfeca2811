package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream]'s values handed on under the type its collector takes (snapshot flows over the
 * untyped state readers give plain values).
 */
class WrappedFlow<T>(private val upstream: Flow<*>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect {
            @Suppress("UNCHECKED_CAST")
            collector.emit(it as T)
        }
    }
}
