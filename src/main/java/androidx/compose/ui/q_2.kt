package androidx.compose.ui

typealias q_2 = Modifier
