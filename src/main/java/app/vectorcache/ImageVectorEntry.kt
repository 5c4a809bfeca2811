/*
 * Pairs a vector image with the configuration flags kept alongside it.
 */
package app.vectorcache

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
