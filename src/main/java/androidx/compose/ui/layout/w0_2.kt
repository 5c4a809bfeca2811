package androidx.compose.ui.layout

typealias w0_2 = MeasurePolicy
