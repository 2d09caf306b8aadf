/*
 * Converts CategoryInfo to and from a JSON object with Moshi, using one adapter per value type
 * shared by every property of that type. fromJson matches each key by its position in options and
 * stores the value in a local. It then builds the object directly, or through the reflective
 * defaults constructor cached in constructorRef when isCollection was absent. toJson writes every
 * property back under the same names in a fixed order. The key list, the when branches and the
 * constructor argument order must stay aligned, because selectName returns an index into options
 * and inserting a name shifts every later branch.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoryInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryInfo>() {
  /**
   * selectName returns the index of a key in this list, or -1 for any other key. Matching is exact
   * and case-sensitive, so "IsSuppress" only matches with the capital I. Keep this order in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isCollection", "IsSuppress",
      "actors", "albums", "alias", "area", "category", "chargingCoin", "collection", "createdAt",
      "definition", "directors", "duration", "filmTheme", "heat", "horizontalCover", "id", "intro",
      "label", "language", "name", "numEpisodes", "originId", "playLines", "praise", "score",
      "screenwriters", "serializeState", "showDate", "size", "state", "updateDate", "updatedAt",
      "verticalCover", "year", "subCategoryName")

  /**
   * Non-null Boolean adapter, so fromJson rejects a JSON null for isCollection rather than turning
   * it into a value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCollection")

  /**
   * Shared by every Int? property; the name passed is only the first property that uses it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "IsSuppress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actors")

  /**
   * Reads albums and playLines as untyped values: Moshi gives objects as maps, arrays as lists and
   * numbers as Double, plus strings, booleans or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "albums")

  /**
   * Primitive Int adapter, used only for id, which has no null form.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<CategoryInfo>? = null

  /**
   * Capacity 34 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 12
   * for "CategoryInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryInfo").append(')') }

  /**
   * Keys may arrive in any order, and each value lands in its own local. A repeated key overwrites
   * the earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): CategoryInfo {
    var isCollection: Boolean? = false
    // Bit mask for the defaults constructor, where a set bit asks for that parameter's declared
    // default. It starts at -1 with all bits set, and only bit 0 (isCollection) is ever cleared.
    var mask0 = -1
    var IsSuppress: Int? = null
    var actors: String? = null
    var albums: Any? = null
    var alias: String? = null
    var area: String? = null
    var category: String? = null
    var chargingCoin: Int? = null
    var collection: Int? = null
    var createdAt: String? = null
    var definition: String? = null
    var directors: String? = null
    var duration: Int? = null
    var filmTheme: String? = null
    var heat: Int? = null
    var horizontalCover: String? = null
    var id: Int? = null
    var intro: String? = null
    var label: String? = null
    var language: String? = null
    var name: String? = null
    var numEpisodes: Int? = null
    var originId: String? = null
    var playLines: Any? = null
    var praise: Int? = null
    var score: String? = null
    var screenwriters: String? = null
    var serializeState: Int? = null
    var showDate: String? = null
    var size: Int? = null
    var state: Int? = null
    var updateDate: String? = null
    var updatedAt: String? = null
    var verticalCover: String? = null
    var year: String? = null
    var subCategoryName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws because isCollection is a non-null Boolean; only a missing key
          // falls back to the default.
          isCollection = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCollection", "isCollection", reader)
          // Clear the bit so isCollection is not left at its default value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // For this and every nullable branch below, a JSON null and a missing key both end as
        // null, and the two cases are not told apart.
        1 -> IsSuppress = nullableIntAdapter.fromJson(reader)
        2 -> actors = nullableStringAdapter.fromJson(reader)
        3 -> albums = nullableAnyAdapter.fromJson(reader)
        4 -> alias = nullableStringAdapter.fromJson(reader)
        5 -> area = nullableStringAdapter.fromJson(reader)
        6 -> category = nullableStringAdapter.fromJson(reader)
        7 -> chargingCoin = nullableIntAdapter.fromJson(reader)
        8 -> collection = nullableIntAdapter.fromJson(reader)
        9 -> createdAt = nullableStringAdapter.fromJson(reader)
        10 -> definition = nullableStringAdapter.fromJson(reader)
        11 -> directors = nullableStringAdapter.fromJson(reader)
        12 -> duration = nullableIntAdapter.fromJson(reader)
        13 -> filmTheme = nullableStringAdapter.fromJson(reader)
        14 -> heat = nullableIntAdapter.fromJson(reader)
        15 -> horizontalCover = nullableStringAdapter.fromJson(reader)
        // id must be a number. A null throws unexpectedNull here, while a missing key is caught
        // later by missingProperty. Example: {"id":null} fails here, and {} fails when the object
        // is built.
        16 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        17 -> intro = nullableStringAdapter.fromJson(reader)
        18 -> label = nullableStringAdapter.fromJson(reader)
        19 -> language = nullableStringAdapter.fromJson(reader)
        20 -> name = nullableStringAdapter.fromJson(reader)
        21 -> numEpisodes = nullableIntAdapter.fromJson(reader)
        22 -> originId = nullableStringAdapter.fromJson(reader)
        23 -> playLines = nullableAnyAdapter.fromJson(reader)
        24 -> praise = nullableIntAdapter.fromJson(reader)
        25 -> score = nullableStringAdapter.fromJson(reader)
        26 -> screenwriters = nullableStringAdapter.fromJson(reader)
        27 -> serializeState = nullableIntAdapter.fromJson(reader)
        28 -> showDate = nullableStringAdapter.fromJson(reader)
        29 -> size = nullableIntAdapter.fromJson(reader)
        30 -> state = nullableIntAdapter.fromJson(reader)
        31 -> updateDate = nullableStringAdapter.fromJson(reader)
        32 -> updatedAt = nullableStringAdapter.fromJson(reader)
        33 -> verticalCover = nullableStringAdapter.fromJson(reader)
        34 -> year = nullableStringAdapter.fromJson(reader)
        35 -> subCategoryName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so the next loop pass
          // starts on the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, so this holds only when isCollection was read. Example:
    // {"id":5,"isCollection":true} takes this branch, while {"id":5} keeps mask0 at -1 and goes to
    // the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are present.
      return CategoryInfo(
          isCollection = isCollection as Boolean,
          IsSuppress = IsSuppress,
          actors = actors,
          albums = albums,
          alias = alias,
          area = area,
          category = category,
          chargingCoin = chargingCoin,
          collection = collection,
          createdAt = createdAt,
          definition = definition,
          directors = directors,
          duration = duration,
          filmTheme = filmTheme,
          heat = heat,
          horizontalCover = horizontalCover,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          intro = intro,
          label = label,
          language = language,
          name = name,
          numEpisodes = numEpisodes,
          originId = originId,
          playLines = playLines,
          praise = praise,
          score = score,
          screenwriters = screenwriters,
          serializeState = serializeState,
          showDate = showDate,
          size = size,
          state = state,
          updateDate = updateDate,
          updatedAt = updatedAt,
          verticalCover = verticalCover,
          year = year,
          subCategoryName = subCategoryName
      )
    } else {
      // Missing default values go through the synthetic defaults constructor.
      val localConstructor: Constructor<CategoryInfo> = this.constructorRef ?:
          CategoryInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaObjectType, String::class.java, Any::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          Any::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the constructor found by the lookup above so later calls skip reflection. The
          // lookup's types must match CategoryInfo's 36 properties in order, followed by two Int
          // masks and the marker class, or getDeclaredConstructor throws NoSuchMethodException.
          this.constructorRef = it }
      // Arguments follow the same order as the types above. When isCollection was absent, mask0
      // keeps bit 0 set, so the constructor substitutes CategoryInfo's declared default for it.
      // The -1 is the mask word for parameters past the 32nd, none of which this adapter tracks,
      // and null fills the marker slot.
      return localConstructor.newInstance(
          isCollection,
          IsSuppress,
          actors,
          albums,
          alias,
          area,
          category,
          chargingCoin,
          collection,
          createdAt,
          definition,
          directors,
          duration,
          filmTheme,
          heat,
          horizontalCover,
          id ?: throw Util.missingProperty("id", "id", reader),
          intro,
          label,
          language,
          name,
          numEpisodes,
          originId,
          playLines,
          praise,
          score,
          screenwriters,
          serializeState,
          showDate,
          size,
          state,
          updateDate,
          updatedAt,
          verticalCover,
          year,
          subCategoryName,
          mask0,
          -1,
          null
      )
    }
  }

  /**
   * Writes all 36 properties in options order. With Moshi's default writer settings, a property
   * holding null loses its name too, so such keys are absent unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isCollection")
    // isCollection is always written, as true or false.
    booleanAdapter.toJson(writer, value_.isCollection)
    writer.name("IsSuppress")
    nullableIntAdapter.toJson(writer, value_.IsSuppress)
    writer.name("actors")
    nullableStringAdapter.toJson(writer, value_.actors)
    writer.name("albums")
    // albums and playLines are written by their runtime type, through whatever adapter Moshi holds
    // for that class.
    nullableAnyAdapter.toJson(writer, value_.albums)
    writer.name("alias")
    nullableStringAdapter.toJson(writer, value_.alias)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("chargingCoin")
    nullableIntAdapter.toJson(writer, value_.chargingCoin)
    writer.name("collection")
    nullableIntAdapter.toJson(writer, value_.collection)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("definition")
    nullableStringAdapter.toJson(writer, value_.definition)
    writer.name("directors")
    nullableStringAdapter.toJson(writer, value_.directors)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("filmTheme")
    nullableStringAdapter.toJson(writer, value_.filmTheme)
    writer.name("heat")
    nullableIntAdapter.toJson(writer, value_.heat)
    writer.name("horizontalCover")
    nullableStringAdapter.toJson(writer, value_.horizontalCover)
    writer.name("id")
    // id is a non-null Int, so it is always written as a number.
    intAdapter.toJson(writer, value_.id)
    writer.name("intro")
    nullableStringAdapter.toJson(writer, value_.intro)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("numEpisodes")
    nullableIntAdapter.toJson(writer, value_.numEpisodes)
    writer.name("originId")
    nullableStringAdapter.toJson(writer, value_.originId)
    writer.name("playLines")
    nullableAnyAdapter.toJson(writer, value_.playLines)
    writer.name("praise")
    nullableIntAdapter.toJson(writer, value_.praise)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("screenwriters")
    nullableStringAdapter.toJson(writer, value_.screenwriters)
    writer.name("serializeState")
    nullableIntAdapter.toJson(writer, value_.serializeState)
    writer.name("showDate")
    nullableStringAdapter.toJson(writer, value_.showDate)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value_.size)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.name("updateDate")
    nullableStringAdapter.toJson(writer, value_.updateDate)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("verticalCover")
    nullableStringAdapter.toJson(writer, value_.verticalCover)
    writer.name("year")
    nullableStringAdapter.toJson(writer, value_.year)
    writer.name("subCategoryName")
    nullableStringAdapter.toJson(writer, value_.subCategoryName)
    writer.endObject()
  }
}
