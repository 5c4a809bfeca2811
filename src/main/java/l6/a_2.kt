/*
 * Aliases AndroidX's SQLiteConnection; both names are one type, not a wrapper.
 */
package l6

typealias a_2 = androidx.sqlite.SQLiteConnection
