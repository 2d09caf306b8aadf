/*
 * Converts a ConditionBean to and from a JSON object with six keys, passing each value to an
 * adapter that the Moshi instance resolves once, in the constructor. fromJson reads the keys in
 * any order, matches them by index against options and collects the values in locals. It then
 * builds the bean through its primary constructor or, when code was absent, through Kotlin's
 * synthetic default-arguments constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes the same six keys in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionBean>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order: category_list is 0 and message is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_list",
            "sub_category_list", "types_list", "code", "reason", "message")

    private val nullableCategoryListAdapter: JsonAdapter<CategoryList?> =
        moshi.adapter(CategoryList::class.java, emptySet(), "category_list")

    private val nullableSubCategoryListAdapter: JsonAdapter<SubCategoryList?> =
        moshi.adapter(SubCategoryList::class.java, emptySet(), "sub_category_list")

    private val nullableTypeListAdapter: JsonAdapter<TypeList?> =
        moshi.adapter(TypeList::class.java, emptySet(), "types_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * One adapter is shared by both reason and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<ConditionBean>? = null

    /**
     * The capacity 35 is the exact length of the result: 21 for the prefix, 13 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ConditionBean").append(')') }

    override fun fromJson(reader: JsonReader): ConditionBean {
        var category_list: CategoryList? = null
        var sub_category_list: SubCategoryList? = null
        var types_list: TypeList? = null
        var reason: String? = null
        var message: String? = null
        var code: Int? = 0
        // All bits start set, and reading code clears bit 3 (0x08), so a present code leaves
        // 0xFFFFFFF7 and an absent one leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> category_list = nullableCategoryListAdapter.fromJson(reader)
                1 -> sub_category_list = nullableSubCategoryListAdapter.fromJson(reader)
                2 -> types_list = nullableTypeListAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null for code is rejected by throwing the exception built
                    // by Util.unexpectedNull, instead of being stored.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    mask0 = mask0 and (0x08.inv())
                }
                4 -> reason = nullableStringAdapter.fromJson(reader)
                5 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only code is tracked in the mask, so this branch runs exactly when the code key
        // appeared.
        return if (mask0 == 0xFFFFFFF7.toInt()) {
            ConditionBean(
                category_list = category_list,
                sub_category_list = sub_category_list,
                types_list = types_list,
                code = code!!,
                reason = reason,
                message = message
            )
        } else {
            // The synthetic constructor takes the six values, then the mask and a marker; a set
            // bit makes it use the declared default for that parameter, so bit 3 still set means
            // code takes its default. The lookup runs on the first such call and is then reused
            // from constructorRef.
            val localConstructor: Constructor<ConditionBean> = this.constructorRef ?:
                    ConditionBean::class.java.getDeclaredConstructor(CategoryList::class.java,
                        SubCategoryList::class.java, TypeList::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                category_list,
                sub_category_list,
                types_list,
                code,
                reason,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConditionBean?) {
        if (value_ == null) {
            // A bare null value is refused here; callers that need to write null go through
            // nullSafe(), which handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to their adapters; whether the key then appears with
        // null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("category_list")
        nullableCategoryListAdapter.toJson(writer, value_.category_list)
        writer.name("sub_category_list")
        nullableSubCategoryListAdapter.toJson(writer, value_.sub_category_list)
        writer.name("types_list")
        nullableTypeListAdapter.toJson(writer, value_.types_list)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
