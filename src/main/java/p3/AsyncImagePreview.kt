package p3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage

/**
 * A blurred, enlarged preview of the image at [model], filling its bounds: the page header's
 * backdrop. [radius] is the blur radius in dp and [scale] the zoom.
 */
@Composable
fun AsyncImagePreview(model: Any, imageLoader: ImageLoader, modifier: Modifier, radius: Int, scale: Float) {
    AsyncImage(
        model = model,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier.graphicsLayer(scaleX = scale, scaleY = scale).blur(radius.dp),
        contentScale = ContentScale.Crop,
    )
}
