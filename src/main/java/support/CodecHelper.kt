/* The loudness helper a codec configuration may carry to the codec adapter. */
package support

class CodecHelper
