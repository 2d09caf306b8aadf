/*
 * Plan entity that Moshi reads from JSON and screens pass to each other as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the fields in exactly the same order, with
 * isSelected stored as the int 1 or 0; adding a field means changing both.
 */
package com.at.video.member.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A plan of `plans`: a membership plan (type 1) or a gold package (type 2); prices in cents.
 * Parcelable because the member page hands it to the pay screen under "key_data".
 */
@JsonClass(generateAdapter = true)
data class ComboInfo(
    val createdAt: Int,
    val days: Int,
    val des: String,
    val enable: Int,
    val goldNumber: Int,
    val id: Int,
    val index: Int,
    val name: String,
    val originalPrice: Int,
    val price: Int,
    val type: Int,
    val updatedAt: Int,
    val exchange: Int,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads back in writeToParcel's order; des and name are asserted non-null, as their declared
     * types require.
     */
    constructor(p: Parcel) : this(p.readInt(), p.readInt(), p.readString()!!, p.readInt(), p.readInt(), p.readInt(),
        p.readInt(), p.readString()!!, p.readInt(), p.readInt(), p.readInt(), p.readInt(), p.readInt(), p.readInt() == 1)

    override fun writeToParcel(p: Parcel, flags: Int) {
        listOf(createdAt, days).forEach(p::writeInt)
        p.writeString(des)
        listOf(enable, goldNumber, id, index).forEach(p::writeInt)
        p.writeString(name)
        // isSelected travels as 1 or 0, so a selection made on one screen survives the hand-over.
        listOf(originalPrice, price, type, updatedAt, exchange, if (isSelected) 1 else 0).forEach(p::writeInt)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR, the static field that Parcelable lookups require.
     */
    companion object CREATOR : Parcelable.Creator<ComboInfo> {
        override fun createFromParcel(parcel: Parcel): ComboInfo = ComboInfo(parcel)

        override fun newArray(size: Int): Array<ComboInfo?> = arrayOfNulls(size)
    }
}
