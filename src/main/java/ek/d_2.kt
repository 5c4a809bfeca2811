/*
 * Names kotlinx.serialization's Encoder d_2 within package ek; one type.
 */
package ek

import kotlinx.serialization.encoding.Encoder

typealias d_2 = Encoder
