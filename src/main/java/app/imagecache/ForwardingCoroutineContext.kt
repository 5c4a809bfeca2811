/*
 * Wraps a CoroutineContext and forwards every read to the delegate. minusKey and plus return a new
 * ChipColors built around the derived context. Before that, if the w_2.b element of the old
 * context is a FeedListContinuation that the new context no longer holds, its status is reset to
 * 0. Equality and hash follow the delegate.
 */
package app.imagecache

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.w_2

/**
 * 将所有调用转发给 delegate 的协程上下文；
 * 生成新上下文时，若旧的 FeedListContinuation 被替换，则将其状态重置为 0
 */
abstract class ForwardingCoroutineContext(
    val delegate: CoroutineContext,
) : CoroutineContext {

    final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return delegate.fold(initial, operation)
    }

    final override operator fun <E : CoroutineContext.Element> get(
        key: CoroutineContext.Key<E>,
    ): E? {
        return delegate[key]
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val newDelegate = delegate.minusKey(key)

        // get reads from the old delegate, so prevJob is the element before the key is removed.
        val prevJob = get(w_2.b) as w_2?

        val newJob = newDelegate[w_2.b] as w_2?

        if (prevJob is FeedListContinuation && prevJob != newJob) {
            prevJob.status = 0
        }

        return ChipColors(newDelegate)
    }

    final override infix operator fun plus(context: CoroutineContext): CoroutineContext {
        val newDelegate = delegate.plus(context)

        val prevJob = get(w_2.b) as w_2?

        val newJob = newDelegate[w_2.b] as w_2?

        if (prevJob is FeedListContinuation && prevJob != newJob) {
            prevJob.status = 0
        }

        return ChipColors(newDelegate)
    }

    final override fun equals(other: Any?): Boolean {
        // Compares the delegate with other itself, not with other's delegate.
        return delegate == other
    }

    final override fun hashCode(): Int {
        return delegate.hashCode()
    }

    final override fun toString(): String {
        return "ForwardingCoroutineContext(delegate=$delegate)"
    }
}
