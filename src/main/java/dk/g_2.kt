/*
 * Names kotlinx.serialization's SerialDescriptor g_2 within package dk; one type.
 */
package dk

import kotlinx.serialization.descriptors.SerialDescriptor

typealias g_2 = SerialDescriptor
