package androidx.compose.foundation.pager

typealias c_2 = PagerState
