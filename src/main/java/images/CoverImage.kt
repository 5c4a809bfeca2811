/*
 * A drama cover from its URL, cropped to fill the given modifier's bounds, loaded with the given
 * image loader.
 */
package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImage

@Composable
fun CoverImage(modifier: Modifier, url: String, imageLoader: ImageLoader) {
    AsyncImage(
        model = url,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
