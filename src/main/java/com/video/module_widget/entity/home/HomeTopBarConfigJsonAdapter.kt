/*
 * Reads and writes HomeTopBarConfig as a JSON object with the keys topBar, noticeBar, dialogAdv
 * and bottomFloatAdv. Each value type has its own adapter, taken once from the Moshi instance
 * passed in. fromJson walks the object and records in a bit mask which keys it met. It uses the
 * primary constructor when all four were present. Otherwise it calls a reflective constructor that
 * fills the absent ones with their declared defaults.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeTopBarConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeTopBarConfig>() {
  /**
   * The position of each name is what selectName returns, so this order must match the when
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topBar", "noticeBar",
      "dialogAdv", "bottomFloatAdv")

  private val listOfTopBarConfigAdapter: JsonAdapter<List<TopBarConfig>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TopBarConfig::class.java),
      emptySet(), "topBar")

  private val listOfNoticeBarContentAdapter: JsonAdapter<List<NoticeBarContent>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      NoticeBarContent::class.java), emptySet(), "noticeBar")

  /**
   * One nullable adapter serves both dialogAdv and bottomFloatAdv, since both have the Adv type.
   */
  private val nullableAdvAdapter: JsonAdapter<Adv?> = moshi.adapter(Adv::class.java,
      emptySet(), "dialogAdv")

  /**
   * fromJson fills this on first need; volatile lets other threads see the stored constructor, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HomeTopBarConfig>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HomeTopBarConfig").append(')') }

  override fun fromJson(reader: JsonReader): HomeTopBarConfig = reader.run {
    var topBar: List<TopBarConfig>? =
        null
    var noticeBar: List<NoticeBarContent>? =
        null
    var dialogAdv: Adv? = null
    var bottomFloatAdv: Adv? = null
    // Every bit starts set; each key read clears its own bit (topBar bit 0, noticeBar bit 1,
    // dialogAdv bit 2, bottomFloatAdv bit 3), so a bit still set marks a parameter that must take
    // its default.
    var mask = -1

    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected because the property is non-null, while a missing
          // key is allowed and defaults.
          topBar = listOfTopBarConfigAdapter.fromJson(this) ?: throw
              Util.unexpectedNull("topBar", "topBar", this)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          noticeBar = listOfNoticeBarContentAdapter.fromJson(this) ?: throw
              Util.unexpectedNull("noticeBar", "noticeBar", this)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null is kept as null and still clears the bit, so the default is not applied.
          dialogAdv = nullableAdvAdapter.fromJson(this)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          bottomFloatAdv = nullableAdvAdapter.fromJson(this)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue consumes a whole nested object or array too, leaving the reader on the next
          // name.
          skipValue()
        }
      }
    }
    endObject()
    // All four low bits cleared means every key was read, so topBar and noticeBar were set and the
    // !! cannot fail.
    if (mask == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return HomeTopBarConfig(
        topBar = topBar!!,
        noticeBar = noticeBar!!,
        dialogAdv = dialogAdv,
        bottomFloatAdv = bottomFloatAdv
      )
    } else {
      // The Kotlin default-arguments constructor takes the mask plus a marker, and each set bit
      // selects the default; with only topBar and dialogAdv present the mask is 0xfffffffa, so
      // noticeBar becomes an empty list and bottomFloatAdv null.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<HomeTopBarConfig> = constructorRef
          ?: HomeTopBarConfig::class.java.getDeclaredConstructor(
        MutableList::class.java, MutableList::class.java, Adv::class.java,
        Adv::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
        topBar,
        noticeBar,
        dialogAdv,
        bottomFloatAdv,
        mask,
        null)
    }
  }

  /**
   * All four keys are always written in fixed order, including null Adv values.
   */
  override fun toJson(writer: JsonWriter, value_: HomeTopBarConfig?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    beginObject()
    name("topBar")
    listOfTopBarConfigAdapter.toJson(this, value_.topBar)
    name("noticeBar")
    listOfNoticeBarContentAdapter.toJson(this, value_.noticeBar)
    name("dialogAdv")
    nullableAdvAdapter.toJson(this, value_.dialogAdv)
    name("bottomFloatAdv")
    nullableAdvAdapter.toJson(this, value_.bottomFloatAdv)
    endObject()
  }
}
