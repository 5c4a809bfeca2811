package androidx.compose.animation.core

typealias u_2 = AnimationVector
