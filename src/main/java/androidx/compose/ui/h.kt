package androidx.compose.ui

typealias h = Alignment
