package androidx.constraintlayout.compose

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Static helpers the code reaches under this name.
 */
object a_2 {
    @JvmStatic
    fun x(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun Q(text: CharSequence): CharSequence = text.trim()
}
