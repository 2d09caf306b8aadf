/*
 * Converts a ConditionBean to and from a JSON object with eight keys, handing each value to a
 * nested Moshi adapter that is looked up once when the adapter is built. fromJson accepts the keys
 * in any order and skips unknown ones. A bit mask records whether "code" was read. If it was, the
 * bean's own constructor is called directly. Otherwise a reflectively found defaults constructor
 * is called, so that code takes its declared default, and that constructor is cached for later
 * calls.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionBean>() {
  /**
   * The order of the names here fixes the index that selectName returns, and the when branches in
   * fromJson rely on those indexes, so reordering one without the other sends values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_list",
      "sub_category_list", "types_list", "year", "lang", "code", "reason", "message")

  private val nullableAreaListAdapter: JsonAdapter<AreaList?> =
      moshi.adapter(AreaList::class.java, emptySet(), "area_list")

  private val nullableSubCategoryListAdapter: JsonAdapter<SubCategoryList?> =
      moshi.adapter(SubCategoryList::class.java, emptySet(), "sub_category_list")

  private val nullableTypeListAdapter: JsonAdapter<TypeList?> =
      moshi.adapter(TypeList::class.java, emptySet(), "types_list")

  /**
   * Shared by the year and lang keys, so both are decoded and encoded as YearList.
   */
  private val nullableYearListAdapter: JsonAdapter<YearList?> =
      moshi.adapter(YearList::class.java, emptySet(), "year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reason")

  /**
   * Holds the defaults constructor once it has been found. It is volatile so other threads see it
   * once set, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConditionBean>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConditionBean").append(')') }

  override fun fromJson(reader: JsonReader): ConditionBean {
    var area_list: AreaList? = null
    var sub_category_list: SubCategoryList? = null
    var types_list: TypeList? = null
    var year: YearList? = null
    var lang: YearList? = null
    // The 0 is only a placeholder. When the key is absent, the bit for code stays set and the
    // defaults constructor ignores this value.
    var code: Int = 0
    var reason: String? = null
    var message: String? = null
    // Starts with every bit set. In Kotlin's defaults-constructor convention, a set bit tells that
    // parameter position to use its declared default, and bit 5 is code, the sixth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> area_list = nullableAreaListAdapter.fromJson(reader)
        1 -> sub_category_list = nullableSubCategoryListAdapter.fromJson(reader)
        2 -> types_list = nullableTypeListAdapter.fromJson(reader)
        3 -> year = nullableYearListAdapter.fromJson(reader)
        4 -> lang = nullableYearListAdapter.fromJson(reader)
        5 -> {
          // A JSON null for code is rejected here instead of falling back to the default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> reason = nullableStringAdapter.fromJson(reader)
        7 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 5 cleared is 0xFFFFFFDF, so this branch runs only when code was read and every
    // value can go to the plain constructor.
    if (mask0 == 0xFFFFFFDF.toInt()) {
      return ConditionBean(
        area_list = area_list,
        sub_category_list = sub_category_list,
        types_list = types_list,
        year = year,
        lang = lang,
        code = code,
        reason = reason,
        message = message
      )
    } else {
      // code was absent. The defaults constructor takes the eight values, then the mask, then a
      // marker slot.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConditionBean> = this.constructorRef ?:
          ConditionBean::class.java.getDeclaredConstructor(AreaList::class.java,
          SubCategoryList::class.java, TypeList::class.java, YearList::class.java,
          YearList::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
          area_list,
          sub_category_list,
          types_list,
          year,
          lang,
          code,
          reason,
          message,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in a fixed order, null fields included, so the output has the same shape
   * whichever values are set.
   */
  override fun toJson(writer: JsonWriter, value_: ConditionBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("area_list")
    nullableAreaListAdapter.toJson(writer, value_.area_list)
    writer.name("sub_category_list")
    nullableSubCategoryListAdapter.toJson(writer, value_.sub_category_list)
    writer.name("types_list")
    nullableTypeListAdapter.toJson(writer, value_.types_list)
    writer.name("year")
    nullableYearListAdapter.toJson(writer, value_.year)
    writer.name("lang")
    nullableYearListAdapter.toJson(writer, value_.lang)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
