/*
 * One Parcelable.Creator serves three parcelable types, chosen by the id given at construction: 0
 * builds CategoryInfo, 1 builds DramaDetailData, and any other value builds Tag. createFromParcel
 * reads fields in a fixed order, which must match the order the writer used. newArray picks its
 * element type by the same id.
 */
package n9

import android.os.Parcel
import android.os.Parcelable

import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.data.resource.control.Tag

class CategoryCreatorFactory(val id: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (id) {
            // The name is read with a non-null assertion, so a null string at that position throws
            // instead of building the object.
            0 -> CategoryInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )

            // After the eight scalar fields come two marker-prefixed lists, then an int, a boolean
            // stored as an int where nonzero means true, and a final int.
            1 -> DramaDetailData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A zero marker stands for a null list, otherwise the size and the items follow.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list capacity is preset to the read size. Each item is read by the
                    // element type's own CREATOR from the same parcel, so the items must sit right
                    // after the size.
                    ArrayList<CategoryInfo>(size).apply {
                        repeat(size) { add(CategoryInfo.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Tag>(size).apply {
                        repeat(size) { add(Tag.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )

            else -> Tag(
                parcel.readLong(),
                parcel.readString()!!
            )
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (id) {
            0 -> arrayOfNulls<CategoryInfo>(size)
            1 -> arrayOfNulls<DramaDetailData>(size)
            else -> arrayOfNulls<Tag>(size)
        }
    }
}
