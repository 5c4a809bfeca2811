package com.android.now.shortdrama.ui.screens.main.foryou

import android.os.Parcel
import android.os.Parcelable
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ext.defaultJson

/** A feed page that plays [item]; a player's result hands one back as JSON. */
data class ForYouPlayerHolder(val item: DramaDetailData) : FeedItem(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeString(defaultJson.encodeToString(DramaDetailData.serializer(), item))

    companion object CREATOR : Parcelable.Creator<ForYouPlayerHolder> {
        override fun createFromParcel(source: Parcel) =
            ForYouPlayerHolder(defaultJson.decodeFromString(DramaDetailData.serializer(), source.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<ForYouPlayerHolder>(size)
    }
}

/** The page's names for a drama page of the feed. */
typealias DetailHolder = ForYouPlayerHolder
typealias DramaFeedItem = ForYouPlayerHolder
