/*
 * Names kotlinx.serialization's Decoder c_2 within package ek; one type.
 */
package ek

import kotlinx.serialization.encoding.Decoder

typealias c_2 = Decoder
