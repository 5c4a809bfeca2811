package androidx.compose.foundation.lazy

typealias c_2 = LazyItemScope
