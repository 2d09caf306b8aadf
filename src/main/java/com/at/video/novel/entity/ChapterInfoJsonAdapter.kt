/*
 * Converts ChapterInfo objects to and from JSON objects using Moshi. fromJson reads keys in any
 * order and matches them through the options table. It hands each value to a shared per-type
 * adapter and records in a bitmask whether hisTag and isSelected appeared. That mask decides
 * between calling the constructor directly and calling the defaults-aware constructor by
 * reflection, which is looked up once and kept in constructorRef. toJson writes all eleven
 * properties in a fixed order, and required properties that are null or absent make reading fail
 * with Moshi's Util exceptions.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChapterInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterInfo>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so reordering or inserting a name means renumbering those branches
     * too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime",
        "horizontal", "length", "name", "position", "resourceId", "resourceType",
        "userId", "vertical", "hisTag", "isSelected")

    /**
     * One adapter per type is reused for every property of that type, so this one also reads
     * length, position, resourceType and userId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "createTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "horizontal")

    /**
     * Used only for resourceId and hisTag, the two string properties that accept a JSON null;
     * horizontal, name and vertical go through the non-null adapter and throw on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "resourceId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isSelected")

    /**
     * Volatile, so a constructor found on one thread is seen by others; two threads racing here at
     * worst both look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterInfo>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ChapterInfo").append(')') }

    override fun fromJson(reader: JsonReader): ChapterInfo {
        var createTime: Int? = null
        var horizontal: String? = null
        var length: Int? = null
        var name: String? = null
        var position: Int? = null
        var resourceId: String? = null
        var resourceType: Int? = null
        var userId: Int? = null
        var vertical: String? = null
        var hisTag: String? = null
        // Starts as false, but if the key never appears bit 10 of mask0 stays set and the
        // constructor's own default replaces this value.
        var isSelected: Boolean? = false
        // All bits set means every defaulted parameter is missing; reading a defaulted key clears
        // the bit at that parameter's index.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails here, at the key, instead of later at
                // construction.
                0 -> createTime = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createTime", "createTime", reader)
                1 -> horizontal = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("horizontal", "horizontal", reader)
                2 -> length = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("length", "length", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                4 -> position = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("position", "position", reader)
                5 -> resourceId = nullableStringAdapter.fromJson(reader)
                6 -> resourceType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("resourceType", "resourceType", reader)
                7 -> userId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "userId", reader)
                8 -> vertical = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("vertical", "vertical", reader)
                9 -> {
                    hisTag = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9 (0x200), hisTag's parameter index, even when the value read is
                    // null, so an explicit null overrides the default.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Clears bit 10 (0x400), the index of isSelected.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // consumes its whole value, nested objects included, so unknown keys are
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff9ff is -1 with bits 9 and 10 cleared, so the direct call happens only when both
        // hisTag and isSelected were read. With hisTag alone the mask is 0xfffffbff and the
        // reflective path defaults isSelected.
        return if (mask0 == 0xfffff9ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ChapterInfo(
                createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                horizontal = horizontal ?: throw Util.missingProperty("horizontal", "horizontal", reader),
                length = length ?: throw Util.missingProperty("length", "length", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                resourceId = resourceId,
                resourceType = resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                vertical = vertical ?: throw Util.missingProperty("vertical", "vertical", reader),
                hisTag = hisTag,
                isSelected = isSelected!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    ChapterInfo::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                        Int::class.java, String::class.java, Int::class.java, String::class.java,
                        Int::class.java, Int::class.java, String::class.java, String::class.java,
                        Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Required properties are still checked first; the trailing mask tells the constructor
            // which parameters to replace with defaults, and the parameter types passed to
            // getDeclaredConstructor must match this argument order.
            localConstructor.newInstance(
                createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                horizontal ?: throw Util.missingProperty("horizontal", "horizontal", reader),
                length ?: throw Util.missingProperty("length", "length", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                position ?: throw Util.missingProperty("position", "position", reader),
                resourceId,
                resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                vertical ?: throw Util.missingProperty("vertical", "vertical", reader),
                hisTag,
                isSelected,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; a null resourceId or hisTag is handed to
     * the writer, whose serializeNulls setting decides whether the key is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ChapterInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("createTime")
        intAdapter.toJson(writer, value_.createTime)

        writer.name("horizontal")
        stringAdapter.toJson(writer, value_.horizontal)

        writer.name("length")
        intAdapter.toJson(writer, value_.length)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("position")
        intAdapter.toJson(writer, value_.position)

        writer.name("resourceId")
        nullableStringAdapter.toJson(writer, value_.resourceId)

        writer.name("resourceType")
        intAdapter.toJson(writer, value_.resourceType)

        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)

        writer.name("vertical")
        stringAdapter.toJson(writer, value_.vertical)

        writer.name("hisTag")
        nullableStringAdapter.toJson(writer, value_.hisTag)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.endObject()
    }
}
