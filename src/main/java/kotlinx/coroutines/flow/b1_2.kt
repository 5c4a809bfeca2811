package kotlinx.coroutines.flow

typealias b1_2<T> = MutableStateFlow<T>
