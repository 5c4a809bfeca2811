/*
 * The SupportSQLiteOpenHelper Callback type, given the name OpenHelperCallback in this package.
 */
package sqlite

typealias OpenHelperCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
