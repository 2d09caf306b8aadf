/*
 * OrderData is an order record that Moshi builds from JSON and that Android can pass between
 * components as a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together or every later field shifts.
 */
package com.at.video.service.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderData(
    val id: Int,
    val work_id: String?,
    val title: String?,
    val visitor_state: Int,
    val created_at: String?,
    val content: String?,
    val kefu_state: Int,
    val kefu_id: String?,
    val visitor_avatar: String?,
    val type: Int,
    val appendix: List<FileInfo>?,
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(FileInfo)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(work_id)
        parcel.writeString(title)
        parcel.writeInt(visitor_state)
        parcel.writeString(created_at)
        parcel.writeString(content)
        parcel.writeInt(kefu_state)
        parcel.writeString(kefu_id)
        parcel.writeString(visitor_avatar)
        parcel.writeInt(type)
        // For a null list writeTypedList writes a length of -1, which createTypedArrayList reads
        // back as null.
        parcel.writeTypedList(appendix)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android locates a Parcelable's factory through a static field of
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
