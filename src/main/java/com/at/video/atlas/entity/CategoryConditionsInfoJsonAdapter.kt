/*
 * Converts CategoryConditionsInfo to and from a JSON object with thirteen required keys, reading
 * with JsonReader and writing with JsonWriter. Shared String, Boolean and Int adapters, obtained
 * once from the Moshi instance at construction, handle every value in both directions. Reading
 * collects each key into a nullable local and builds the object only after the closing brace, so
 * absent keys are checked together at the end. Writing emits the same thirteen keys in a fixed
 * order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("DEPRECATION")
public class CategoryConditionsInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryConditionsInfo>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CategoryConditionsInfo").append(')') }

  /**
   * Order matters here: selectName returns the position of the matched key in this list, and the
   * branches in fromJson are numbered to match, so inserting or reordering a name without
   * renumbering those branches sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "homeShow", "cover",
      "id", "level", "name", "numberId", "parentId", "parentName", "rsAmount", "rsType", "show",
      "updatedAt")

  /**
   * One adapter serves createdAt, cover, name, parentName and updatedAt; null results are rejected
   * by the callers in fromJson, not here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "createdAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "homeShow")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  public override fun fromJson(reader: JsonReader): CategoryConditionsInfo {
    // Each local starts null to mean "not seen yet"; a key that appears twice simply overwrites
    // the earlier value.
    var createdAt: String? = null
    var homeShow: Boolean? = null
    var cover: String? = null
    var id: Int? = null
    var level: Int? = null
    var name: String? = null
    var numberId: Int? = null
    var parentId: Int? = null
    var parentName: String? = null
    var rsAmount: Int? = null
    var rsType: Int? = null
    var show: Boolean? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, which is distinct from an
        // absent key, reported later by missingProperty.
        0 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)

        1 -> homeShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeShow",
            "homeShow", reader)

        2 -> cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover",
            reader)

        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        4 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)

        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        6 -> numberId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberId",
            "numberId", reader)

        7 -> parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
            "parentId", reader)

        8 -> parentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentName",
            "parentName", reader)

        9 -> rsAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsAmount",
            "rsAmount", reader)

        10 -> rsType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsType", "rsType",
            reader)

        11 -> show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show",
            reader)

        12 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key, so
          // extra keys in the input are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in constructor order, so only the first absent key is reported; for
    // input {"id":3} the error is missingProperty for createdAt, although eleven other keys are
    // missing too.
    return CategoryConditionsInfo(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        homeShow = homeShow ?: throw Util.missingProperty("homeShow", "homeShow", reader),
        cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        numberId = numberId ?: throw Util.missingProperty("numberId", "numberId", reader),
        parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
        parentName = parentName ?: throw Util.missingProperty("parentName", "parentName", reader),
        rsAmount = rsAmount ?: throw Util.missingProperty("rsAmount", "rsAmount", reader),
        rsType = rsType ?: throw Util.missingProperty("rsType", "rsType", reader),
        show = show ?: throw Util.missingProperty("show", "show", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
    )
  }

  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  public override fun toJson(writer: JsonWriter, value_: CategoryConditionsInfo?) {
    // Null input is refused instead of being written as JSON null; wrapping the adapter with
    // nullSafe() handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options list, and every property is written because
    // none can be null, so output read back through fromJson passes all presence checks.
    writer.beginObject()
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)

    writer.name("homeShow")
    booleanAdapter.toJson(writer, value_.homeShow)

    writer.name("cover")
    stringAdapter.toJson(writer, value_.cover)

    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("level")
    intAdapter.toJson(writer, value_.level)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("numberId")
    intAdapter.toJson(writer, value_.numberId)

    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)

    writer.name("parentName")
    stringAdapter.toJson(writer, value_.parentName)

    writer.name("rsAmount")
    intAdapter.toJson(writer, value_.rsAmount)

    writer.name("rsType")
    intAdapter.toJson(writer, value_.rsType)

    writer.name("show")
    booleanAdapter.toJson(writer, value_.show)

    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)

    writer.endObject()
  }
}
