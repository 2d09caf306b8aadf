/*
 * Converts SearchInfo objects to and from JSON objects using Moshi. fromJson matches each incoming
 * name against the options table and decodes the value with one of four delegate adapters. It
 * records in a bitmask which defaulted properties actually appeared. If all of them appeared, it
 * calls the primary constructor; otherwise it calls a reflective defaults constructor, which is
 * looked up once and cached in constructorRef. toJson writes all 26 properties back in the same
 * fixed order. The options order, the when branch numbers and the mask bit positions must all stay
 * aligned.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class SearchInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchInfo>() {
  /**
   * selectName returns a name's position in this list. The branch numbers and mask bits below
   * depend on that position; for example, "isPraise" is index 10, so it uses branch 10 and bit 10.
   * Reordering or inserting names means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "categoryName",
      "subCategoryName", "language", "filmTheme", "area", "score", "heat", "praise", "isPraise",
      "collection", "isCollection", "state", "label", "chargingCoin", "verticalCover", "updateDate",
      "showDate", "intro", "numEpisodes", "url", "watchHistory", "lines", "actors", "itemType")

  /**
   * Decodes and encodes id, numEpisodes and itemType. A JSON null comes back as null here, and
   * each caller turns that into an unexpectedNull exception.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The boxed Integer type lets a JSON null decode to null. This adapter serves heat, praise,
   * collection, state and chargingCoin.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "heat")

  /**
   * Serves isPraise and isCollection. fromJson rejects a null from it, even though both properties
   * have defaults.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPraise")

  @Volatile
  private var constructorRef: Constructor<SearchInfo>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchInfo").append(')') }

  /**
   * Consumes exactly one JSON object. It throws on a null for id, isPraise, isCollection,
   * numEpisodes or itemType, and when id is absent.
   */
  public override fun fromJson(reader: JsonReader): SearchInfo {
    var id: Int? = null
    var name: String? = null
    var categoryName: String? = null
    var subCategoryName: String? = null
    var language: String? = null
    var filmTheme: String? = null
    var area: String? = null
    var score: String? = null
    var heat: Int? = null
    var praise: Int? = null
    // The false and 0 starting values are placeholders. They reach the constructor only while
    // their mask bit is still set, and in that case the declared default replaces them.
    var isPraise: Boolean? = false
    var collection: Int? = null
    var isCollection: Boolean? = false
    var state: Int? = null
    var label: String? = null
    var chargingCoin: Int? = null
    var verticalCover: String? = null
    var updateDate: String? = null
    var showDate: String? = null
    var intro: String? = null
    var numEpisodes: Int? = 0
    var url: String? = null
    var watchHistory: String? = null
    var lines: String? = null
    var actors: String? = null
    var itemType: Int? = 0
    // Each cleared bit marks a property with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1. If a key repeats, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // id has no default and no mask bit. Its absence is caught only when the object is
            // built.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            // A JSON null is stored as null. A missing key leaves the initial null in place.
            name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            categoryName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            subCategoryName = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
            language = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
            filmTheme = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
            area = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
            score = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
            heat = nullableIntAdapter.fromJson(reader)
        }
        9 -> {
            praise = nullableIntAdapter.fromJson(reader)
        }
        10 -> {
            // Clearing bit 10 records that isPraise was present, so its decoded value is used
            // instead of the default.
            isPraise = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPraise",
                "isPraise", reader)
            mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
            collection = nullableIntAdapter.fromJson(reader)
        }
        12 -> {
            isCollection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "isCollection", "isCollection", reader)
            mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
            state = nullableIntAdapter.fromJson(reader)
        }
        14 -> {
            label = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
            chargingCoin = nullableIntAdapter.fromJson(reader)
        }
        16 -> {
            verticalCover = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
            updateDate = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
            showDate = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
            intro = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
            numEpisodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numEpisodes",
                "numEpisodes", reader)
            mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
            url = nullableStringAdapter.fromJson(reader)
        }
        22 -> {
            watchHistory = nullableStringAdapter.fromJson(reader)
        }
        23 -> {
            lines = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
            actors = nullableStringAdapter.fromJson(reader)
        }
        25 -> {
            itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
                "itemType", reader)
            mask0 = mask0 and (1 shl 25).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    // This must run before the object is built, so the reader is left positioned after this JSON
    // object.
    reader.endObject()
    // The right-hand side is -1 with only bits 10, 12, 20 and 25 cleared, which means all four
    // defaulted properties appeared. For example, JSON without "numEpisodes" leaves bit 20 set,
    // the comparison fails, and the else branch runs.
    if (mask0 == (1 shl 10).inv() and (1 shl 12).inv() and (1 shl 20).inv() and (1 shl 25).inv()) {
      // The casts below cannot fail here, because each of those four variables was assigned a
      // non-null value by its branch.
      return SearchInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          categoryName = categoryName,
          subCategoryName = subCategoryName,
          language = language,
          filmTheme = filmTheme,
          area = area,
          score = score,
          heat = heat,
          praise = praise,
          isPraise = isPraise as Boolean,
          collection = collection,
          isCollection = isCollection as Boolean,
          state = state,
          label = label,
          chargingCoin = chargingCoin,
          verticalCover = verticalCover,
          updateDate = updateDate,
          showDate = showDate,
          intro = intro,
          numEpisodes = numEpisodes as Int,
          url = url,
          watchHistory = watchHistory,
          lines = lines,
          actors = actors,
          itemType = itemType as Int
      )
    } else {
      // Some defaulted properties were absent, so use the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?:
              SearchInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
              Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caching the constructor means later calls skip the getDeclaredConstructor lookup.
              this.constructorRef = it }
      // The arguments are the 26 values in declared order, then mask0, then null for the marker
      // parameter. Each set bit tells the constructor to use that parameter's declared default.
      // For example, a missing "itemType" leaves bit 25 set, so the placeholder 0 is ignored. id
      // is still required on this path.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          categoryName,
          subCategoryName,
          language,
          filmTheme,
          area,
          score,
          heat,
          praise,
          isPraise,
          collection,
          isCollection,
          state,
          label,
          chargingCoin,
          verticalCover,
          updateDate,
          showDate,
          intro,
          numEpisodes,
          url,
          watchHistory,
          lines,
          actors,
          itemType,
          mask0,
          null
      )
    }
  }

  /**
   * A null SearchInfo is refused. Callers wanting to write null must use the nullSafe wrapper of
   * this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as options, whatever its value. For null
    // nullable properties, whether the name appears in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    // Both id and the other Int properties are written as JSON numbers, and both Booleans are
    // written as JSON true or false.
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("categoryName")
    nullableStringAdapter.toJson(writer, value_.categoryName)
    writer.name("subCategoryName")
    nullableStringAdapter.toJson(writer, value_.subCategoryName)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("filmTheme")
    nullableStringAdapter.toJson(writer, value_.filmTheme)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("heat")
    nullableIntAdapter.toJson(writer, value_.heat)
    writer.name("praise")
    nullableIntAdapter.toJson(writer, value_.praise)
    writer.name("isPraise")
    booleanAdapter.toJson(writer, value_.isPraise)
    writer.name("collection")
    nullableIntAdapter.toJson(writer, value_.collection)
    writer.name("isCollection")
    booleanAdapter.toJson(writer, value_.isCollection)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("chargingCoin")
    nullableIntAdapter.toJson(writer, value_.chargingCoin)
    writer.name("verticalCover")
    nullableStringAdapter.toJson(writer, value_.verticalCover)
    writer.name("updateDate")
    nullableStringAdapter.toJson(writer, value_.updateDate)
    writer.name("showDate")
    nullableStringAdapter.toJson(writer, value_.showDate)
    writer.name("intro")
    nullableStringAdapter.toJson(writer, value_.intro)
    writer.name("numEpisodes")
    intAdapter.toJson(writer, value_.numEpisodes)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("watchHistory")
    nullableStringAdapter.toJson(writer, value_.watchHistory)
    writer.name("lines")
    nullableStringAdapter.toJson(writer, value_.lines)
    writer.name("actors")
    nullableStringAdapter.toJson(writer, value_.actors)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    // This closes the object opened by beginObject. Skipping it would leave the writer's nesting
    // unbalanced for any enclosing structure.
    writer.endObject()
  }
}
