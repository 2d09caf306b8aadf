/*
 * Converts between JSON objects and CollectInfo using Moshi. fromJson reads each known name into a
 * local variable and then builds the object, and toJson writes every property back under the same
 * names. While reading, one Int mask records which of the three defaulted parameters (isSelected,
 * resourceType and itemType) arrived in the JSON. When all three arrived, the public constructor
 * is called directly. Otherwise the default-argument constructor is found by reflection, cached in
 * constructorRef, and given the mask so that CollectInfo's own defaults fill the missing ones.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state except the cached constructor, so one instance can be reused for any
 * number of reads and writes.
 */
internal class CollectInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered when
   * branches in fromJson must follow this exact order. A new property must be appended here and
   * given a branch with the matching number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area", "categoryName",
      "chargingCoin", "chargingState", "collection", "filmTheme", "heat", "id", "intro",
      "isCollection", "isPraise", "label", "name", "title", "numEpisodes", "playLines", "praise",
      "score", "showDate", "state", "updateDate", "verticalCover", "isSelected", "chapter",
      "resourceType", "itemType")

  /**
   * This one adapter is shared by every String? property, not just area.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "area")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chargingCoin")

  /**
   * This primitive adapter serves the three non-null Int properties: id, resourceType and
   * itemType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCollection")

  /**
   * playLines is read as untyped JSON, so its value is whatever Moshi's built-in object mapping
   * yields: maps, lists, strings, Double numbers, booleans or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "playLines")

  /**
   * This adapter is used only for isSelected, the one non-null Boolean property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  /**
   * The reflective constructor is looked up on the first read that lacks a defaulted field and
   * kept so that later reads skip the lookup. If two threads make that first call at once, both
   * may look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<CollectInfo>? = null

  override fun toString(): String =
      buildString(33) {
	append("GeneratedJsonAdapter(").append("CollectInfo").append(')')
	}

  /**
   * This method throws if id is absent, if id, isSelected, resourceType or itemType is JSON null,
   * or if any value has the wrong JSON type for its adapter.
   */
  override fun fromJson(reader: JsonReader): CollectInfo {
    reader.beginObject()
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var list_isSelectedDefaultsMask: Int = -1
    var area: String? = null
    var categoryName: String? = null
    var chargingCoin: Int? = null
    var chargingState: Int? = null
    var collection: Int? = null
    var filmTheme: String? = null
    var heat: Int? = null
    var id: Int? = null
    var intro: String? = null
    var isCollection: Boolean? = null
    var isPraise: Boolean? = null
    var label: String? = null
    var name: String? = null
    var title: String? = null
    var numEpisodes: Int? = null
    var playLines: Any? = null
    var praise: Int? = null
    var score: String? = null
    var showDate: String? = null
    var state: Int? = null
    var updateDate: Int? = null
    var verticalCover: String? = null
    var isSelected: Boolean? = false
    var chapter: Int? = null
    var resourceType: Int? = 0
    var itemType: Int? = 0
    // If a name appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> area = nullableStringAdapter.fromJson(reader)
        1 -> categoryName = nullableStringAdapter.fromJson(reader)
        2 -> chargingCoin = nullableIntAdapter.fromJson(reader)
        3 -> chargingState = nullableIntAdapter.fromJson(reader)
        4 -> collection = nullableIntAdapter.fromJson(reader)
        5 -> filmTheme = nullableStringAdapter.fromJson(reader)
        6 -> heat = nullableIntAdapter.fromJson(reader)
        7 -> {
          // id has no default, so it is required. A JSON null fails here, and an absent id fails
          // later when the object is built.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          }
        8 -> intro = nullableStringAdapter.fromJson(reader)
        9 -> isCollection = nullableBooleanAdapter.fromJson(reader)
        10 -> isPraise = nullableBooleanAdapter.fromJson(reader)
        11 -> label = nullableStringAdapter.fromJson(reader)
        12 -> name = nullableStringAdapter.fromJson(reader)
        13 -> title = nullableStringAdapter.fromJson(reader)
        14 -> numEpisodes = nullableIntAdapter.fromJson(reader)
        15 -> playLines = nullableAnyAdapter.fromJson(reader)
        16 -> praise = nullableIntAdapter.fromJson(reader)
        17 -> score = nullableStringAdapter.fromJson(reader)
        18 -> showDate = nullableStringAdapter.fromJson(reader)
        19 -> state = nullableIntAdapter.fromJson(reader)
        20 -> updateDate = nullableIntAdapter.fromJson(reader)
        21 -> verticalCover = nullableStringAdapter.fromJson(reader)
        22 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSelected", "isSelected", reader)
          // Clears bit 22, which is isSelected's position among the 26 constructor parameters
          // counting area as 0, to mark it as supplied.
          list_isSelectedDefaultsMask = list_isSelectedDefaultsMask and 0xffbfffff.toInt()
          }
        23 -> chapter = nullableIntAdapter.fromJson(reader)
        24 -> {
          resourceType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceType",
              "resourceType", reader)
          // Clears bit 24 for resourceType. chapter sits at position 23 but has no bit tracked.
          list_isSelectedDefaultsMask = list_isSelectedDefaultsMask and 0xfeffffff.toInt()
          }
        25 -> {
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType",
              reader)
          // Clears bit 25 for itemType.
          list_isSelectedDefaultsMask = list_isSelectedDefaultsMask and 0xfdffffff.toInt()
          }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfcbfffff is -1 with bits 22, 24 and 25 cleared, meaning all three defaulted fields were
    // read. For example, JSON with isSelected and resourceType but no itemType leaves bit 25 set,
    // giving 0xfebfffff, so the else branch runs.
    return if (list_isSelectedDefaultsMask == 0xfcbfffff.toInt()) {
      // The !! checks below cannot fail on this path, because each of the three branches assigns
      // its variable only after a non-null read.
      CollectInfo(
        area = area,
        categoryName = categoryName,
        chargingCoin = chargingCoin,
        chargingState = chargingState,
        collection = collection,
        filmTheme = filmTheme,
        heat = heat,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        intro = intro,
        isCollection = isCollection,
        isPraise = isPraise,
        label = label,
        name = name,
        title = title,
        numEpisodes = numEpisodes,
        playLines = playLines,
        praise = praise,
        score = score,
        showDate = showDate,
        state = state,
        updateDate = updateDate,
        verticalCover = verticalCover,
        isSelected = isSelected!!,
        chapter = chapter,
        resourceType = resourceType!!,
        itemType = itemType!!
      )
    } else {
      // The default-argument constructor takes the 26 property types, then an Int mask, then a
      // marker type. This list must match CollectInfo's constructor exactly, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<CollectInfo> = this.constructorRef
          ?: CollectInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Any::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Each set bit in the mask makes the constructor use its own default for that position, and
      // the trailing null fills the marker slot. id is checked on this path too, because it is
      // required in both.
      localConstructor.newInstance(
        area,
        categoryName,
        chargingCoin,
        chargingState,
        collection,
        filmTheme,
        heat,
        id ?: throw Util.missingProperty("id", "id", reader),
        intro,
        isCollection,
        isPraise,
        label,
        name,
        title,
        numEpisodes,
        playLines,
        praise,
        score,
        showDate,
        state,
        updateDate,
        verticalCover,
        isSelected,
        chapter,
        resourceType,
        itemType,
        list_isSelectedDefaultsMask,
        null
      )
    }
  }

  /**
   * Writes all 26 properties in the same order as options. Whether names with null values appear
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CollectInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("categoryName")
    nullableStringAdapter.toJson(writer, value_.categoryName)
    writer.name("chargingCoin")
    nullableIntAdapter.toJson(writer, value_.chargingCoin)
    writer.name("chargingState")
    nullableIntAdapter.toJson(writer, value_.chargingState)
    writer.name("collection")
    nullableIntAdapter.toJson(writer, value_.collection)
    writer.name("filmTheme")
    nullableStringAdapter.toJson(writer, value_.filmTheme)
    writer.name("heat")
    nullableIntAdapter.toJson(writer, value_.heat)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("intro")
    nullableStringAdapter.toJson(writer, value_.intro)
    writer.name("isCollection")
    nullableBooleanAdapter.toJson(writer, value_.isCollection)
    writer.name("isPraise")
    nullableBooleanAdapter.toJson(writer, value_.isPraise)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("numEpisodes")
    nullableIntAdapter.toJson(writer, value_.numEpisodes)
    writer.name("playLines")
    nullableAnyAdapter.toJson(writer, value_.playLines)
    writer.name("praise")
    nullableIntAdapter.toJson(writer, value_.praise)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("showDate")
    nullableStringAdapter.toJson(writer, value_.showDate)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.name("updateDate")
    nullableIntAdapter.toJson(writer, value_.updateDate)
    writer.name("verticalCover")
    nullableStringAdapter.toJson(writer, value_.verticalCover)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("chapter")
    nullableIntAdapter.toJson(writer, value_.chapter)
    writer.name("resourceType")
    intAdapter.toJson(writer, value_.resourceType)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    writer.endObject()
  }
}
