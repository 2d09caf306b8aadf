/*
 * Converts ConditionBean to and from JSON whose keys match the property names. fromJson reads the
 * keys in any order and skips unknown ones. It records in a bit mask whether "code", the only
 * field with a declared default, was seen, and that mask decides between the plain constructor and
 * a reflective call to the Kotlin default-arguments constructor. toJson writes all six keys in
 * declaration order and rejects a null value.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class ConditionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionBean>() {

    /**
     * The index of each key in this list is the branch that selectName takes in fromJson; reason
     * and message share one string adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_list",
        "sub_category_list",
        "types_list",
        "code",
        "reason",
        "message"
    )

    private val nullableCategoryListAdapter: JsonAdapter<CategoryList?> =
        moshi.adapter(CategoryList::class.java, emptySet(), "category_list")

    private val nullableSubCategoryListAdapter: JsonAdapter<SubCategoryList?> =
        moshi.adapter(SubCategoryList::class.java, emptySet(), "sub_category_list")

    private val nullableTypeListAdapter: JsonAdapter<TypeList?> =
        moshi.adapter(TypeList::class.java, emptySet(), "types_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<ConditionBean>? = null
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ConditionBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionBean {
        var category_list: CategoryList? = null
        var sub_category_list: SubCategoryList? = null
        var types_list: TypeList? = null
        // This 0 is only a placeholder: when "code" is absent its mask bit stays set, and the
        // constructor applies the declared default of 200 instead.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // Starts with every bit set; bit n set means parameter n takes its default. Only bit 3,
        // for code, is ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category_list = nullableCategoryListAdapter.fromJson(reader)
                }

                1 -> {
                    sub_category_list = nullableSubCategoryListAdapter.fromJson(reader)
                }

                2 -> {
                    types_list = nullableTypeListAdapter.fromJson(reader)
                }

                3 -> {
                    // A JSON null for code is rejected rather than replaced by the default.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":401} clears bit 3, so the mask equals 0xfffffff7 and the plain
        // constructor receives 401. With no "code" key the mask stays -1, and the reflective
        // branch yields code 200.
        if (mask == 0xfffffff7.toInt()) {
            return ConditionBean(
                category_list = category_list,
                sub_category_list = sub_category_list,
                types_list = types_list,
                code = code!!,
                reason = reason,
                message = message
            )
        } else {
            @Suppress("LocalVariableName") val constructor = constructorRef ?: ConditionBean::class.java.getDeclaredConstructor(
                CategoryList::class.java,
                SubCategoryList::class.java,
                TypeList::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The arguments follow the declared parameter order, then the mask, then a null for
            // the trailing marker parameter.
            return constructor.newInstance(
                category_list,
                sub_category_list,
                types_list,
                code,
                reason,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConditionBean?) {
        // Null input is not written as JSON null; callers that want that must wrap this adapter
        // with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("category_list")
        nullableCategoryListAdapter.toJson(writer, value.category_list)
        writer.name("sub_category_list")
        nullableSubCategoryListAdapter.toJson(writer, value.sub_category_list)
        writer.name("types_list")
        nullableTypeListAdapter.toJson(writer, value.types_list)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
