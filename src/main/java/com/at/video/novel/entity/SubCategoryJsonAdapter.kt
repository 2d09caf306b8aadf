/*
 * Reads and writes SubCategory as JSON through Moshi. Each key is matched against a fixed options
 * table, and values go to shared String?, Int? and Int adapters. fromJson uses a bit mask to
 * record which defaulted properties (module, position) were present. When both were present it
 * calls the primary constructor; otherwise it uses the Kotlin defaults constructor found by
 * reflection. toJson writes every property under its JSON key in declaration order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
class SubCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubCategory>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "id",
        "name", "order", "status", "module", "parent_id", "site_id", "position",
        "created_at", "updated_at")

    /**
     * One instance serves every String? property, not just cover.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cover")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /**
     * Serves the non-null module and position; a null result from it is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "module")

    /**
     * Reflective defaults constructor, looked up the first time it is needed and then reused.
     */
    @Volatile
    private var constructorRef: Constructor<SubCategory>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("SubCategory").append(')') }

    override fun fromJson(reader: JsonReader): SubCategory {
        // module and position start at 0, but that value is ignored while their mask bit stays
        // set, because the defaults constructor then uses the property default.
        var module: Int? = 0
        var position: Int? = 0
        var cover: String? = null
        var id: String? = null
        var name: String? = null
        var order: String? = null
        var status: Int? = null
        var parentId: String? = null
        var siteId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // With all bits set, every defaulted parameter takes its default; clearing bit n marks
        // constructor parameter n as supplied.
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed with its whole value so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cover = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> order = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableIntAdapter.fromJson(reader)
                5 -> {
                    module = intAdapter.fromJson(reader)
                    if (module == null) {
                        throw Util.unexpectedNull("module", "module", reader)
                    }
                    // module is constructor parameter 5, so bit 0x20 is cleared.
                    mask = mask and (0x20.inv())
                }
                6 -> parentId = nullableStringAdapter.fromJson(reader)
                7 -> siteId = nullableStringAdapter.fromJson(reader)
                8 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                    // position is parameter 8, giving bit 0x100.
                    mask = mask and (0x100.inv())
                }
                9 -> createdAt = nullableStringAdapter.fromJson(reader)
                10 -> updatedAt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -1 with bits 0x20 and 0x100 cleared is -1 - 32 - 256 = -289, meaning both defaulted
        // fields were read, so the plain constructor can be called.
        return if (mask == -289) {
            @Suppress("UNCHECKED_CAST")
            SubCategory(
                cover, id, name, order, status, module!!, parentId, siteId, position!!,
                createdAt, updatedAt
            )
        } else {
            // The signature is the eleven property types, then an int mask and the marker class;
            // module and position are primitive int to match the non-null properties.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubCategory> = this.constructorRef ?:
                SubCategory::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) .also { this.constructorRef = it }
            // Passing mask lets the constructor use 0 for module or position when that key was
            // absent; the trailing null fills the marker slot.
            localConstructor.newInstance(cover, id, name, order, status, module, parentId, siteId, position,
                createdAt, updatedAt, mask, null) }
    }

    /**
     * A null value is refused with an exception; nullable input must be wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SubCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
