/*
 * Maps source codes to names and back through DramaDetailData.fromMappingList, builds and parses
 * "from_id" unique ids, and exposes the generated serializer.
 */
package n9

import android.util.Pair

import com.android.now.tellato.data.resource.control.DramaDetailData

import kotlinx.serialization.KSerializer

object DramaDetailDataCompanion {
    fun getFromName(from: Int): String {
        // An unknown code falls back to "BYTE", and an unknown name in getFromCode falls back to
        // 1.
        return DramaDetailData.fromMappingList.find { it.first == from }?.second
            ?: "BYTE"
    }

    fun getFromCode(from: String): Int {
        return DramaDetailData.fromMappingList.find { it.second == from }?.first
            ?: 1
    }

    fun makeUniqueId(from: Int, id: Long) = "${from}_${id}"

    /**
     * For example, "3_42" gives Pair(42, 3), with the id first. A missing part or a non-numeric
     * part gives Pair(0, 0).
     */
    fun parseUniqueId(uniqueId: String): Pair<Long, Int> =
        try {
            val tmp = uniqueId.split("_")
            val id = tmp[1].toLong()
            val from = tmp[0].toInt()
            Pair(id, from)
        } catch (e: Throwable) {
            Pair(0L, 0)
        }

    fun serializer(): KSerializer<DramaDetailData> = DramaDetailData.serializer()
}
