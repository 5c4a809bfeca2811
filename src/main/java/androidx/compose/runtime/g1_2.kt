package androidx.compose.runtime

typealias g1_2<T> = MutableState<T>
