/* Stand-ins for WorkManager's generated DAO statements (an insert and two updates of one table) as the grab-bag `MultiTypeHolder`'s work-database kind builds them under one obfuscated class each: they keep their database and statement kind. */
package dao

import androidx.room.RoomDatabase

class InsertAdapter(val database: RoomDatabase, val kind: Int)

class UpdateAdapter(val database: RoomDatabase, val kind: Int)
