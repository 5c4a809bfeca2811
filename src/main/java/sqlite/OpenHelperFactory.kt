/*
 * The SupportSQLiteOpenHelper Factory type, given the name OpenHelperFactory in this package.
 */
package sqlite

typealias OpenHelperFactory = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
