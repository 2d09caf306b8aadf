/*
 * Moshi adapter that converts SubCategoryList to and from JSON, decoding the list field through
 * the adapter Moshi resolves for List<SubCategory>. fromJson reads keys by index and leaves
 * missing nullable fields null. It records in a mask whether code appeared, which decides between
 * the plain constructor and the defaults constructor. toJson writes all five keys in a fixed
 * order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
class SubCategoryListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubCategoryList>() {
    /**
     * Indexes 0 to 4 returned by selectName correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code",
        "reason", "message")

    /**
     * Built from a parameterized List<SubCategory> type, so Moshi returns a collection adapter
     * that decodes each element as a SubCategory.
     */
    private val nullableListOfSubCategoryAdapter: JsonAdapter<List<SubCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubCategory::class.java),
            emptySet(), "list")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "total")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Defaults constructor, cached after the first reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubCategoryList>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("SubCategoryList").append(')') }

    override fun fromJson(reader: JsonReader): SubCategoryList {
        var list: List<SubCategory>? = null
        var total: String? = null
        // Starts at 0, but when the key is absent the constructor ignores this value and applies
        // the default 200.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = nullableListOfSubCategoryAdapter.fromJson(reader)
                1 -> total = nullableStringAdapter.fromJson(reader)
                2 -> {
                    code = intAdapter.fromJson(reader)
                    // A JSON null for code is an error, since the property is non-null.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // code is constructor parameter 2, so bit 0x4 is cleared.
                    mask = mask and (0x4.inv())
                }
                3 -> reason = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -1 with bit 0x4 cleared is -5, so code was present and no defaults are needed.
        return if (mask == -5) {
            @Suppress("UNCHECKED_CAST")
            SubCategoryList(
                list, total, code!!, reason, message
            )
        } else {
            // Parameters are the five property types, then the int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubCategoryList> = this.constructorRef ?:
                SubCategoryList::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // If bit 0x4 is still set in mask, the constructor uses 200 for code.
            localConstructor.newInstance(list, total, code, reason, message, mask, null) }
    }

    override fun toJson(writer: JsonWriter, value_: SubCategoryList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfSubCategoryAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
