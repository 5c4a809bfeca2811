package kotlinx.coroutines.flow

typealias x1_2<T> = MutableStateFlow<T>
