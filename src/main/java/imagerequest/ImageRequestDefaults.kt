package imagerequest

import coil3.request.ImageRequest
import coil3.request.crossfade

/** The settings every cover request of the app shares: the image fades in once loaded. */
fun ImageRequest.Builder.applyDefaults(): ImageRequest.Builder = crossfade(true)
