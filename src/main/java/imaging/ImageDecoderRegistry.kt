/* The database builder AppBootstrap.getDatabase calls: Room's. */
package imaging

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Stateless; holds no database, only hands out builders.
 */
object ImageDecoderRegistry {
    /**
     * Returns Room's builder for klass backed by the database file name; the caller still
     * configures it and calls build.
     */
    fun <T : RoomDatabase> createDatabaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
