/*
 * Converts between JSON objects and RecommendBean for Moshi, delegating the nested lists to the
 * PictureList and CategoryList adapters. fromJson makes one pass over the keys, skips names it
 * does not know and clears a mask bit when "code" appears. If "code" was read, the primary
 * constructor is called directly. Otherwise a lazily cached reflective constructor is called, and
 * it applies the default of 200. toJson always emits the six fields in declaration order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendBean>() {

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("free_list", "hot_list",
            "category_list", "code", "reason", "message")

    /**
     * One adapter serves both free_list and hot_list, since both fields have the same type.
     */
    private val nullablePictureListAdapter: JsonAdapter<PictureList?> = moshi.adapter(PictureList::class.java, emptySet(), "free_list")

    private val nullableCategoryListAdapter: JsonAdapter<CategoryList?> = moshi.adapter(CategoryList::class.java, emptySet(), "category_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * Cached after the first reflective lookup; a race only repeats the lookup and stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendBean>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RecommendBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendBean {
        // This value is ignored whenever "code" is missing, because the mask bit for code stays
        // set and the default of 200 is used.
        var code: Int? = 0
        reader.beginObject()
        // Bit 3 stands for code, the fourth parameter; for example, JSON without "code" leaves the
        // mask at -1, and the result gets code 200.
        var mask0 = -1
        var free_list: PictureList? = null
        var hot_list: PictureList? = null
        var category_list: CategoryList? = null
        var reason: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> free_list = nullablePictureListAdapter.fromJson(reader)
                1 -> hot_list = nullablePictureListAdapter.fromJson(reader)
                2 -> category_list = nullableCategoryListAdapter.fromJson(reader)
                3 -> {
                    // A JSON null for code is rejected with an error that names the field, rather
                    // than falling back to the default.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> reason = nullableStringAdapter.fromJson(reader)
                5 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps extra server fields from breaking
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff7.toInt()) {
            // Every parameter with a default was read, so the primary constructor is used directly
            @Suppress("UNCHECKED_CAST")
            return RecommendBean(
                free_list = free_list,
                hot_list = hot_list,
                category_list = category_list,
                code = code!!,
                reason = reason,
                message = message,
            )
        }
        // Otherwise the synthetic constructor fills in the defaults selected by the mask
        val localConstructor: Constructor<RecommendBean> = this.constructorRef ?:
            RecommendBean::class.java.getDeclaredConstructor(PictureList::class.java,
                PictureList::class.java, CategoryList::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The argument order must match the parameter types given to getDeclaredConstructor,
        // ending with the mask and a null marker.
        return localConstructor.newInstance(
            free_list,
            hot_list,
            category_list,
            code,
            reason,
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendBean?) {
        // A null value is refused outright; nullable output needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_list")
        nullablePictureListAdapter.toJson(writer, value.free_list)
        writer.name("hot_list")
        nullablePictureListAdapter.toJson(writer, value.hot_list)
        writer.name("category_list")
        nullableCategoryListAdapter.toJson(writer, value.category_list)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
