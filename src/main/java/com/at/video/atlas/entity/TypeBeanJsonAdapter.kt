/*
 * Converts TypeBean to and from a JSON object with nine keys, using a string adapter, a nullable
 * int adapter and an int adapter obtained from Moshi. fromJson fills locals as keys arrive and
 * tracks in mask0 whether module was read. It then calls either the TypeBean constructor or a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all nine
 * keys in declaration order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TypeBean>() {
  /**
   * The indexes returned by selectName follow this order, so the numbers in the when branches of
   * fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "order", "status",
      "module", "site_id", "categ_id", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This is the boxed int adapter, so a JSON null for status becomes null, unlike module.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "module")

  @Volatile
  private var constructorRef: Constructor<TypeBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TypeBean").append(')') }

  override fun fromJson(reader: JsonReader): TypeBean {
    var module: Int = 0
    reader.beginObject()
    // All bits start set, meaning every parameter takes its default; reading module clears bit 4,
    // module's position in the constructor.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var order: String? = null
    var status: Int? = null
    var site_id: String? = null
    var categ_id: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    // Keys never seen leave their locals null, a repeated key keeps its last value, and unknown
    // keys are skipped along with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          order = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          status = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          // A JSON null for module fails here instead of falling back to the default 0.
          module = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("module", "module",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          site_id = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          categ_id = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          created_at = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          updated_at = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when module is read, mask0 is -1 and 0xffffffef, which equals 0xffffffef, so
    // TypeBean is built directly; when module is missing, bit 4 stays set and the defaults
    // constructor applies module = 0.
    return if (mask0 == 0xffffffef.toInt()) {
      // All parameters with default values are seen, we can call the constructor directly.
      TypeBean(
          id = id,
          name = name,
          order = order,
          status = status,
          module = module,
          site_id = site_id,
          categ_id = categ_id,
          created_at = created_at,
          updated_at = updated_at
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<TypeBean> = this.constructorRef ?:
          TypeBean::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter types given to getDeclaredConstructor above: nine fields,
      // then the mask, then null for the DefaultConstructorMarker.
      localConstructor.newInstance(
          id,
          name,
          order,
          status,
          module,
          site_id,
          categ_id,
          created_at,
          updated_at,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TypeBean?) {
    // A null value is refused rather than written as JSON null; wrapping this adapter with
    // nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("categ_id")
    nullableStringAdapter.toJson(writer, value_.categ_id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
