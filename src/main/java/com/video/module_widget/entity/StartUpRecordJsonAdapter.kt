/*
 * Converts StartUpRecord objects to and from JSON objects through Moshi, using fixed snake_case
 * keys. Reading walks the keys once and matches each against the options table by index. String
 * values go to a nullable-string adapter and int values to an int adapter, while unknown keys are
 * skipped. A bitmask records which of the four int fields were present. That mask decides whether
 * the record is built through its normal constructor or through a reflectively found constructor,
 * which is cached for later calls. Writing emits every property in the same key order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only at construction, to obtain the two value adapters. Apart from the cached
 * constructor, the adapter keeps no state between calls.
 */
class StartUpRecordJsonAdapter (
    moshi: Moshi
) : JsonAdapter<StartUpRecord>() {

    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("webmaster_id",
        "app_id",
        "source",
        "app_version",
        "device_id",
        "device_model",
        "device_system",
        "device_brand",
        "system_version",
        "screen_resolution",
        "sim1",
        "sim2",
        "ip",
        "country",
        "province",
        "city",
        "district",
        "longitude",
        "latitude",
        "network_status",
        "network_operator",
        "is_first")

    /**
     * One adapter is shared by all eighteen string properties. The last argument is a property
     * name that Moshi uses in error messages, not a JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "webmaster_id")

    /**
     * This adapter is reused for source, network_status, network_operator and is_first, and the
     * code rejects a JSON null for any of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "source")

    @Volatile
    private var constructorRef: Constructor<StartUpRecord>? = null

    /**
     * The capacity of 35 is exactly the length of GeneratedJsonAdapter(StartUpRecord).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StartUpRecord").append(')')
    }

    override fun fromJson(reader: JsonReader): StartUpRecord {
        var webmaster_id: String? = null
        var app_id: String? = null
        // The ints start at 0 only because a value is needed. mask0 decides whether this 0 or the
        // class default reaches the record.
        var source: Int? = 0
        var app_version: String? = null
        var device_id: String? = null
        var device_model: String? = null
        var device_system: String? = null
        var device_brand: String? = null
        var system_version: String? = null
        var screen_resolution: String? = null
        var sim1: String? = null
        var sim2: String? = null
        var ip: String? = null
        var country: String? = null
        var province: String? = null
        var city: String? = null
        var district: String? = null
        var longitude: String? = null
        var latitude: String? = null
        var network_status: Int? = 0
        var network_operator: Int? = 0
        var is_first: Int? = 0
        // All 32 bits start set. Reading an int clears the bit at that property's constructor
        // position: 2 for source, 19 for network_status, 20 for network_operator and 21 for
        // is_first.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its whole value, nested or not, must be consumed so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing or JSON-null string leaves the local null, and a repeated key
                // overwrites the earlier value.
                0 -> webmaster_id = this.nullableStringAdapter.fromJson(reader)
                1 -> app_id = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    source = this.intAdapter.fromJson(reader)
                    if (source == null) {
                        // Util.unexpectedNull builds a JsonDataException naming the property and
                        // the reader's path, so the bit is never cleared.
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                    // Clears bit 2: 0xffffffff and 0xfffffffb gives 0xfffffffb, which marks source
                    // as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> app_version = this.nullableStringAdapter.fromJson(reader)
                4 -> device_id = this.nullableStringAdapter.fromJson(reader)
                5 -> device_model = this.nullableStringAdapter.fromJson(reader)
                6 -> device_system = this.nullableStringAdapter.fromJson(reader)
                7 -> device_brand = this.nullableStringAdapter.fromJson(reader)
                8 -> system_version = this.nullableStringAdapter.fromJson(reader)
                9 -> screen_resolution = this.nullableStringAdapter.fromJson(reader)
                10 -> sim1 = this.nullableStringAdapter.fromJson(reader)
                11 -> sim2 = this.nullableStringAdapter.fromJson(reader)
                12 -> ip = this.nullableStringAdapter.fromJson(reader)
                13 -> country = this.nullableStringAdapter.fromJson(reader)
                14 -> province = this.nullableStringAdapter.fromJson(reader)
                15 -> city = this.nullableStringAdapter.fromJson(reader)
                16 -> district = this.nullableStringAdapter.fromJson(reader)
                17 -> longitude = this.nullableStringAdapter.fromJson(reader)
                18 -> latitude = this.nullableStringAdapter.fromJson(reader)
                19 -> {
                    network_status = this.intAdapter.fromJson(reader)
                    if (network_status == null) {
                        throw Util.unexpectedNull("network_status", "network_status", reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    network_operator = this.intAdapter.fromJson(reader)
                    if (network_operator == null) {
                        throw Util.unexpectedNull("network_operator", "network_operator", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    is_first = this.intAdapter.fromJson(reader)
                    if (is_first == null) {
                        throw Util.unexpectedNull("is_first", "is_first", reader)
                    }
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffc7fffb is -1 with bits 2, 19, 20 and 21 cleared, and mask0 reaches it only when all
        // four int keys appeared. In that case every value is known and the plain constructor is
        // called.
        if (mask0 == 0xffc7fffb.toInt()) {
            return StartUpRecord(webmaster_id = webmaster_id, app_id = app_id,
                source = source!!, app_version = app_version, device_id = device_id,
                device_model = device_model, device_system = device_system, device_brand =
                    device_brand, system_version = system_version, screen_resolution =
                    screen_resolution, sim1 = sim1, sim2 = sim2, ip = ip, country =
                    country, province = province, city = city, district = district,
                longitude = longitude, latitude = latitude, network_status =
                    network_status!!, network_operator = network_operator!!, is_first =
                    is_first!!)
        }
        // Reaching this point means at least one int key was absent. The constructor is looked up
        // once, stored in the volatile field and reused afterwards.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = StartUpRecord::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // mask0 and a null marker follow the values. In a Kotlin default-argument constructor, a
        // set bit makes that parameter take its declared default. For example, JSON without
        // is_first leaves mask0 at 0xffe7fffb with bit 21 still set, so is_first gets its default
        // and the 0 placeholder is ignored.
        return constructorRef!!.newInstance(webmaster_id, app_id, source, app_version,
            device_id, device_model, device_system, device_brand, system_version,
            screen_resolution, sim1, sim2, ip, country, province, city, district,
            longitude, latitude, network_status, network_operator, is_first, mask0, null)
    }

    /**
     * The properties are written in options order, and null strings are passed to the string
     * adapter, so the writer's settings decide whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: StartUpRecord?) {
        if (value_ == null) {
            // A null record is rejected here. Callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webmaster_id")
        this.nullableStringAdapter.toJson(writer, value_.webmaster_id)
        writer.name("app_id")
        this.nullableStringAdapter.toJson(writer, value_.app_id)
        writer.name("source")
        this.intAdapter.toJson(writer, value_.source)
        writer.name("app_version")
        this.nullableStringAdapter.toJson(writer, value_.app_version)
        writer.name("device_id")
        this.nullableStringAdapter.toJson(writer, value_.device_id)
        writer.name("device_model")
        this.nullableStringAdapter.toJson(writer, value_.device_model)
        writer.name("device_system")
        this.nullableStringAdapter.toJson(writer, value_.device_system)
        writer.name("device_brand")
        this.nullableStringAdapter.toJson(writer, value_.device_brand)
        writer.name("system_version")
        this.nullableStringAdapter.toJson(writer, value_.system_version)
        writer.name("screen_resolution")
        this.nullableStringAdapter.toJson(writer, value_.screen_resolution)
        writer.name("sim1")
        this.nullableStringAdapter.toJson(writer, value_.sim1)
        writer.name("sim2")
        this.nullableStringAdapter.toJson(writer, value_.sim2)
        writer.name("ip")
        this.nullableStringAdapter.toJson(writer, value_.ip)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("province")
        this.nullableStringAdapter.toJson(writer, value_.province)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, value_.city)
        writer.name("district")
        this.nullableStringAdapter.toJson(writer, value_.district)
        writer.name("longitude")
        this.nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        this.nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("network_status")
        this.intAdapter.toJson(writer, value_.network_status)
        writer.name("network_operator")
        this.intAdapter.toJson(writer, value_.network_operator)
        writer.name("is_first")
        this.intAdapter.toJson(writer, value_.is_first)
        writer.endObject()
    }
}
