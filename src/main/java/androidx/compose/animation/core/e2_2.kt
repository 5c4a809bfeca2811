package androidx.compose.animation.core

typealias e2_2<V> = VectorizedDurationBasedAnimationSpec<V>
