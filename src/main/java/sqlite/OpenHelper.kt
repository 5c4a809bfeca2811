/*
 * AndroidX's SupportSQLiteOpenHelper, under the shorter name OpenHelper in this package.
 */
package sqlite

typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
