package androidx.compose.foundation

class l_2(
    private val checker: q_2,
    private val item: t.m_2
) : suspend (kotlinx.coroutines.c0_2) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.c0_2) {
        // When s is null nothing is emitted and the coroutine just returns.
        val collector = checker.s ?: return
        collector.a(t.l_2(item))
    }
}
