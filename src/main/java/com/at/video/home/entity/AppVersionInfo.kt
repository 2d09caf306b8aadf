/*
 * Carries one app version record, parsed from JSON by the Moshi adapter generated for it and
 * passed between Android components as a Parcelable. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.at.video.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionInfo(
    val id: Int = -1,
    val name: String? = "",
    var appName: String? = "",
    val sourceType: Int = 1,
    val size: String? = "",
    val packageName: String? = "",
    val forciblyUpdate: Boolean = false,
    val downUrl: String? = "",
    val code: Int = 0,
    val updatedAt: String? = "",
    val updateLog: String? = "",
) : Parcelable {
    /**
     * Each read must match the write at the same position. A string written as null comes back as
     * "" because of the elvis fallback, so a round trip does not keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readBoolean(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    /**
     * Field order here defines the wire layout consumed by the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(appName)
        parcel.writeInt(sourceType)
        parcel.writeString(size)
        parcel.writeString(packageName)
        parcel.writeBoolean(forciblyUpdate)
        parcel.writeString(downUrl)
        parcel.writeInt(code)
        parcel.writeString(updatedAt)
        parcel.writeString(updateLog)
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppVersionInfo> {
        override fun createFromParcel(parcel: Parcel): AppVersionInfo {
            return AppVersionInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppVersionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
