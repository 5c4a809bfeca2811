package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/**
 * Invokes [producer] with a scope built from [result] and the context of the
 * coroutine scope it is started in.
 */
class f3_2(
    private val producer: suspend (z1_2) -> Unit,
    private val result: MutableState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a new a2_2 from the shared result and the context of the scope the call
     * runs in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        producer(a2_2(result, scope.coroutineContext))
    }
}
