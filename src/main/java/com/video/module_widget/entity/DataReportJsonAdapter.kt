/*
 * Converts DataReport to and from a JSON object with twenty keys, using Moshi adapters for Int,
 * Long, String and nullable Int that are fetched once when the adapter is built. fromJson reads
 * keys in any order into locals and clears one mask bit for each key it sees. When every key
 * appeared, it builds the object through the plain constructor. Otherwise it uses Kotlin's
 * default-arguments constructor, found by reflection and cached in constructorRef, so absent keys
 * take their defaults. The key list, the when branches, the constructor signature and the argument
 * order all share one property order and must change together.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataReportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataReport>() {
  /**
   * selectName returns a key's position in this list, so index i must stay paired with branch i of
   * fromJson and mask bit i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "app_version",
      "report_time", "device_id", "device_brand", "device_model", "device_system", "system_version",
      "screen_resolution", "sim1", "sim2", "country", "province", "city", "district", "longitude",
      "latitude", "network_status", "network_operator", "is_first")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "source")

  /**
   * Shared by the fourteen nullable String properties; a JSON null read through it is stored as
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "app_version")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "report_time")

  /**
   * Same String lookup but typed non-null; only device_system uses it, and fromJson rejects a null
   * for that key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "device_system")

  /**
   * Boxed Integer lookup so is_first can hold null, matching the Int::class.javaObjectType slot in
   * the reflective constructor signature.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "is_first")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two threads racing on the
   * first lookup may each look it up and store it, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<DataReport>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DataReport").append(')') }

  override fun fromJson(reader: JsonReader): DataReport {
    // Non-null primitives start at 0 instead of null because the reflective path unboxes them into
    // primitive parameters, where null would make newInstance throw IllegalArgumentException;
    // while the mask bit stays set, the placeholder is ignored.
    var source: Int? = 0
    var app_version: String? = null
    var report_time: Long? = 0L
    var device_id: String? = null
    var device_brand: String? = null
    var device_model: String? = null
    var device_system: String? = null
    var system_version: String? = null
    var screen_resolution: String? = null
    var sim1: String? = null
    var sim2: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var network_status: Int? = 0
    var network_operator: Int? = 0
    var is_first: Int? = null
    // All 32 bits start set and reading key i clears bit i, so a set bit marks an absent key; an
    // object holding only source and device_system leaves 0xffffffbe, with bits 0 and 6 cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping both the name and its value keeps the reader on the next key, so unknown
            // keys are ignored instead of failing the parse.
            reader.skipValue()
          }
          0 -> {
            // A null for this key is rejected with an exception built from the names and the
            // reader, never replaced by a default.
            source = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            // An explicit JSON null still clears the bit, so the property ends up null; only a
            // missing key yields the default.
            app_version = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            report_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report_time",
                "report_time", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            device_id = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            device_brand = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
            device_model = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
            // When this key is absent, the local stays null, and it is passed only on the
            // reflective path with its bit set.
            device_system = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("device_system", "device_system", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
            system_version = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
            screen_resolution = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }
          9 -> {
            sim1 = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
          }
          10 -> {
            sim2 = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }
          11 -> {
            country = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
          }
          12 -> {
            province = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
          }
          13 -> {
            city = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
          }
          14 -> {
            district = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
          }
          15 -> {
            longitude = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffff7fff.toInt()
          }
          16 -> {
            latitude = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffeffff.toInt()
          }
          17 -> {
            network_status = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("network_status", "network_status", reader)
            mask0 = mask0 and 0xfffdffff.toInt()
          }
          18 -> {
            network_operator = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("network_operator", "network_operator", reader)
            mask0 = mask0 and 0xfffbffff.toInt()
          }
          19 -> {
            is_first = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfff7ffff.toInt()
          }
        }
    }
    reader.endObject()
    // 0xfff00000 is the mask with all twenty low bits cleared, meaning every key was read; the
    // upper twelve bits are never touched. Every non-null local is then assigned, so the !!
    // operators and the cast cannot fail.
    if (mask0 == 0xfff00000.toInt()) {
      // All parameters with defaults are set, call the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return DataReport(
        source = source!!,
        app_version = app_version,
        report_time = report_time!!,
        device_id = device_id,
        device_brand = device_brand,
        device_model = device_model,
        device_system = device_system as String,
        system_version = system_version,
        screen_resolution = screen_resolution,
        sim1 = sim1,
        sim2 = sim2,
        country = country,
        province = province,
        city = city,
        district = district,
        longitude = longitude,
        latitude = latitude,
        network_status = network_status!!,
        network_operator = network_operator!!,
        is_first = is_first
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef ?: DataReport::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          String::class.java,
          Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow property order, then mask0 and a null marker; a set bit makes the
      // constructor discard the passed value and use that parameter's default. A change to
      // DataReport's properties must be mirrored in the parameter types above, or
      // getDeclaredConstructor throws NoSuchMethodException.
      return localConstructor.newInstance(
          /* p0 = */source,
          /* p1 = */app_version,
          /* p2 = */report_time,
          /* p3 = */device_id,
          /* p4 = */device_brand,
          /* p5 = */device_model,
          /* p6 = */device_system,
          /* p7 = */system_version,
          /* p8 = */screen_resolution,
          /* p9 = */sim1,
          /* p10 = */sim2,
          /* p11 = */country,
          /* p12 = */province,
          /* p13 = */city,
          /* p14 = */district,
          /* p15 = */longitude,
          /* p16 = */latitude,
          /* p17 = */network_status,
          /* p18 = */network_operator,
          /* p19 = */is_first,
          /* p20 = */mask0,
          /* p21 = */null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DataReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order through the same adapters fromJson uses. Moshi's
    // JsonWriter drops a null value together with its key unless serializeNulls is on, and such a
    // key later reads back as its default, not null.
    writer.beginObject()
    writer.name("source")
    intAdapter.toJson(writer, value_.source)
    writer.name("app_version")
    nullableStringAdapter.toJson(writer, value_.app_version)
    writer.name("report_time")
    longAdapter.toJson(writer, value_.report_time)
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.device_id)
    writer.name("device_brand")
    nullableStringAdapter.toJson(writer, value_.device_brand)
    writer.name("device_model")
    nullableStringAdapter.toJson(writer, value_.device_model)
    writer.name("device_system")
    stringAdapter.toJson(writer, value_.device_system)
    writer.name("system_version")
    nullableStringAdapter.toJson(writer, value_.system_version)
    writer.name("screen_resolution")
    nullableStringAdapter.toJson(writer, value_.screen_resolution)
    writer.name("sim1")
    nullableStringAdapter.toJson(writer, value_.sim1)
    writer.name("sim2")
    nullableStringAdapter.toJson(writer, value_.sim2)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("province")
    nullableStringAdapter.toJson(writer, value_.province)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("network_status")
    intAdapter.toJson(writer, value_.network_status)
    writer.name("network_operator")
    intAdapter.toJson(writer, value_.network_operator)
    writer.name("is_first")
    nullableIntAdapter.toJson(writer, value_.is_first)
    writer.endObject()
  }
}
