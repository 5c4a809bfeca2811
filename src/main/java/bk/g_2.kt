/*
 * SerializationException under bk; catching either name catches the same exception.
 */
package bk

import kotlinx.serialization.SerializationException

typealias g_2 = SerializationException
