/* The media codec types AppServices' decoder factory takes and makes: a configuration (codec info, format,
 * output surface, crypto, loudness helper) in, a started codec wrapped as an adapter out. */
package codec

interface CodecAdapterFactory {
    fun createDecoder(codecInfo: CodecConfiguration): CodecAdapter
}

interface CodecAdapter

class CodecConfiguration(val info: Any?, val mediaFormat: Any?, val surface: Any?, val crypto: Any?, val helper: Any?)

class CodecInfo(val name: String, val detachedSurfaceSupported: Boolean)
