package androidx.compose.runtime

typealias p_2 = Composer
