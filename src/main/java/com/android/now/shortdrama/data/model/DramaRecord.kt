package com.android.now.shortdrama.data.model

import android.os.Parcel
import android.os.Parcelable
import com.android.now.tellato.data.resource.control.DramaDetailData

/**
 * A drama to open in the player, with the episode and second to start from. from names the
 * screen that opened it and travels to the player as the "from" extra. A Parcelable, as the first
 * commit's click handlers take it (MyListDramaClickHandler).
 */
data class DramaRecord(
    val dramaDetail: DramaDetailData,
    val episodeIndex: Int = 1,
    val playTimeSeconds: Int = 0,
) : Parcelable {
    var from: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(dramaDetail, flags); dest.writeInt(episodeIndex); dest.writeInt(playTimeSeconds)
        dest.writeString(from)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaRecord> = object : Parcelable.Creator<DramaRecord> {
            override fun createFromParcel(parcel: Parcel): DramaRecord = DramaRecord(
                parcel.readParcelable(DramaDetailData::class.java.classLoader)!!, parcel.readInt(), parcel.readInt()
            ).apply { from = parcel.readString() }

            override fun newArray(size: Int): Array<DramaRecord?> = arrayOfNulls(size)
        }
    }
}
