package kotlinx.coroutines

typealias k_2<T> = CancellableContinuation<T>
