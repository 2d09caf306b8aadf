/*
 * Converts AdvertisingBean to and from a JSON object with Moshi. fromJson matches each key against
 * options, reads the value with one of three delegate adapters and keeps it in a local. After the
 * object closes, it builds the bean through the primary constructor, or through the Kotlin
 * defaults constructor when show_time was absent; that constructor is found by reflection and
 * cached in constructorRef. toJson writes all fifteen properties back under the same keys in
 * declaration order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 广告配置
 */
class AdvertisingBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisingBean>() {
    /**
     * The position of each key in this list is what selectName returns, so the when branches in
     * fromJson depend on this order, and inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "library_id", "type", "image_type",
        "image_url", "name", "jump_addr", "show_position", "word_style", "order", "status",
        "show_time", "created_at", "updated_at", "addr")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Used for type and show_time, which are non-null Ints in the bean, so a JSON null for either
     * is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "image_type")

    /**
     * Holds the reflected defaults constructor after first use. Volatile makes the cached
     * reference visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdvertisingBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AdvertisingBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AdvertisingBean {
        var id: String? = null
        var library_id: String? = null
        var type: Int? = null
        var image_type: Int? = null
        var image_url: String? = null
        var name: String? = null
        var jump_addr: String? = null
        var show_position: String? = null
        var word_style: String? = null
        var order: Int? = null
        var status: Int? = null
        var show_time: Int = 0
        var created_at: String? = null
        var updated_at: String? = null
        var addr: String? = null

        reader.beginObject()
        // Bit flags for defaulted parameters, where a set bit means use the default. Starting at
        // -1 marks every parameter as defaulted, but only show_time (bit 11) has a default, and
        // only that bit is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    library_id = nullableStringAdapter.fromJson(reader)
                }
                // A JSON null for type throws here, while a missing type key is only detected
                // after the loop.
                2 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    image_type = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    image_url = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    jump_addr = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    show_position = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    word_style = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    order = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    status = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    show_time = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("show_time", "show_time", reader)
                    // 0xfffff7ff is -1 with bit 11 cleared (1 shl 11 = 0x800), telling the
                    // defaults constructor that show_time was supplied.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    updated_at = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    addr = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // every defaulted parameter was present, so the primary constructor can be used directly
        if (mask0 == 0xfffff7ff.toInt()) {
            // Reached only when show_time was present, leaving mask0 at 0xfffff7ff. A missing type
            // still throws missingProperty here.
            return AdvertisingBean(
                id = id,
                library_id = library_id,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                image_type = image_type,
                image_url = image_url,
                name = name,
                jump_addr = jump_addr,
                show_position = show_position,
                word_style = word_style,
                order = order,
                status = status,
                show_time = show_time,
                created_at = created_at,
                updated_at = updated_at,
                addr = addr
            )
        }
        // The parameter types mirror the fifteen constructor parameters, followed by the Int mask
        // and the marker type. Any type change in the bean must be matched here, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<AdvertisingBean> = this.constructorRef ?:
        AdvertisingBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Example: JSON without show_time leaves mask0 at -1, so bit 11 is set and the constructor
        // fills show_time with 0, ignoring the 0 passed in. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(id, library_id, type ?: throw Util.missingProperty("type",
            "type", reader), image_type, image_url, name, jump_addr, show_position, word_style,
            order, status, show_time, created_at, updated_at, addr, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AdvertisingBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys and adapters match the reading side, so toJson output parses back through fromJson.
        // Because show_time is always written, a re-read bean takes the primary-constructor path.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("library_id")
        nullableStringAdapter.toJson(writer, value_.library_id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("image_type")
        nullableIntAdapter.toJson(writer, value_.image_type)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("jump_addr")
        nullableStringAdapter.toJson(writer, value_.jump_addr)
        writer.name("show_position")
        nullableStringAdapter.toJson(writer, value_.show_position)
        writer.name("word_style")
        nullableStringAdapter.toJson(writer, value_.word_style)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("show_time")
        intAdapter.toJson(writer, value_.show_time)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("addr")
        nullableStringAdapter.toJson(writer, value_.addr)
        writer.endObject()
    }
}
