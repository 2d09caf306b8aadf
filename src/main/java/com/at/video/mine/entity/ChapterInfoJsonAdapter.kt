/*
 * Converts ChapterInfo objects to and from JSON with Moshi, handing each property to a Moshi
 * adapter for its type. fromJson streams the object's keys and matches each against a fixed name
 * table. It gathers the values in local variables and uses a bit mask to record which of the two
 * defaulted properties, hisTag and isSelected, were seen. When both appear it calls the primary
 * constructor; otherwise it reflectively invokes Kotlin's default-arguments constructor, which is
 * cached in a volatile field after the first lookup. toJson writes all twelve properties back in
 * the same fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChapterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterInfo>() {
    /**
     * Each name's position in this table is the number selectName returns and the when branches in
     * fromJson match on, so reordering or inserting names requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "horizontal",
            "length", "name", "position", "resourceId", "resourceType", "userId", "vertical",
            "index", "hisTag", "isSelected")

    /**
     * One adapter serves every Int property: createTime, resourceId, resourceType, userId and
     * index.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "createTime")

    /**
     * Serves horizontal, name and vertical, which must be non-null; hisTag uses the nullable
     * adapter below instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "horizontal")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "length")

    /**
     * hisTag is the only property here that is read and written as possibly null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "hisTag")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<ChapterInfo>? = null

    /**
     * A capacity of 33 is exactly the length of GeneratedJsonAdapter(ChapterInfo): 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChapterInfo").append(')')
    }

    /**
     * Throws if any property without a default is missing or null; unknown keys are skipped, and a
     * key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ChapterInfo {
        var createTime: Int? = null
        var horizontal: String? = null
        var length: Float? = null
        var name: String? = null
        var position: Float? = null
        var resourceId: Int? = null
        var resourceType: Int? = null
        var userId: Int? = null
        var vertical: String? = null
        var index: Int? = null
        var hisTag: String? = null
        // Starts non-null so it can be passed to either constructor; if the key never appears, bit
        // 11 of mask stays set and the constructor uses ChapterInfo's declared default instead.
        var isSelected: Boolean = false
        // Bit 10 stands for hisTag and bit 11 for isSelected, and a set bit means the key was
        // absent; starting at -1 sets every bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is consumed together with its value, so the reader
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    createTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                1 ->
                    horizontal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("horizontal", "horizontal", reader)
                2 ->
                    length = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
                3 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 ->
                    position = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                5 ->
                    resourceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceId", "resourceId", reader)
                6 ->
                    resourceType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceType", "resourceType", reader)
                7 ->
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                8 ->
                    vertical = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vertical", "vertical", reader)
                9 ->
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                10 -> {
                    hisTag = nullableStringAdapter.fromJson(reader)
                    // Clears bit 10 even when the value is null, so an explicit JSON null is kept
                    // rather than replaced by the default.
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Clears bit 11 to record that isSelected came from the JSON rather than from
                    // the default.
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // For example, when both hisTag and isSelected are present, -1 & 0xfffffbff & 0xfffff7ff =
        // 0xfffff3ff, so the primary constructor runs directly; if either key is missing, its bit
        // stays set and the reflective path runs.
        if (mask == 0xfffff3ff.toInt()) {
            return ChapterInfo(
                    createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                    horizontal = horizontal ?: throw Util.missingProperty("horizontal", "horizontal", reader),
                    length = length ?: throw Util.missingProperty("length", "length", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    position = position ?: throw Util.missingProperty("position", "position", reader),
                    resourceId = resourceId ?: throw Util.missingProperty("resourceId", "resourceId", reader),
                    resourceType = resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
                    userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                    vertical = vertical ?: throw Util.missingProperty("vertical", "vertical", reader),
                    index = index ?: throw Util.missingProperty("index", "index", reader),
                    hisTag = hisTag,
                    isSelected = isSelected
            )
        } else {
            // The parameter types mirror ChapterInfo's primary constructor, followed by the Int
            // mask and the marker type that select Kotlin's synthetic default-arguments
            // constructor; any change to ChapterInfo's constructor must be matched here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChapterInfo> = this.constructorRef ?: ChapterInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                    Float::class.javaPrimitiveType, String::class.java, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The set bits in mask tell this constructor which defaulted parameters to replace
            // with their declared defaults, and the trailing null fills the marker slot; required
            // values are still checked for absence before the call.
            return localConstructor.newInstance(
                    createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                    horizontal ?: throw Util.missingProperty("horizontal", "horizontal", reader),
                    length ?: throw Util.missingProperty("length", "length", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    position ?: throw Util.missingProperty("position", "position", reader),
                    resourceId ?: throw Util.missingProperty("resourceId", "resourceId", reader),
                    resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
                    userId ?: throw Util.missingProperty("userId", "userId", reader),
                    vertical ?: throw Util.missingProperty("vertical", "vertical", reader),
                    index ?: throw Util.missingProperty("index", "index", reader),
                    hisTag, isSelected,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including a null hisTag through the nullable adapter, in the
        // same order as the options table.
        writer.beginObject()
        writer.name("createTime")
        intAdapter.toJson(writer, value_.createTime)

        writer.name("horizontal")
        stringAdapter.toJson(writer, value_.horizontal)

        writer.name("length")
        floatAdapter.toJson(writer, value_.length)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("position")
        floatAdapter.toJson(writer, value_.position)

        writer.name("resourceId")
        intAdapter.toJson(writer, value_.resourceId)

        writer.name("resourceType")
        intAdapter.toJson(writer, value_.resourceType)

        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)

        writer.name("vertical")
        stringAdapter.toJson(writer, value_.vertical)

        writer.name("index")
        intAdapter.toJson(writer, value_.index)

        writer.name("hisTag")
        nullableStringAdapter.toJson(writer, value_.hisTag)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.endObject()
    }
}
