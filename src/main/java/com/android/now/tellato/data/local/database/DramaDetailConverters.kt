/*
 * Room type converter for the data column of drama_records: a DramaDetailData stored as Gson JSON.
 */
package com.android.now.tellato.data.local.database

import com.android.now.tellato.data.resource.control.DramaDetailData
import com.google.gson.Gson

class DramaDetailConverters {
    val target = Gson()

    fun parseDramaDetail(s: String?): DramaDetailData? {
        if (s != null) {
            return target.fromJson(s, DramaDetailData::class.java)
        }
        return null
    }
}
