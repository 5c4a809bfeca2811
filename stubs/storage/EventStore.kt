/* Stand-ins for the event store of Firebase's transport runtime (no registry serves it): the store an
 * unreached kind of app/core/TaggedHolder (23) reads the next request time from. */
package storage

import android.database.sqlite.SQLiteDatabase

interface EventStore

class SQLiteEventStore(private val database: SQLiteDatabase) : EventStore {
    fun getDatabase(): SQLiteDatabase = database
}
