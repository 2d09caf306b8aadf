/*
 * Converts Category to and from a JSON object with snake_case keys such as parent_id and site_id,
 * where most values may be null or absent. Only module and position are non-null Ints with
 * defaults in the Category constructor, and reading records whether each was seen in a bit mask.
 * If both appeared, the ordinary constructor is called; otherwise a constructor found by
 * reflection receives the mask and applies Category's own defaults, and that lookup is cached in
 * constructorRef. Writing emits all eleven keys.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("DEPRECATION")
public class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("cover", "id", "name", "order",
      "status", "module", "parent_id", "site_id", "position", "created_at", "updated_at")

  /**
   * Nullable adapters let an explicit JSON null pass through as null, so cover, id, name, order,
   * parent_id, site_id, created_at and updated_at accept both null and absence.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "cover")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Results from this adapter are checked in fromJson, so module or position given as JSON null
   * throws unexpectedNull instead of falling back to a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "module")

  /**
   * Volatile so a constructor stored by one thread is seen by others; if two threads race, each
   * may do the lookup once, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<Category>? = null

  public override fun fromJson(reader: JsonReader): Category {
    var cover: String? = null
    var id: String? = null
    var name: String? = null
    var order: String? = null
    var status: Int? = null
    // When the key is absent, the mask makes the constructor ignore this 0 and use Category's own
    // default instead.
    var module: Int? = 0
    var parentId: String? = null
    var siteId: String? = null
    var position: Int? = 0
    var created_at: String? = null
    var updated_at: String? = null
    // Bit set for each defaulted constructor parameter that was not read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cover = nullableStringAdapter.fromJson(reader)

        1 -> id = nullableStringAdapter.fromJson(reader)

        2 -> name = nullableStringAdapter.fromJson(reader)

        3 -> order = nullableStringAdapter.fromJson(reader)

        4 -> status = nullableIntAdapter.fromJson(reader)

        5 -> {
          module = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("module", "module",
              reader)
          // 0x20 is bit 5, the index of module among the constructor parameters; clearing it tells
          // the constructor to keep the value read here.
          mask0 = mask0 and (0x20u.toInt().inv())
        }

        6 -> parentId = nullableStringAdapter.fromJson(reader)

        7 -> siteId = nullableStringAdapter.fromJson(reader)

        8 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
          // 0x100 is bit 8, matching position as the ninth constructor parameter.
          mask0 = mask0 and (0x100u.toInt().inv())
        }

        9 -> created_at = nullableStringAdapter.fromJson(reader)

        10 -> updated_at = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffedf is every bit set except 0x20 and 0x100, meaning both module and position were
    // read; for {"module":2} bit 8 stays set, giving 0xfffffeff, so the reflective path runs and
    // position takes its default.
    if (mask0 == 0xfffffedf.toInt()) {
      return Category(
          cover = cover,
          id = id,
          name = name,
          order = order,
          status = status,
          module = module!!,
          parent_id = parentId,
          site_id = siteId,
          position = position!!,
          created_at = created_at,
          updated_at = updated_at
      )
    } else {
      @Suppress("NULLABLE_TYPE_PARAMETER_AGAINST_NOT_NULL_UPPER_BOUND")
      var localConstructor: Constructor<Category>? = this.constructorRef
      if (localConstructor == null) {
        // The signature is the eleven properties in declaration order, then an Int for the mask
        // and the marker type; it must stay in step with Category's constructor, or the lookup
        // throws NoSuchMethodException.
        localConstructor = Category::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
          cover,
          id,
          name,
          order,
          status,
          module,
          parentId,
          siteId,
          position,
          created_at,
          updated_at,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the JSON names rather than the Kotlin names, in options order, so parent_id and
    // site_id read back correctly through fromJson.
    writer.beginObject()
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)

    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("order")
    nullableStringAdapter.toJson(writer, value_.order)

    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)

    writer.name("module")
    intAdapter.toJson(writer, value_.module)

    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parent_id)

    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)

    writer.name("position")
    intAdapter.toJson(writer, value_.position)

    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)

    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)

    writer.endObject()
  }
}
