/*
 * Lazy factory for the DAOs of AppDatabase_Impl: kind 0 builds the drama record DAO, 1 the unlock
 * DAO and any other value the playback speed DAO.
 */
package app.database.schema

import com.android.now.tellato.data.local.dao.DramaRecordDao
import com.android.now.tellato.data.local.dao.UnlockDao
import com.android.now.tellato.data.local.dao.UnlockDao2
import com.android.now.tellato.data.local.database.AppDatabase_Impl

class DetailContinuation(
    val database: AppDatabase_Impl,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> DramaRecordDao(database)
        1 -> UnlockDao2(database)
        else -> UnlockDao(database)
    }
}
