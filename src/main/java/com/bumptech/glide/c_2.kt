package com.bumptech.glide

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Sizes in sp under the name lowered code builds them by. */
object c_2 {
    @JvmStatic fun y(value: Int): TextUnit = value.sp
}
