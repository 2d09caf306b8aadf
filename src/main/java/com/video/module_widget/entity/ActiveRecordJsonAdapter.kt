/*
 * Converts JSON objects to and from ActiveRecord with Moshi, mapping 23 snake_case keys to
 * constructor parameters. fromJson reads keys in any order into locals and tracks five of them in
 * a bitmask. When all five were seen it calls the constructor directly. When any is missing it
 * calls a reflected synthetic constructor, which fills the unset positions with ActiveRecord's
 * declared defaults. toJson writes all 23 keys in a fixed order, and the reflected constructor is
 * cached in a field shared by every call.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [Moshi] JsonAdapter for [ActiveRecord] with default Kotlin value support.
 */
@Suppress("unused")
class ActiveRecordJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveRecord>() {
  /**
   * selectName returns the index of a key in this list, or -1 for an unknown key. That index
   * drives the when branches in fromJson and matches the constructor parameter position, so
   * reordering these names would misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id", "app_id",
      "webmaster_id", "source", "app_version", "device_model", "device_system", "device_brand",
      "system_version", "screen_resolution", "sim1", "sim2", "ip", "country", "province", "city",
      "district", "longitude", "latitude", "network_status", "network_operator", "is_first",
      "user_id")

  /**
   * One String adapter serves all 19 nullable string fields; the "device_id" argument is only the
   * property name Moshi attaches to this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "device_id")

  /**
   * Shared by the four Int fields: source, network_status, network_operator and is_first.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "source")

  @Volatile
  private var constructorRef: Constructor<ActiveRecord>? = null

  /**
   * Capacity 34 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 12 for
   * "ActiveRecord" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ActiveRecord").append(')')
    }

  /**
   * The reader must be positioned at a JSON object. A repeated key keeps its last value, unknown
   * keys are skipped, and a JSON null for any Int key throws JsonDataException.
   */
  override fun fromJson(reader: JsonReader): ActiveRecord {
    var deviceId: String? = null
    var appId: String? = null
    var webmasterId: String? = null
    // The 0 is a placeholder: if "source" is absent, bit 3 of mask0 stays set and the synthetic
    // constructor replaces this value with the class default.
    var source: Int? = 0
    var appVersion: String? = null
    var deviceModel: String? = null
    var deviceSystem: String? = null
    var deviceBrand: String? = null
    var systemVersion: String? = null
    var screenResolution: String? = null
    var sim1: String? = null
    var sim2: String? = null
    var ip: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var networkStatus: Int? = 0
    var networkOperator: Int? = 0
    var isFirst: Int? = 0
    var userId: String? = null
    // Starts with all 32 bits set. The source, network_status, network_operator, is_first and
    // user_id branches clear the bit at their parameter position (3, 19, 20, 21, 22); other string
    // keys touch no bit and stay null when absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = nullableStringAdapter.fromJson(reader)
        1 -> appId = nullableStringAdapter.fromJson(reader)
        2 -> webmasterId = nullableStringAdapter.fromJson(reader)
        3 -> {
          source = intAdapter.fromJson(reader)
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> appVersion = nullableStringAdapter.fromJson(reader)
        5 -> deviceModel = nullableStringAdapter.fromJson(reader)
        6 -> deviceSystem = nullableStringAdapter.fromJson(reader)
        7 -> deviceBrand = nullableStringAdapter.fromJson(reader)
        8 -> systemVersion = nullableStringAdapter.fromJson(reader)
        9 -> screenResolution = nullableStringAdapter.fromJson(reader)
        10 -> sim1 = nullableStringAdapter.fromJson(reader)
        11 -> sim2 = nullableStringAdapter.fromJson(reader)
        12 -> ip = nullableStringAdapter.fromJson(reader)
        13 -> country = nullableStringAdapter.fromJson(reader)
        14 -> province = nullableStringAdapter.fromJson(reader)
        15 -> city = nullableStringAdapter.fromJson(reader)
        16 -> district = nullableStringAdapter.fromJson(reader)
        17 -> longitude = nullableStringAdapter.fromJson(reader)
        18 -> latitude = nullableStringAdapter.fromJson(reader)
        19 -> {
          networkStatus = intAdapter.fromJson(reader)
          if (networkStatus == null) {
            throw Util.unexpectedNull("network_status", "network_status", reader)
          }
          // 0xfff7ffff is the complement of 1 shl 19, clearing the bit for parameter 19.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          networkOperator = intAdapter.fromJson(reader)
          if (networkOperator == null) {
            throw Util.unexpectedNull("network_operator", "network_operator", reader)
          }
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isFirst = intAdapter.fromJson(reader)
          if (isFirst == null) {
            throw Util.unexpectedNull("is_first", "is_first", reader)
          }
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          userId = nullableStringAdapter.fromJson(reader)
          // user_id accepts null but still clears bit 22, so an explicit JSON null is passed
          // through instead of the default.
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff87fff7 is -1 with bits 3, 19, 20, 21 and 22 cleared, meaning every tracked key was
    // present. A payload lacking only is_first leaves bit 21 set, giving 0xffa7fff7, so it takes
    // the reflective branch.
    if (mask0 == 0xff87fff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ActiveRecord(
          device_id = deviceId,
          app_id = appId,
          webmaster_id = webmasterId,
          source = source!!,
          app_version = appVersion,
          device_model = deviceModel,
          device_system = deviceSystem,
          device_brand = deviceBrand,
          system_version = systemVersion,
          screen_resolution = screenResolution,
          sim1 = sim1,
          sim2 = sim2,
          ip = ip,
          country = country,
          province = province,
          city = city,
          district = district,
          longitude = longitude,
          latitude = latitude,
          network_status = networkStatus!!,
          network_operator = networkOperator!!,
          is_first = isFirst!!,
          user_id = userId
      )
    } else {
      // Some parameters were absent: use the synthetic defaults constructor
      val localConstructor: Constructor<ActiveRecord> = this.constructorRef ?:
          ActiveRecord::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask that selects which positions
      // get defaults, then null for the marker parameter. The !! calls cannot fail, because the
      // Int locals start at 0 and null reads already threw.
      @Suppress("DEPRECATION")
      return localConstructor.newInstance(
          deviceId, // 0
          appId, // 1
          webmasterId, // 2
          source!!, // 3
          appVersion, // 4
          deviceModel, // 5
          deviceSystem, // 6
          deviceBrand, // 7
          systemVersion, // 8
          screenResolution, // 9
          sim1, // 10
          sim2, // 11
          ip, // 12
          country, // 13
          province, // 14
          city, // 15
          district, // 16
          longitude, // 17
          latitude, // 18
          networkStatus!!, // 19
          networkOperator!!, // 20
          isFirst!!, // 21
          userId, // 22
          mask0, // last mask
          null // constructor default marker (unused)
      )
    }
  }

  /**
   * A null value throws NullPointerException instead of writing JSON null. All 23 keys are written
   * in parameter order; for null strings, whether the key appears depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ActiveRecord?): Unit = writer.run {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    beginObject()
    name("device_id")
    nullableStringAdapter.toJson(writer, value_.device_id)
    name("app_id")
    nullableStringAdapter.toJson(writer, value_.app_id)
    name("webmaster_id")
    nullableStringAdapter.toJson(writer, value_.webmaster_id)
    name("source")
    intAdapter.toJson(writer, value_.source)
    name("app_version")
    nullableStringAdapter.toJson(writer, value_.app_version)
    name("device_model")
    nullableStringAdapter.toJson(writer, value_.device_model)
    name("device_system")
    nullableStringAdapter.toJson(writer, value_.device_system)
    name("device_brand")
    nullableStringAdapter.toJson(writer, value_.device_brand)
    name("system_version")
    nullableStringAdapter.toJson(writer, value_.system_version)
    name("screen_resolution")
    nullableStringAdapter.toJson(writer, value_.screen_resolution)
    name("sim1")
    nullableStringAdapter.toJson(writer, value_.sim1)
    name("sim2")
    nullableStringAdapter.toJson(writer, value_.sim2)
    name("ip")
    nullableStringAdapter.toJson(writer, value_.ip)
    name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    name("province")
    nullableStringAdapter.toJson(writer, value_.province)
    name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    name("network_status")
    intAdapter.toJson(writer, value_.network_status)
    name("network_operator")
    intAdapter.toJson(writer, value_.network_operator)
    name("is_first")
    intAdapter.toJson(writer, value_.is_first)
    name("user_id")
    nullableStringAdapter.toJson(writer, value_.user_id)
    endObject()
  }
}
