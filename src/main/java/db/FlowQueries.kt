package db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Room's observed query: [block] runs again whenever one of [tableNames] changes. */
object FlowQueries {
    @Suppress("UNCHECKED_CAST")
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> Any?): Flow<R> =
        createFlow(db, false, tableNames, block) as Flow<R>
}
