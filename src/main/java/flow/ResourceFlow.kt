@file:JvmName("ResourceFlow")

package flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** Sets the draw context's packed size, for Java callers (the setter's JVM name is mangled). */
fun update(context: DrawContext, size: Long) {
    context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
