/*
 * Holds one category's id, name, item count, language and source code, and carries it through
 * Android parcels. writeToParcel writes the five fields in a fixed order, and CREATOR reads them
 * back in that same order. DramaDetailData writes these records back to back inside its own
 * parcel, so any layout change must update both sides together.
 */
package com.android.now.tellato.data.resource.control

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CategoryInfo(
    val id: Long,
    val name: String = "",
    val count: Int = 0,
    val language: String?,
    val from: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.name)
        parcel.writeInt(this.count)
        parcel.writeString(this.language)
        parcel.writeInt(this.from)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfo> = object : Parcelable.Creator<CategoryInfo> {
            override fun createFromParcel(parcel: Parcel): CategoryInfo {
                val id = parcel.readLong()
                // name is a non-null field, so a parcel written by writeToParcel holds a string
                // here and the !! holds.
                val name = parcel.readString()!!
                val count = parcel.readInt()
                val language = parcel.readString()
                val from = parcel.readInt()
                return CategoryInfo(id, name, count, language, from)
            }

            override fun newArray(size: Int): Array<CategoryInfo?> = arrayOfNulls(size)
        }
    }
}
