/*
 * Suspend lambda that returns at once when checker.s is null, otherwise passes item wrapped in
 * t.l_2 to its a.
 */
package androidx.compose.foundation

import kotlinx.coroutines.CoroutineScope

class l_2(
    private val checker: q_2,
    private val item: t.m_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = checker.s ?: return
        collector.a(t.l_2(item))
    }
}
