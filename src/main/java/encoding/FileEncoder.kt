/* Glide's encode strategy and options, and the GIF-to-file encoder AppServices is. */
package encoding

import java.io.File

typealias EncodeMode = com.bumptech.glide.load.EncodeStrategy

typealias EncodeOptions = com.bumptech.glide.load.Options

interface FileEncoder {
    fun getEncodeStrategy(options: EncodeOptions?): EncodeMode

    fun writeGifToFile(data: Any, file: File, options: EncodeOptions?): Boolean
}
