package androidx.room.util

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Room's statement and schema helpers under the name the code uses.
 */
object a_2 {
    @JvmStatic
    fun g(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun m(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)

    @JvmStatic
    fun d(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)
}
