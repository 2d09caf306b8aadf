/*
 * Reads and writes UserLoginInfo JSON through Moshi, matching the six keys by their position in
 * options and handing nested objects to adapters obtained from the Moshi instance. fromJson
 * collects values into locals and then picks a constructor. It uses the plain one when code was
 * present, or a cached reflective one that lets the class default for code apply when code was
 * absent.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserLoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserLoginInfo>() {
    /**
     * Key order must match the when branches in fromJson: index 3 is code, and bit 3 of the mask
     * stands for the same constructor parameter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("session", "user", "user_additional", "code", "reason", "message")
    /**
     * One nullable String adapter is shared by session, reason and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "session")
    private val nullableUserLoginAdapter: JsonAdapter<UserLogin?> =
        moshi.adapter(UserLogin::class.java, emptySet(), "user")
    private val nullableUserAdditionalAdapter: JsonAdapter<UserAdditional?> =
        moshi.adapter(UserAdditional::class.java, emptySet(), "user_additional")
    /**
     * A JSON null for code makes fromJson throw through unexpectedNull instead of falling back to
     * 200.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<UserLoginInfo>? = null
    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("UserLoginInfo")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): UserLoginInfo {
        var session: String? = null
        var user: UserLogin? = null
        var user_additional: UserAdditional? = null
        // Placeholder only: when code is missing its bit stays set, and the constructor ignores
        // this 0 in favour of the class default of 200.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        reader.beginObject()
        // All bits set means every parameter still asks for its default; only code has a default,
        // so only bit 3 is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, including whole nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> session = nullableStringAdapter.fromJson(reader)
                1 -> user = nullableUserLoginAdapter.fromJson(reader)
                2 -> user_additional = nullableUserAdditionalAdapter.fromJson(reader)
                3 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader
                    )
                    // -9 is the inverse of 8, so this clears bit 3: -1 becomes 0xFFFFFFF7, which
                    // equals (1 shl 3).inv() below.
                    mask = mask and -9
                }
                4 -> reason = nullableStringAdapter.fromJson(reader)
                5 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // "code" was present, so no default value is needed
        if (mask == (1 shl 3).inv()) {
            return UserLoginInfo(session, user, user_additional, code!!, reason, message)
        }
        // Code was missing, so the constructor taking the extra mask and marker arguments is used,
        // letting Kotlin fill in code = 200. For example, {"session":"x"} leaves mask at -1 and
        // yields code 200.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // Parameter types must mirror the primary constructor exactly, followed by the Int
            // mask and the marker class; newInstance passes null in the marker slot.
            constructorRef = UserLoginInfo::class.java.getDeclaredConstructor(
                String::class.java, UserLogin::class.java, UserAdditional::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        val localConstructor: Constructor<UserLoginInfo> = constructorRef!!
        val instance = localConstructor.newInstance(
            session, user, user_additional, code, reason, message, mask, null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: UserLoginInfo?) {
        // A null UserLoginInfo is refused outright; callers that need null output wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in one fixed order every time, and code is always written, even when it
        // holds the default.
        writer.beginObject()
        writer.name("session")
        nullableStringAdapter.toJson(writer, value_.session)
        writer.name("user")
        nullableUserLoginAdapter.toJson(writer, value_.user)
        writer.name("user_additional")
        nullableUserAdditionalAdapter.toJson(writer, value_.user_additional)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
