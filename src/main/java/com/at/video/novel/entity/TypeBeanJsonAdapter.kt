/*
 * Converts TypeBean to and from JSON objects keyed by the property names. fromJson reads each
 * known key through a per-type adapter, skips unknown keys, and records in mask0 whether module
 * was present. When module was present, the data-class constructor is called directly. Otherwise a
 * synthetic defaults constructor is looked up once, cached in constructorRef and invoked, so
 * module takes its default. toJson writes all nine keys in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TypeBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeBean>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "order", "status",
      "module", "site_id", "categ_id", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Int type lets status accept a JSON null, unlike module, which uses the primitive
   * adapter below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "module")

  /**
   * Volatile so that a constructor cached by one thread is seen by the others; a race at worst
   * looks it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<TypeBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TypeBean").append(')') }

  override fun fromJson(reader: JsonReader): TypeBean {
    var id: String? = null
    var name: String? = null
    var order: String? = null
    var status: Int? = null
    // This zero only reaches the constructor alongside a set mask bit, so when the key is absent
    // the default is used, not this value.
    var module: Int? = 0
    var site_id: String? = null
    var categ_id: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    // Bit 4 stands for module, the fifth constructor parameter; a set bit tells the synthetic
    // constructor to apply the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> order = nullableStringAdapter.fromJson(reader)
        3 -> status = nullableIntAdapter.fromJson(reader)
        4 -> {
          // A JSON null for module is an error, not a fallback to the default.
          module = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("module",
              "module", reader)
          // Clearing bit 4 records that module came from JSON: -1 and 0x10.inv() gives 0xffffffef.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> site_id = nullableStringAdapter.fromJson(reader)
        6 -> categ_id = nullableStringAdapter.fromJson(reader)
        7 -> created_at = nullableStringAdapter.fromJson(reader)
        8 -> updated_at = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when module was read; if the key is absent, mask0 stays -1 and the reflective path
    // runs.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TypeBean(
          id = id,
          name = name,
          order = order,
          status = status,
          module = module!!,
          site_id = site_id,
          categ_id = categ_id,
          created_at = created_at,
          updated_at = updated_at
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TypeBean> = this.constructorRef ?:
        TypeBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The arguments follow the looked-up signature: the nine fields, then mask0, then null for the
    // marker parameter.
    return localConstructor.newInstance(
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
        null
    )
  }

  /**
   * A null value is rejected here; nullSafe() must wrap this adapter to allow one.
   */
  override fun toJson(writer: JsonWriter, value_: TypeBean?) {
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
