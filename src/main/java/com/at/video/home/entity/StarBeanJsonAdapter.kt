/*
 * Converts StarBean objects to and from JSON objects for Moshi. Reading walks the object once,
 * matching each key against the options table by index, keeping each value in a local and skipping
 * keys it does not know. It then builds the StarBean with the primary constructor, or, when "code"
 * is absent, with Kotlin's default-argument constructor, which is found by reflection and cached
 * in constructorRef. Writing emits all 35 keys in the same order as the options table. The three
 * shared delegate adapters are resolved once from the Moshi instance passed in.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StarBeanJsonAdapter(moshi: Moshi) : JsonAdapter<StarBean>() {
    /**
     * Key order here is the contract with fromJson: selectName returns the position of the matched
     * key, so index 0 is "id" and 34 is "message". Inserting or reordering a key means renumbering
     * every branch of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_alias", "name_eng", "categ_id",
        "categ_name", "area_id", "area_name", "gender", "blood_type", "constellation", "height",
        "weight", "nationality", "ethnic", "birthday", "birthplace", "profession", "brokerage",
        "weibo", "school", "main_work", "relation",
        "introduction", "cover_vertical", "avatar", "detail", "created_at", "updated_at", "area",
        "status", "site_id", "code", "reason", "message")

    /**
     * One adapter serves every String? field, and a JSON null yields null. The last argument only
     * labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Integer type lets a JSON null become a null gender or status instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

    /**
     * Primitive int type, used only for "code", which cannot hold null; fromJson turns a null
     * result into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Holds the reflective constructor once the first input without "code" has looked it up.
     * Volatile makes the stored value visible to other threads; if two threads race, each finds an
     * equal constructor and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<StarBean>? = null

    /**
     * The capacity of 30 matches the built text exactly: 21 characters of prefix, 8 of the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(30).append("GeneratedJsonAdapter(").append("StarBean").append(')').toString()

    /**
     * Expects the reader to be at the start of an object. Absent keys leave their locals at null
     * (or 0 for code), and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StarBean? {
        var id: String? = null
        var name: String? = null
        var name_alias: String? = null
        var name_eng: String? = null
        var categ_id: String? = null
        var categ_name: String? = null
        var area_id: String? = null
        var area_name: String? = null
        var gender: Int? = null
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
        var status: Int? = null
        var site_id: String? = null
        // This 0 goes to the primary constructor only when the key was read; otherwise the mask
        // makes StarBean use its own default for code.
        var code = 0
        var reason: String? = null
        var message: String? = null
        // Bit mask of parameters still needing their default. It starts with every bit set (-1),
        // and only bit 0, standing for code, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index in options; for an unknown
            // name it returns -1 without consuming it.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> name_alias = nullableStringAdapter.fromJson(reader)
                3 -> name_eng = nullableStringAdapter.fromJson(reader)
                4 -> categ_id = nullableStringAdapter.fromJson(reader)
                5 -> categ_name = nullableStringAdapter.fromJson(reader)
                6 -> area_id = nullableStringAdapter.fromJson(reader)
                7 -> area_name = nullableStringAdapter.fromJson(reader)
                8 -> gender = nullableIntAdapter.fromJson(reader)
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
                30 -> status = nullableIntAdapter.fromJson(reader)
                31 -> site_id = nullableStringAdapter.fromJson(reader)
                32 -> {
                    val result = intAdapter.fromJson(reader)
                    // A JSON null for code is rejected with an error that names the field and the
                    // reader's path, rather than falling back to 0.
                    if (result == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    } else {
                        code = result
                    }
                    // Clears bit 0: (0xffffffff - 0x1).toInt() is -2, and -1 and -2 gives -2,
                    // which marks code as supplied.
                    mask0 = mask0 and (0xffffffff - 0x1).toInt()
                }
                33 -> reason = nullableStringAdapter.fromJson(reader)
                34 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name must be skipped before its value, because selectName left
                    // it unread. skipValue also passes over a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used directly
        if (mask0 == (0xffffffff - 0x1).toInt() and -1) {
            // Reached when mask0 equals -2. The right side evaluates as -2 and -1 = -2, so this
            // happens only when "code" was present, and every value read goes straight to the
            // constructor in declaration order.
            return StarBean(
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
                message
            )
        } else {
            // Reached when "code" was missing. The parameter list is the 35 field types, then two
            // int masks and the marker type, which is the shape Kotlin gives its default-argument
            // constructor. If StarBean's fields differ from this list, getDeclaredConstructor
            // throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StarBean> =
                this.constructorRef ?: StarBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments must line up with the types above. With 35 parameters, Kotlin splits
            // the default flags across two 32-bit masks, so code (the 33rd parameter) is bit 0 of
            // the second mask, mask0. That bit is still set, so StarBean's default is used for
            // code, and the trailing null fills the marker slot.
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
                null
            )
        }
    }

    /**
     * Writes every field in options order as one JSON object, whether or not the field is null.
     */
    override fun toJson(writer: JsonWriter, value_: StarBean?) {
        // A null StarBean is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // For a null field the nullable adapter writes a null value, and the writer's
        // serializeNulls setting decides whether the name and the null appear in the output.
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
        nullableIntAdapter.toJson(writer, value_.gender)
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
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("code")
        // code is always written as a plain number, never null.
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
