@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.NestedScrollInteropConnection

/** Compose UI's nested-scroll connection that passes scrolls on to the hosting [view]. */
fun f3_2(view: View): NestedScrollConnection =
    NestedScrollInteropConnection(view, ViewConfiguration.get(view.context).scaledMinimumFlingVelocity.toFloat())
