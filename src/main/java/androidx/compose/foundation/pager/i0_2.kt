package androidx.compose.foundation.pager

typealias i0_2 = PagerState
