/*
 * Runs one parameterized UPDATE on a given connection, binding a timestamp first and then each
 * unique id in turn.
 */
package com.android.now.tellato.data.local.dao

import androidx.sqlite.SQLiteConnection

class UpdateStatusByIds(
    val timestamp: Long,
    val sql: String,
    val uniqueIds: ArrayList<String>,
) : Function1<SQLiteConnection, Unit> {
    override operator fun invoke(_connection: SQLiteConnection) {
        val _stmt = _connection.prepare(sql)
        try {
            var _argIndex = 1
            // The sql must hold exactly 1 + uniqueIds.size placeholders, with the timestamp first
            // and the ids after it.
            _stmt.bindLong(_argIndex, timestamp)
            _argIndex = 2
            for (_item in uniqueIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
