/*
 * Holds one app version record that Moshi can read from JSON through a generated adapter and that
 * can travel inside a Parcel. writeToParcel writes the eleven fields in declaration order, and the
 * Parcel constructor reads them back in that same order. Adding or moving a field therefore means
 * changing both together.
 */
package com.at.video.mine.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionInfo(
    val id: Int=-1,
    val name: String?="",
    var appName: String?="",
    val sourceType: Int=1, // 来源类型
    val size: String?="",
    val packageName: String?="",
    val forciblyUpdate: Boolean=false,
    val downUrl: String?="",
    val code: Int=0,
    val updatedAt: String?="",
    val updateLog: String?=""
) : Parcelable {
    /**
     * A null string read back becomes empty, so an instance rebuilt from a Parcel has no null
     * strings even though the types allow them.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString() ?: "",
        appName = parcel.readString() ?: "",
        sourceType = parcel.readInt(),
        size = parcel.readString() ?: "",
        packageName = parcel.readString() ?: "",
        forciblyUpdate = parcel.readBoolean(),
        downUrl = parcel.readString() ?: "",
        code = parcel.readInt(),
        updatedAt = parcel.readString() ?: "",
        updateLog = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(appName)
        parcel.writeInt(sourceType)
        parcel.writeString(size)
        parcel.writeString(packageName)
        // Parcel.writeBoolean and readBoolean need API level 29 or higher.
        parcel.writeBoolean(forciblyUpdate)
        parcel.writeString(downUrl)
        parcel.writeInt(code)
        parcel.writeString(updatedAt)
        parcel.writeString(updateLog)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppVersionInfo> {
        override fun createFromParcel(parcel: Parcel): AppVersionInfo {
            return AppVersionInfo(parcel)
        }

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<AppVersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
