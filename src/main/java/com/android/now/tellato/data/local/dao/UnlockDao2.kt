/*
 * Holds a database reference and an UnlockWriter built with 1.
 */
package com.android.now.tellato.data.local.dao

import androidx.room.RoomDatabase

class UnlockDao2(
    private val database: RoomDatabase
) {
    private val insertFn: UnlockWriter = UnlockWriter(1)
}
