/*
 * Reads and writes ChapterList as a JSON object with Moshi. fromJson walks the keys by their index
 * in options and hands each value to a per-type adapter fetched once in init; unknown keys are
 * ignored. A bitmask records whether code and isReverse arrived. When both did, the primary
 * constructor is called; otherwise Kotlin's default-arguments constructor is called reflectively,
 * so missing ones become 200 and false. toJson emits the six keys in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ChapterListJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterList>() {
    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "isReverse", "reason", "message")
    private val nullableListOfChapterAdapter: JsonAdapter<List<Chapter>?>
    /**
     * One String adapter is shared by total, reason and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val intAdapter: JsonAdapter<Int>
    private val booleanAdapter: JsonAdapter<Boolean>
    /**
     * Cached default-arguments constructor, looked up the first time it is needed; volatile so
     * other threads see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterList>? = null

    init {
        // List<Chapter> has to be built as a parameterized Type so Moshi picks an adapter for the
        // element type.
        val listType: Type = Types.newParameterizedType(List::class.java, Chapter::class.java)
        nullableListOfChapterAdapter = moshi.adapter(listType, emptySet(), "list")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "total")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "code")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isReverse")
    }

    override fun toString() = "GeneratedJsonAdapter(${"ChapterList"})"

    override fun fromJson(reader: JsonReader): ChapterList {
        var list: List<Chapter>? = null
        var total: String? = null
        var code: Int = 200
        var isReverse: Boolean = false
        var reason: String? = null
        var message: String? = null

        reader.beginObject()
        // Bits 2 and 3 stay set while "code" / "isReverse" are absent, selecting their defaults
        var mask0 = -1
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = nullableListOfChapterAdapter.fromJson(reader)
                }
                1 -> {
                    total = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit null for code throws instead of falling back to 200; only an
                    // absent key gets the default.
                    code = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    isReverse = booleanAdapter.fromJson(reader)?: throw Util.unexpectedNull("isReverse", "isReverse", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so it matches only when both code and
        // isReverse were read. For example, {"code":401} clears only bit 2, leaving 0xfffffffb, so
        // the default constructor runs and isReverse becomes false.
        return if (mask0 == 0xfffffff3.toInt()) {
            ChapterList(
                list=list,
                total=total,
                code=code,
                isReverse=isReverse,
                reason=reason,
                message=message
            )
        } else {
            // The parameter types must match the synthetic constructor: the six properties, then
            // the int mask and the marker, which is passed as null.
            val localConstructor: Constructor<ChapterList> = this.constructorRef ?:
            ChapterList::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                list,
                total,
                code,
                isReverse,
                reason,
                message,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys follow the same order as options; how null values are emitted depends on the
        // writer's null handling.
        writer.beginObject()
        writer.name("list")
        nullableListOfChapterAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("isReverse")
        booleanAdapter.toJson(writer, value_.isReverse)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
