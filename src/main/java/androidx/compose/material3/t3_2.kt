@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.CompositionLocal

/** The theme's typography as lowered code reads it: the local, its headline and label styles. */
object t3_2 {
    @JvmField val a: CompositionLocal<Typography> = LocalTypography
}

typealias s3_2 = Typography

val Typography.e get() = headlineMedium

val Typography.m get() = labelLarge
