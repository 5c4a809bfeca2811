/* A GIF drawable as AppServices' GIF encoder reads it: its state holds the frame decoder, whose source
 * holds the GIF's bytes. */
package gif

import java.nio.ByteBuffer

class AnimatedGifDrawable(val state: State) {
    class State(val decoder: Any?)
}

class FrameDecoder(val source: Source) {
    class Source(val data: ByteBuffer)
}
