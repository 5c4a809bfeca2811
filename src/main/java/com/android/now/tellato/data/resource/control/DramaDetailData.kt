/*
 * Describes one drama as a serializable, parcelable record and derives display values from it.
 * Cover URLs are built from a resolution, the numeric source code in from, the id, the language
 * and the companion counter coverVersion. That counter is shared by all instances, so changing it
 * changes every cover URL built afterward. Parcelling writes the scalar fields, then the category
 * and tag lists, each with a presence flag and a size, with items written by their own
 * writeToParcel. CREATOR must read in exactly that order. Companion helpers convert between source
 * codes and names, and between (from, id) and a combined string id.
 */
package com.android.now.tellato.data.resource.control

import android.os.Parcel
import android.os.Parcelable
import android.util.Pair
import kotlinx.serialization.Serializable
import n9.DramaItemState

@Serializable
data class DramaDetailData (
    val id: Long,
    val title: String?,
    val description: String?,
    val language: String?,
    val dramaCount: Int = 1,
    val cover: String?,
    val highlightCover: String? = null,
    val coverHor: String?,
    val category: List <CategoryInfo>?,
    val tag: List <Tag>?,
    val progressState: Int = 0,
    val isDubbed: Boolean = false,
    val from: Int
) : Parcelable {

    /**
     * Adds a source path segment only for from 1 or 2. For example, resolution 360P, id 42,
     * language "en", from 0 and coverVersion 3 give ".../covers/360P/42-en.webp?v=3". A null
     * language is rendered as the text "null" by the string template.
     */
    private fun getCoverProxy(resolution: String): String {
        return "https://cdn.example/public/covers/${resolution}${
            when(from) {
                1 -> "/bytedance"
                2 -> "/jowo"
                else -> ""
            }
        }/$id-${language}.webp?v=${coverVersion}"
    }

    /**
     * Each read rebuilds the URL, so it reflects the current coverVersion.
     */
    val coverProxy360 get() = getCoverProxy("360P")

    val coverProxy480 get() = getCoverProxy("480P")

    val coverProxy720 get() = getCoverProxy("720P")

    val coverProxyOrigin get() = getCoverProxy("origin")

    val fromByte get() = from == 1

    val fromJowo get() = from == 2

    /**
     * Any code other than 1 or 2 gets the third label.
     */
    val fromDesc get() = if(fromByte) "字节" else if (fromJowo) "嘉书" else "未知"

    /**
     * For from 2 and id 42 this is "2_42", which parseUniqueId turns back into (42, 2).
     */
    val uniqueId: String get() = makeUniqueId(from, id)

    /**
     * Only progressState 1 counts as finished; the default 0 and any other value do not.
     */
    val isOver: Boolean get() = progressState == 1

    /** The tag names, as the recommendation cards list them. */
    val tags: List<String>? get() = tag?.map { it.name }

    /**
     * With null or empty tags, returns a single state: Dubbed if isDubbed, else Free. Otherwise it
     * returns one state per tag, in order, and ignores isDubbed. A tag named exactly "Hot" maps to
     * Hot, and every other tag maps to New. For example, tags [Hot, Drama] give [Hot, New].
     */
    fun createTagEnums(): List <DramaItemState> {
        return if (tag.isNullOrEmpty()) {
            listOf(
                if (isDubbed) {
                    DramaItemState.Dubbed
                } else {
                    DramaItemState.Free
                }
            )
        } else {
            tag.map { tag ->
                if (tag.name == "Hot") {
                    DramaItemState.Hot
                } else {
                    DramaItemState.New
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.description)
        parcel.writeString(this.language)
        parcel.writeInt(this.dramaCount)
        parcel.writeString(this.cover)
        parcel.writeString(this.highlightCover)
        parcel.writeString(this.coverHor)
        // The local copy lets the nullable property smart-cast. A null list writes flag 0 and
        // nothing else. Otherwise the code writes flag 1, then the size, then each item.
        val category = category
        if (category == null) {
            parcel.writeInt('\u0000'.code)
        } else {
            parcel.writeInt('\u0001'.code)
            parcel.writeInt(category.size)
            category.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        val tag = tag
        if (tag == null) {
            parcel.writeInt('\u0000'.code)
        } else {
            parcel.writeInt('\u0001'.code)
            parcel.writeInt(tag.size)
            tag.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(this.progressState)
        // Stored as 1 or 0; CREATOR treats any non-zero value as true.
        parcel.writeInt(if (this.isDubbed) {
            1
        } else {
            0
        })
        parcel.writeInt(from)
    }

    companion object {

        /**
         * Mutable and shared by every instance; it becomes the v query value of each cover URL.
         */
        var coverVersion = 0L

        /**
         * Pairs each source code with its name; getFromName and getFromCode both search this list.
         */
        val fromMappingList = listOf(
            Pair(1, "BYTE"),
            Pair(2, "JOWO")
        )

        // Builds an id that stays unique across content sources.
        fun makeUniqueId(from: Int, id: Long): String = "${from}_$id"

        @JvmField
        val CREATOR: Parcelable.Creator<DramaDetailData> = object : Parcelable.Creator<DramaDetailData> {
            override fun createFromParcel(parcel: Parcel): DramaDetailData {
                val id = parcel.readLong()
                val title = parcel.readString()
                val description = parcel.readString()
                val language = parcel.readString()
                val dramaCount = parcel.readInt()
                val cover = parcel.readString()
                val highlightCover = parcel.readString()
                val coverHor = parcel.readString()
                val category = if (parcel.readInt() == 0) {
                    null
                } else {
                    // A flag of 1 with size 0 restores an empty list, so empty and null stay
                    // distinct after a round trip.
                    List(parcel.readInt()) { CategoryInfo.CREATOR.createFromParcel(parcel) }
                }
                val tag = if (parcel.readInt() == 0) {
                    null
                } else {
                    List(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) }
                }
                val progressState = parcel.readInt()
                val isDubbed = parcel.readInt() != 0
                val from = parcel.readInt()
                return DramaDetailData(
                    id, title, description, language, dramaCount, cover, highlightCover, coverHor,
                    category, tag, progressState, isDubbed, from
                )
            }

            override fun newArray(size: Int): Array<DramaDetailData?> = arrayOfNulls(size)
        }

        /**
         * Unknown codes fall back to "BYTE"; for example, getFromName(3) returns "BYTE".
         */
        fun getFromName(from: Int): String =
            fromMappingList.find { it.first == from }?.second ?: "BYTE"

        /**
         * Unknown or null names fall back to code 1, so getFromCode(null) returns 1.
         */
        fun getFromCode(from: String?): Int =
            fromMappingList.find { it.second == from }?.first ?: 1

        /**
         * Returns (id, from), the reverse of makeUniqueId's argument order. Malformed input such as
         * "abc" or "2_x" yields (0, 0).
         */
        fun parseUniqueId(uniqueId: String): Pair<Long, Int> =
            try {
                // Parts after the second are ignored, so "2_42_x" yields (42, 2).
                val tmp = uniqueId.split("_")
                Pair(tmp[1].toLong(), tmp[0].toInt())
            } catch (e: Throwable) {
                Pair(0L, 0)
            }
    }
}
