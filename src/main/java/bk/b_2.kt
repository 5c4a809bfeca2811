/*
 * kotlinx.serialization's KSerializer under bk, keeping its type parameter T.
 */
package bk

import kotlinx.serialization.KSerializer

typealias b_2<T> = KSerializer<T>
