/*
 * Percent-encodes and decodes ranges of a string for URLs. percentEncodeWith and percentDecode
 * both scan the range first for a character that needs rewriting, and return the plain substring
 * if none is found. Otherwise they copy the untouched prefix into a Utf8Buffer and rebuild the
 * rest one code point at a time. The encoder writes each code point it must escape as its UTF-8
 * bytes in %XX form using hexDigits, and isPercentEscapeAt tells whether an existing '%' already
 * starts a valid escape.
 */
package app.encoding

import buffer.Utf8Buffer
import util.parseHexDigit

/**
 * URL percent-encoding and decoding.
 */
object UrlCodec {

    /**
     * True only when both hex digits lie before limit; for "%4" at the end of the range the check
     * fails because index + 2 equals limit.
     */
    fun isPercentEscapeAt(index: Int, limit: Int, s: String): Boolean =
        index + 2 < limit && s[index] == '%' &&
            s[index + 1].parseHexDigit() != -1 && s[index + 2].parseHexDigit() != -1

    /**
     * Uppercase digits indexed by a 4-bit nibble, so 0xC maps to 'C'.
     */
    val hexDigits =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    /**
     * Delegates with plusIsSpace defaulting to false, so a '+' is kept unless the caller asks
     * otherwise.
     */
    fun percentEncode(
        s: String,
        beginIndex: Int = 0,
        endIndex: Int = s.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean = false,
        unsafeNonAscii: Boolean = false,
    ): String = percentEncodeWith(
        s, beginIndex, endIndex, encodeSet, alreadyEncoded, strict, plusIsSpace, unsafeNonAscii,
    )

    fun percentEncodeWith(
        s: String,
        beginIndex: Int = 0,
        endIndex: Int = s.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean,
        unsafeNonAscii: Boolean = false,
    ): String {
        var codePoint: Int
        var i = beginIndex
        while (i < endIndex) {
            codePoint = s.codePointAt(i)
            // Fast scan using the same tests as the inner loop, plus the '+' test. If no code
            // point matches, the method falls through to return the substring without allocating a
            // buffer.
            if (
                codePoint < 0x20 ||
                codePoint == 0x7f ||
                codePoint >= 0x80 && !unsafeNonAscii ||
                encodeSet.indexOf(codePoint.toChar()) != -1 ||
                codePoint == '%'.code && (!alreadyEncoded || strict && !isPercentEscapeAt(i, endIndex, s)) ||
                codePoint == '+'.code && plusIsSpace
            ) {
                val out = Utf8Buffer()
                // The prefix before i needed no escaping, so it is copied as it is.
                out.writeUtf8Range(beginIndex, i, s)
                var encodedCharBuffer: Utf8Buffer? = null

                while (i < endIndex) {
                    codePoint = s.codePointAt(i)
                    // These control characters are only dropped when the input is already encoded;
                    // otherwise they fall through to the < 0x20 test and are escaped.
                    if (alreadyEncoded && (codePoint == 0x09 || codePoint == 0x0a || codePoint == 0x0c || codePoint == 0x0d)) {
                        // Tabs, newlines and form feeds are dropped.
                    } else if (codePoint == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                        // The form encode set writes spaces as '+'.
                        out.writeUtf8("+")
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        // Example: "a+b" with plusIsSpace becomes "a%2Bb" unless alreadyEncoded,
                        // which keeps the '+'.
                        out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                    } else if (
                        codePoint < 0x20 ||
                        codePoint == 0x7f ||
                        codePoint >= 0x80 && !unsafeNonAscii ||
                        encodeSet.indexOf(codePoint.toChar()) != -1 ||
                        codePoint == '%'.code &&
                        (!alreadyEncoded || strict && !isPercentEscapeAt(i, endIndex, s))
                    ) {
                        // The byte buffer is created once and reused, since every loop pass drains
                        // it to empty.
                        val encodedCharBuf = encodedCharBuffer ?: Utf8Buffer().also { encodedCharBuffer = it }
                        encodedCharBuf.writeUtf8CodePoint(codePoint)

                        while (!encodedCharBuf.exhausted()) {
                            // Example: 'é' (U+00E9) is written as bytes C3 A9. The byte C3 reads
                            // as -61, -61 shr 4 and 0xf gives 12 ('C'), and the output is
                            // "%C3%A9".
                            val b = encodedCharBuf.readByte().toInt()
                            out.writeByte('%'.code)
                            out.writeByte(hexDigits[b shr 4 and 0xf].code)
                            out.writeByte(hexDigits[b and 0xf].code)
                        }
                    } else {
                        out.writeUtf8CodePoint(codePoint)
                    }
                    // Steps past two chars for a surrogate pair so that a supplementary code point
                    // is encoded whole.
                    i += Character.charCount(codePoint)
                }

                return out.readUtf8()
            }
            i += Character.charCount(codePoint)
        }

        return s.substring(beginIndex, endIndex)
    }

    /**
     * Decodes `%XX` escapes, and `+` as a space when [plusIsSpace] is set. A `%`
     * not followed by two hex digits is kept as it is.
     */
    fun percentDecode(s: String, beginIndex: Int = 0, endIndex: Int = s.length, plusIsSpace: Boolean = false): String {
        var i = beginIndex
        while (i < endIndex) {
            val c = s[i]
            // A bare '%' also starts the slow path, where it is copied unchanged if no valid
            // escape follows it.
            if (c == '%' || c == '+' && plusIsSpace) {
                val out = Utf8Buffer()
                out.writeUtf8Range(beginIndex, i, s)
                while (i < endIndex) {
                    val codePoint = s.codePointAt(i)
                    if (codePoint == '%'.code && i + 2 < endIndex) {
                        val d1 = s[i + 1].parseHexDigit()
                        val d2 = s[i + 2].parseHexDigit()
                        if (d1 != -1 && d2 != -1) {
                            // Raw bytes are collected and decoded together by readUtf8, so
                            // "%C3%A9" yields "é".
                            out.writeByte((d1 shl 4) + d2)
                            i += 2
                            // Together with the line above, this skips the '%' and both hex
                            // digits.
                            i += Character.charCount(codePoint)
                            continue
                        }
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        out.writeByte(' '.code)
                        i++
                        continue
                    }
                    out.writeUtf8CodePoint(codePoint)
                    i += Character.charCount(codePoint)
                }
                return out.readUtf8()
            }
            i++
        }
        return s.substring(beginIndex, endIndex)
    }
}
