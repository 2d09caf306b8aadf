/*
 * A notice that Moshi builds through NoticeBeanJsonAdapter and that Android can pass in a Parcel.
 */
package com.at.video.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One notice of v1/announcement; Parcelable because NoticeDialog gets its notices as an ArrayList
 * in its arguments.
 */
@JsonClass(generateAdapter = true)
data class NoticeBean(val id: String?, val title: String?, val content: String?) : Parcelable {
    /**
     * Reads back in the order writeToParcel writes, id, title and content; changing one order
     * without the other would swap the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<NoticeBean> {
        override fun createFromParcel(parcel: Parcel): NoticeBean = NoticeBean(parcel)

        override fun newArray(size: Int): Array<NoticeBean?> = arrayOfNulls(size)
    }
}
