package kotlinx.coroutines.flow

typealias d1_2<T> = StateFlow<T>
