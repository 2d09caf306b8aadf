/*
 * Holds one advertising entry read from JSON and lets it travel between Android components as a
 * Parcelable. Moshi builds instances through an adapter keyed on the field names. The Parcel
 * constructor and writeToParcel move the same fifteen values in one fixed order.
 */
package com.video.module_widget.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisingBean(

        val id: String?,
    val library_id: String?,
        val type: Int,
    val image_type: Int?,
    val image_url: String?,
    val name: String?,
    val jump_addr: String?,
    val show_position: String?,
    val word_style: String?,
        val order: Int?,
        var status: Int?,
        val show_time: Int = 0,
        val created_at: String?,
        val updated_at: String?,
    val addr: String?
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so changing either order alone
     * shifts every later field. Strings written as null come back as empty strings, so a null id
     * or addr does not survive a round trip.
     */
    constructor(parcel: Parcel) : this(
    parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * Nullable Ints are replaced before writing: a null image_type or status becomes 1 and a null
     * order becomes 0, so the Parcel constructor never reads null for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(library_id)
        parcel.writeInt(type)
        parcel.writeInt(image_type ?: 1)
        parcel.writeString(image_url)
        parcel.writeString(name)
        parcel.writeString(jump_addr)
        parcel.writeString(show_position)
        parcel.writeString(word_style)
        parcel.writeInt(order ?: 0)
        parcel.writeInt(status ?: 1)
        parcel.writeInt(show_time)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(addr)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvertisingBean> {
        override fun createFromParcel(parcel: Parcel): AdvertisingBean {
            return AdvertisingBean(parcel)
        }

        override fun newArray(size: Int): Array<AdvertisingBean?> {
            return arrayOfNulls(size)
        }
    }
}
