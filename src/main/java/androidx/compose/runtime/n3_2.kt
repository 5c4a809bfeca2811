package androidx.compose.runtime

typealias n3_2<T> = State<T>
