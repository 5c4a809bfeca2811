/*
 * Names kotlinx.serialization's CompositeEncoder b_2 within package ek; one type.
 */
package ek

import kotlinx.serialization.encoding.CompositeEncoder

typealias b_2 = CompositeEncoder
