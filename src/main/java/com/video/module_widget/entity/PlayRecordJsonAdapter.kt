package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [Moshi] JsonAdapter for [PlayRecord] with default Kotlin value support.
 */
@Suppress("unused")
class PlayRecordJsonAdapter(moshi: Moshi) : JsonAdapter<PlayRecord>() {
  /**
   * Order matters: selectName returns the index of a name in this list, and fromJson switches on
   * those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resource_id", "resource_type",
      "device_id", "app_id", "webmaster_id", "source", "app_version", "device_model",
      "device_system", "device_brand", "system_version", "screen_resolution", "sim1", "sim2", "ip",
      "country", "province", "city", "district", "longitude", "latitude", "network_status",
      "network_operator", "user_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resource_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "resource_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "source")

  @Volatile
  private var constructorRef: Constructor<PlayRecord>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PlayRecord").append(')')
    }

  override fun fromJson(reader: JsonReader): PlayRecord {
    var resourceId: String? = null
    var resourceType: Int? = null
    var deviceId: String? = null
    var appId: String? = null
    var webmasterId: String? = null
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
    var userId: String? = null
    // A cleared bit means the parameter at that position was read, so its default is not applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resourceId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          resourceType = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> deviceId = nullableStringAdapter.fromJson(reader)
        3 -> appId = nullableStringAdapter.fromJson(reader)
        4 -> webmasterId = nullableStringAdapter.fromJson(reader)
        5 -> {
          source = intAdapter.fromJson(reader)
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> appVersion = nullableStringAdapter.fromJson(reader)
        7 -> deviceModel = nullableStringAdapter.fromJson(reader)
        8 -> deviceSystem = nullableStringAdapter.fromJson(reader)
        9 -> deviceBrand = nullableStringAdapter.fromJson(reader)
        10 -> systemVersion = nullableStringAdapter.fromJson(reader)
        11 -> screenResolution = nullableStringAdapter.fromJson(reader)
        12 -> sim1 = nullableStringAdapter.fromJson(reader)
        13 -> sim2 = nullableStringAdapter.fromJson(reader)
        14 -> ip = nullableStringAdapter.fromJson(reader)
        15 -> country = nullableStringAdapter.fromJson(reader)
        16 -> province = nullableStringAdapter.fromJson(reader)
        17 -> city = nullableStringAdapter.fromJson(reader)
        18 -> district = nullableStringAdapter.fromJson(reader)
        19 -> longitude = nullableStringAdapter.fromJson(reader)
        20 -> latitude = nullableStringAdapter.fromJson(reader)
        21 -> {
          networkStatus = intAdapter.fromJson(reader)
          if (networkStatus == null) {
            throw Util.unexpectedNull("network_status", "network_status", reader)
          }
          // $mask = $mask and (1 shl 21).inv()
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          networkOperator = intAdapter.fromJson(reader)
          if (networkOperator == null) {
            throw Util.unexpectedNull("network_operator", "network_operator", reader)
          }
          // $mask = $mask and (1 shl 22).inv()
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          userId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 23).inv()
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff1fffdc is -1 with bits 0, 1, 5, 21, 22 and 23 cleared: every parameter with a default
    // was present.
    if (mask0 == 0xff1fffdc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PlayRecord(
          resource_id = resourceId,
          resource_type = resourceType,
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
          user_id = userId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlayRecord> = this.constructorRef ?:
          PlayRecord::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          resourceId,
          resourceType,
          deviceId,
          appId,
          webmasterId,
          source,
          appVersion,
          deviceModel,
          deviceSystem,
          deviceBrand,
          systemVersion,
          screenResolution,
          sim1,
          sim2,
          ip,
          country,
          province,
          city,
          district,
          longitude,
          latitude,
          networkStatus,
          networkOperator,
          userId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayRecord?): Unit = writer.run {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    beginObject()
    name("resource_id")
    nullableStringAdapter.toJson(writer, value_.resource_id)
    name("resource_type")
    nullableIntAdapter.toJson(writer, value_.resource_type)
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
    name("user_id")
    nullableStringAdapter.toJson(writer, value_.user_id)
    endObject()
  }
}
