/*
 * Holds a tag's id and name and carries them through Android parcels. writeToParcel writes the id
 * and then the name, and CREATOR reads them in that order. DramaDetailData embeds these records
 * inline, so the layout must stay in step.
 */
package com.android.now.tellato.data.resource.control

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val id: Long,
    val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                val id = parcel.readLong()
                // The !! relies on writeToParcel having written the non-null name field.
                val name = parcel.readString()!!
                return Tag(id, name)
            }

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
