/*
 * Parcelable id and name pair: writeToParcel writes id then name, and the Parcel constructor reads
 * them back in that order, turning null strings into empty ones.
 */
package com.at.video.player.entity

import android.os.Parcel
import android.os.Parcelable

data class TabInfo(val id: String,val name: String) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString().orEmpty(),
    parcel.readString().orEmpty()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TabInfo> {
    override fun createFromParcel(parcel: Parcel): TabInfo {
      return TabInfo(parcel)
    }

    override fun newArray(size: Int): Array<TabInfo?> {
      return arrayOfNulls(size)
    }
  }

}
