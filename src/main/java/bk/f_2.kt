/*
 * kotlinx.serialization's Serializable annotation class under the bk package.
 */
package bk

import kotlinx.serialization.Serializable

typealias f_2 = Serializable
