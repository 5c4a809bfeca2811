/* A started media codec used synchronously, with its configuration's loudness helper. */
package adapter

import android.media.MediaCodec
import codec.CodecAdapter
import support.CodecHelper

class SyncCodecAdapter(val codec: MediaCodec, val helper: CodecHelper?) : CodecAdapter
