package androidx.compose.ui

typealias f_2 = Alignment.Horizontal
