/*
 * Converts UserInfo objects to and from JSON objects with Moshi. Reading walks the object once and
 * matches each key by its position in a fixed table of 23 names. It parses each value with one of
 * four shared adapters into a local holder, and builds UserInfo only after the closing brace, so
 * absent keys are detected at the end. Writing emits the same 23 keys in the same fixed order from
 * the object's properties. The adapters are fetched once at construction and reused by every read
 * and write.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * The position of each name here is the number selectName returns, so the branches in fromJson
     * depend on this exact order. For example, inserting a name before "gold" moves "gold" to
     * index 11, and its value would then land in id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "activeTime", "avatar", "birthday",
            "channel", "consumption", "createdAt",
            "editAddr", "email", "expirationTime",
            "gender", "gold", "id",
            "lastLoginTime", "loginNumber", "nickname",
            "personalProfile", "phoneNumber", "registeredAddr",
            "registeredIp", "signInDays", "type",
            "updatedAt", "username")

    /**
     * One adapter per value kind is shared by every field of that kind. The name passed is only
     * the first field that uses it; gold, id and the other Long fields read through it too.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "activeTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")

    /**
     * Int::class.java is the primitive int class, so a number with a fraction or outside the Int
     * range is rejected rather than truncated. For example, 3000000000 in "channel" fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channel")

    /**
     * phoneNumber is the only field that may be null or absent, so this adapter's result is stored
     * without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * The capacity of 30 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 8 for "UserInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        // Each holder starts as null to mean the key has not been seen yet. This lets the final
        // check tell a missing key apart from a real value such as 0 or an empty string.
        var activeTime: Long? = null
        var avatar: String? = null
        var birthday: Long? = null
        var channel: Int? = null
        var consumption: Int? = null
        var createdAt: Long? = null
        var editAddr: String? = null
        var email: String? = null
        var expirationTime: Long? = null
        var gender: Int? = null
        var gold: Long? = null
        var id: Long? = null
        var lastLoginTime: Long? = null
        var loginNumber: Int? = null
        var nickname: String? = null
        var personalProfile: String? = null
        var phoneNumber: String? = null
        var registeredAddr: String? = null
        var registeredIp: String? = null
        var signInDays: Int? = null
        var type: Int? = null
        var updatedAt: Long? = null
        var username: String? = null
        // beginObject throws if the next token is not an object, for example an array or a
        // top-level null.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index into options. On no
            // match it returns -1 without consuming the name, which is why the -1 branch must skip
            // the name before skipping the value.
            when (reader.selectName(options)) {
                // A key that appears twice overwrites its earlier value. A JSON null in a required
                // field is rejected at once with an error naming the field, rather than being left
                // for the missing-key check.
                0 -> activeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeTime", "activeTime", reader)
                1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                2 -> birthday = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday", "birthday", reader)
                3 -> channel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                4 -> consumption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumption", "consumption", reader)
                5 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                6 -> editAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editAddr", "editAddr", reader)
                7 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                8 -> expirationTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationTime", "expirationTime", reader)
                9 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                10 -> gold = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gold", "gold", reader)
                11 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                12 -> lastLoginTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastLoginTime", "lastLoginTime", reader)
                13 -> loginNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginNumber", "loginNumber", reader)
                14 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                15 -> personalProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalProfile", "personalProfile", reader)
                // An explicit null and a missing key end the same way here: phoneNumber stays
                // null.
                16 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                17 -> registeredAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registeredAddr", "registeredAddr", reader)
                18 -> registeredIp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registeredIp", "registeredIp", reader)
                19 -> signInDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signInDays", "signInDays", reader)
                20 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                21 -> updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                22 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips whole nested objects or arrays, so unknown keys of any shape
                    // are passed over. If the reader was set to fail on unknown values, skipValue
                    // throws instead.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for any enclosing parse.
        reader.endObject()
        // The 22 required fields are checked in this order, so when several keys are absent the
        // error names the first one listed. For example, if both "avatar" and "email" are missing,
        // the error reports "avatar".
        return UserInfo(
                activeTime = activeTime ?: throw Util.missingProperty("activeTime", "activeTime", reader),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                consumption = consumption ?: throw Util.missingProperty("consumption", "consumption", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                editAddr = editAddr ?: throw Util.missingProperty("editAddr", "editAddr", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                expirationTime = expirationTime ?: throw Util.missingProperty("expirationTime", "expirationTime", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                gold = gold ?: throw Util.missingProperty("gold", "gold", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lastLoginTime = lastLoginTime ?: throw Util.missingProperty("lastLoginTime", "lastLoginTime", reader),
                loginNumber = loginNumber ?: throw Util.missingProperty("loginNumber", "loginNumber", reader),
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                personalProfile = personalProfile ?: throw Util.missingProperty("personalProfile", "personalProfile", reader),
                phoneNumber = phoneNumber,
                registeredAddr = registeredAddr ?: throw Util.missingProperty("registeredAddr", "registeredAddr", reader),
                registeredIp = registeredIp ?: throw Util.missingProperty("registeredIp", "registeredIp", reader),
                signInDays = signInDays ?: throw Util.missingProperty("signInDays", "signInDays", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    /**
     * The parameter is nullable only because of the JsonAdapter signature. A null value is refused
     * here; wrapping the adapter with nullSafe() is the way to write null.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order the input had. A
        // read-then-write round trip can therefore reorder keys, and it drops any unknown keys
        // that fromJson skipped.
        writer.beginObject()
        writer.name("activeTime")
        longAdapter.toJson(writer, value_.activeTime)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("birthday")
        longAdapter.toJson(writer, value_.birthday)
        writer.name("channel")
        intAdapter.toJson(writer, value_.channel)
        writer.name("consumption")
        intAdapter.toJson(writer, value_.consumption)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("editAddr")
        stringAdapter.toJson(writer, value_.editAddr)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("expirationTime")
        longAdapter.toJson(writer, value_.expirationTime)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("gold")
        longAdapter.toJson(writer, value_.gold)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("lastLoginTime")
        longAdapter.toJson(writer, value_.lastLoginTime)
        writer.name("loginNumber")
        intAdapter.toJson(writer, value_.loginNumber)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("personalProfile")
        stringAdapter.toJson(writer, value_.personalProfile)
        writer.name("phoneNumber")
        // When phoneNumber is null, JsonWriter writes "phoneNumber": null only if serializeNulls
        // is enabled; otherwise it leaves out both the name and the value. fromJson reads either
        // form back as null.
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("registeredAddr")
        stringAdapter.toJson(writer, value_.registeredAddr)
        writer.name("registeredIp")
        stringAdapter.toJson(writer, value_.registeredIp)
        writer.name("signInDays")
        intAdapter.toJson(writer, value_.signInDays)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("updatedAt")
        longAdapter.toJson(writer, value_.updatedAt)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        // Closing the object here balances the beginObject above. The writer rejects an unbalanced
        // nesting, so any field added must go between the two calls.
        writer.endObject()
    }
}
