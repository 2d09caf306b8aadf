/*
 * Converts StarDetailBean objects to and from JSON with Moshi, using a fixed set of 35 keys.
 * fromJson matches each incoming key against an options table and stores its value in a local
 * variable. A bitmask records whether the integer code key was seen, and that decides which
 * constructor is used. toJson writes every property back under its key, in the same order as the
 * options table. Both directions share one nullable String adapter for the 34 text keys and one
 * Int adapter for code.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * An instance holds only adapters taken from the given Moshi and a constructor cache that is
 * filled lazily, so one adapter object can serve any number of calls.
 */
class StarDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<StarDetailBean>() {
    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson depend on that index. Inserting or moving a key means renumbering every branch
     * after it. Names that are not listed produce -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "name_alias", "name_eng", "categ_id", "categ_name", "area_id", "area_name", "gender", "blood_type", "constellation", "height", "weight", "nationality", "ethnic", "birthday", "birthplace", "profession", "brokerage", "weibo", "school", "main_work", "relation", "introduction", "cover_vertical", "avatar", "detail", "created_at", "updated_at", "area", "status", "site_id", "code", "reason", "message")

    /**
     * One adapter serves all 34 String? properties, so a JSON null becomes a Kotlin null rather
     * than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Used only for the code key, the single property read and written as an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Holds the cached default-arguments constructor. It is volatile so that a reference stored by
     * one thread is seen by other threads. Two threads may both look it up before either stores
     * it; that only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StarDetailBean>? = null

    /**
     * Returns a fixed label naming the target type; 36 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StarDetailBean").append(')')
    }

    /**
     * Reads one JSON object into a StarDetailBean. Keys may come in any order and any key may be
     * missing. A key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): StarDetailBean {
        // Every string local starts as null, and null is the value passed on when its key never
        // appears.
        var id: String? = null
        var name: String? = null
        var name_alias: String? = null
        var name_eng: String? = null
        var categ_id: String? = null
        var categ_name: String? = null
        var area_id: String? = null
        var area_name: String? = null
        var gender: String? = null
        var blood_type: String? = null
        var constellation: String? = null
        var height: String? = null
        var weight: String? = null
        var nationality: String? = null
        var ethnic: String? = null
        var birthday: String? = null
        var birthplace: String? = null
        var profession: String? = null
        var brokerage: String? = null
        var weibo: String? = null
        var school: String? = null
        var main_work: String? = null
        var relation: String? = null
        var introduction: String? = null
        var cover_vertical: String? = null
        var avatar: String? = null
        var detail: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var area: String? = null
        var status: String? = null
        var site_id: String? = null
        // When the key is absent, this 0 fills the primitive int slot of the reflective
        // constructor. The variable is nullable so that the adapter's result can be checked before
        // use.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // Bit 0 stands for code. All bits start set (-1), and the bit is cleared once code is
        // read. Example: {"code":200} leaves -2 (0xfffffffe), while {"name":"a"} leaves -1.
        var mask0 = -1
        // Fails unless the next token opens an object, so a top-level array or a bare value is
        // rejected.
        reader.beginObject()
        // Loops while keys remain; each pass consumes exactly one name and its value.
        while (reader.hasNext()) {
            // Maps the next key to its position in options, or to -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> name_alias = nullableStringAdapter.fromJson(reader)
                3 -> name_eng = nullableStringAdapter.fromJson(reader)
                4 -> categ_id = nullableStringAdapter.fromJson(reader)
                5 -> categ_name = nullableStringAdapter.fromJson(reader)
                6 -> area_id = nullableStringAdapter.fromJson(reader)
                7 -> area_name = nullableStringAdapter.fromJson(reader)
                8 -> gender = nullableStringAdapter.fromJson(reader)
                9 -> blood_type = nullableStringAdapter.fromJson(reader)
                10 -> constellation = nullableStringAdapter.fromJson(reader)
                11 -> height = nullableStringAdapter.fromJson(reader)
                12 -> weight = nullableStringAdapter.fromJson(reader)
                13 -> nationality = nullableStringAdapter.fromJson(reader)
                14 -> ethnic = nullableStringAdapter.fromJson(reader)
                15 -> birthday = nullableStringAdapter.fromJson(reader)
                16 -> birthplace = nullableStringAdapter.fromJson(reader)
                17 -> profession = nullableStringAdapter.fromJson(reader)
                18 -> brokerage = nullableStringAdapter.fromJson(reader)
                19 -> weibo = nullableStringAdapter.fromJson(reader)
                20 -> school = nullableStringAdapter.fromJson(reader)
                21 -> main_work = nullableStringAdapter.fromJson(reader)
                22 -> relation = nullableStringAdapter.fromJson(reader)
                23 -> introduction = nullableStringAdapter.fromJson(reader)
                24 -> cover_vertical = nullableStringAdapter.fromJson(reader)
                25 -> avatar = nullableStringAdapter.fromJson(reader)
                26 -> detail = nullableStringAdapter.fromJson(reader)
                27 -> created_at = nullableStringAdapter.fromJson(reader)
                28 -> updated_at = nullableStringAdapter.fromJson(reader)
                29 -> area = nullableStringAdapter.fromJson(reader)
                30 -> status = nullableStringAdapter.fromJson(reader)
                31 -> site_id = nullableStringAdapter.fromJson(reader)
                // code is the only key whose value may not be null.
                32 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // Reports a present but null code, giving the key name and the reader's
                        // current path.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Clears bit 0 to record that code was supplied. A repeated code key clears
                    // the bit again with no further effect.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                33 -> reason = nullableStringAdapter.fromJson(reader)
                34 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so the
                    // reader ends up at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; any content after this object is left to the caller.
        reader.endObject()
        // Taken only when code was present, so every argument can be passed directly and no
        // reflection is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            // Named arguments keep this call independent of parameter order. code!! cannot fail
            // here, because branch 32 either assigned a non-null value or threw.
            return StarDetailBean(
                    id = id,
                    name = name,
                    name_alias = name_alias,
                    name_eng = name_eng,
                    categ_id = categ_id,
                    categ_name = categ_name,
                    area_id = area_id,
                    area_name = area_name,
                    gender = gender,
                    blood_type = blood_type,
                    constellation = constellation,
                    height = height,
                    weight = weight,
                    nationality = nationality,
                    ethnic = ethnic,
                    birthday = birthday,
                    birthplace = birthplace,
                    profession = profession,
                    brokerage = brokerage,
                    weibo = weibo,
                    school = school,
                    main_work = main_work,
                    relation = relation,
                    introduction = introduction,
                    cover_vertical = cover_vertical,
                    avatar = avatar,
                    detail = detail,
                    created_at = created_at,
                    updated_at = updated_at,
                    area = area,
                    status = status,
                    site_id = site_id,
                    code = code!!,
                    reason = reason,
                    message = message
            )
        } else {
            // Reached when code was absent. The lookup asks for the 35 property parameters, then
            // two int masks and the default-constructor marker, which is the shape Kotlin gives a
            // constructor with default arguments. The constructor is resolved once and then
            // reused.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StarDetailBean> = this.constructorRef ?:
            StarDetailBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType!!, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stores the constructor so that later calls skip the reflective lookup.
                        this.constructorRef = it }
            // Arguments follow the lookup's parameter order: the 35 values, -1 as the first mask,
            // mask0 as the second, and null in the marker slot. Reordering either the lookup or
            // this list breaks the call.
            return localConstructor.newInstance(
                    id,
                    name,
                    name_alias,
                    name_eng,
                    categ_id,
                    categ_name,
                    area_id,
                    area_name,
                    gender,
                    blood_type,
                    constellation,
                    height,
                    weight,
                    nationality,
                    ethnic,
                    birthday,
                    birthplace,
                    profession,
                    brokerage,
                    weibo,
                    school,
                    main_work,
                    relation,
                    introduction,
                    cover_vertical,
                    avatar,
                    detail,
                    created_at,
                    updated_at,
                    area,
                    status,
                    site_id,
                    code,
                    reason,
                    message,
                    -1,
                    mask0,
                    null)
        }
    }

    /**
     * Writes one JSON object per call, with all 35 keys in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: StarDetailBean?) {
        // Throws on a null value instead of writing JSON null; wrapping this adapter with
        // nullSafe() handles null before the method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // String properties are written even when they are null; whether such a key then appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("name_alias")
        nullableStringAdapter.toJson(writer, value_.name_alias)
        writer.name("name_eng")
        nullableStringAdapter.toJson(writer, value_.name_eng)
        writer.name("categ_id")
        nullableStringAdapter.toJson(writer, value_.categ_id)
        writer.name("categ_name")
        nullableStringAdapter.toJson(writer, value_.categ_name)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value_.area_id)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value_.area_name)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("blood_type")
        nullableStringAdapter.toJson(writer, value_.blood_type)
        writer.name("constellation")
        nullableStringAdapter.toJson(writer, value_.constellation)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value_.height)
        writer.name("weight")
        nullableStringAdapter.toJson(writer, value_.weight)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value_.nationality)
        writer.name("ethnic")
        nullableStringAdapter.toJson(writer, value_.ethnic)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("birthplace")
        nullableStringAdapter.toJson(writer, value_.birthplace)
        writer.name("profession")
        nullableStringAdapter.toJson(writer, value_.profession)
        writer.name("brokerage")
        nullableStringAdapter.toJson(writer, value_.brokerage)
        writer.name("weibo")
        nullableStringAdapter.toJson(writer, value_.weibo)
        writer.name("school")
        nullableStringAdapter.toJson(writer, value_.school)
        writer.name("main_work")
        nullableStringAdapter.toJson(writer, value_.main_work)
        writer.name("relation")
        nullableStringAdapter.toJson(writer, value_.relation)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value_.introduction)
        writer.name("cover_vertical")
        nullableStringAdapter.toJson(writer, value_.cover_vertical)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("code")
        // code is a non-null Int, so this key is written with a numeric value on every call.
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        // Closes the object opened at the start of the method, which keeps the writer's nesting
        // balanced.
        writer.endObject()
    }
}
