/*
 * Every field of UserAdditional is nullable, so fromJson never fails on a missing or null key, and
 * the result may come back with all fields null. Values are collected into locals in whatever key
 * order the JSON has, and the data class is built once the object closes.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for UserAdditional, in the form of the other adapters of this package: JSON keys
 * equal the property names, unknown keys are skipped.
 */
class UserAdditionalJsonAdapter(moshi: Moshi) : JsonAdapter<UserAdditional>() {
    /**
     * selectName returns an index into this list, which the when branches of fromJson follow.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "birthday", "gender", "location", "vip_buy_cost")

    /**
     * One nullable String adapter handles user_id, birthday, location and vip_buy_cost.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "user_id")

    /**
     * javaObjectType asks Moshi for the boxed Integer, so gender can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

    override fun toString(): String = "GeneratedJsonAdapter(UserAdditional)"

    override fun fromJson(reader: JsonReader): UserAdditional {
        var user_id: String? = null
        var birthday: String? = null
        var gender: Int? = null
        var location: String? = null
        var vip_buy_cost: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user_id = nullableStringAdapter.fromJson(reader)
                1 -> birthday = nullableStringAdapter.fromJson(reader)
                2 -> gender = nullableIntAdapter.fromJson(reader)
                3 -> location = nullableStringAdapter.fromJson(reader)
                4 -> vip_buy_cost = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared simply stay null.
        return UserAdditional(user_id, birthday, gender, location, vip_buy_cost)
    }

    override fun toJson(writer: JsonWriter, value_: UserAdditional?) {
        // A null value cannot be written directly; only an adapter wrapped with nullSafe writes
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        // All five keys are written in the same order as they are declared.
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("vip_buy_cost")
        nullableStringAdapter.toJson(writer, value_.vip_buy_cost)
        writer.endObject()
    }
}
