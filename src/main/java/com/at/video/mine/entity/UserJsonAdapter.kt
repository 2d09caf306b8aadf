/*
 * Converts between a JSON object and a User by matching each of 23 known keys to a constructor
 * argument, reading Int values through one shared int adapter and String values through one shared
 * string adapter. fromJson walks the object's keys in whatever order they arrive, keeps each value
 * in a nullable local, and only after the whole object is consumed checks that every field was
 * present before building the User. toJson writes all 23 fields back, always in the fixed
 * alphabetical order of the options table. Unknown keys are skipped, while a null value or a
 * missing key for any known field throws.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state beyond the two delegate adapters, so one instance can read and write
 * many User values.
 */
public class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * The position of each name here is the number selectName returns, and fromJson's when branches
   * are keyed on those positions, so inserting or reordering a name means renumbering every branch
   * after it (for example "email" is 7 and must stay paired with branch 7).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activeTime", "avatar",
      "birthday", "channel", "consumption", "createdAt", "editAddr", "email", "expirationTime",
      "gender", "gold", "id", "lastLoginTime", "loginNumber", "nickname", "personalProfile",
      "phoneNumber", "registeredAddr", "registeredIp", "signInDays", "type", "updatedAt",
      "username")

  /**
   * Every Int field reuses this adapter; the "activeTime" label is only the first field it serves,
   * not a limit on where it is used.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "activeTime")

  /**
   * Every String field reuses this adapter, in the same way the int adapter serves all the Int
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  public override fun toString(): String {
    // The capacity 26 is exactly the length of "GeneratedJsonAdapter(" (21) plus "User" (4) plus
    // ")" (1).
    return buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
    }
  }

  /**
   * All fields start as null so that, once the loop ends, a null local means that key never
   * appeared in the object.
   */
  public override fun fromJson(reader: JsonReader): User {
    var activeTime: Int? = null
    var avatar: String? = null
    var birthday: Int? = null
    var channel: Int? = null
    var consumption: Int? = null
    var createdAt: Int? = null
    var editAddr: String? = null
    var email: String? = null
    var expirationTime: Int? = null
    var gender: Int? = null
    var gold: Int? = null
    var id: Int? = null
    var lastLoginTime: Int? = null
    var loginNumber: Int? = null
    var nickname: String? = null
    var personalProfile: String? = null
    var phoneNumber: String? = null
    var registeredAddr: String? = null
    var registeredIp: String? = null
    var signInDays: Int? = null
    var type: Int? = null
    var updatedAt: Int? = null
    var username: String? = null
    // The reader must be positioned at an object start; anything else makes beginObject throw
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option's index for a known key and -1 for anything else; a key that
      // appears twice simply overwrites the earlier value, because each branch only assigns.
      when (reader.selectName(options)) {
        0 -> {
          // A present key whose delegate adapter yields null is rejected here at once, separately
          // from the missing-key check after the loop, so an explicit null never counts as an
          // absent field.
          activeTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeTime",
              "activeTime", reader)
        }
        1 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
        }
        2 -> {
          birthday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
              "birthday", reader)
        }
        3 -> {
          channel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel",
              reader)
        }
        4 -> {
          consumption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumption",
              "consumption", reader)
        }
        5 -> {
          createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        6 -> {
          editAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editAddr",
              "editAddr", reader)
        }
        7 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        8 -> {
          expirationTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationTime",
              "expirationTime", reader)
        }
        9 -> {
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
        }
        10 -> {
          // Same rule as the other fields: the value must be a non-null Int, which is then kept
          // for the constructor.
          gold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gold", "gold", reader)
        }
        11 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        12 -> {
          lastLoginTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastLoginTime",
              "lastLoginTime", reader)
        }
        13 -> {
          loginNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginNumber",
              "loginNumber", reader)
        }
        14 -> {
          nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
              "nickname", reader)
        }
        15 -> {
          personalProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalProfile",
              "personalProfile", reader)
        }
        16 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
        }
        17 -> {
          registeredAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registeredAddr",
              "registeredAddr", reader)
        }
        18 -> {
          registeredIp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registeredIp",
              "registeredIp", reader)
        }
        19 -> {
          signInDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signInDays",
              "signInDays", reader)
        }
        20 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        21 -> {
          updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }
        22 -> {
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, after the name, or the next hasNext and selectName
          // calls would see the unknown key's value where they expect a name.
          reader.skipValue()
        }
      }
    }
    // Closing the object before the presence checks means the whole object is consumed even when a
    // required field later turns out to be missing.
    reader.endObject()
    // Each argument is checked in constructor order, so when several keys are absent the exception
    // names the first missing one in this list, for example "avatar" before "email".
    return User(
      activeTime ?: throw Util.missingProperty("activeTime", "activeTime", reader),
      avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
      birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
      channel ?: throw Util.missingProperty("channel", "channel", reader),
      consumption ?: throw Util.missingProperty("consumption", "consumption", reader),
      createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
      editAddr ?: throw Util.missingProperty("editAddr", "editAddr", reader),
      email ?: throw Util.missingProperty("email", "email", reader),
      expirationTime ?: throw Util.missingProperty("expirationTime", "expirationTime", reader),
      gender ?: throw Util.missingProperty("gender", "gender", reader),
      gold ?: throw Util.missingProperty("gold", "gold", reader),
      id ?: throw Util.missingProperty("id", "id", reader),
      lastLoginTime ?: throw Util.missingProperty("lastLoginTime", "lastLoginTime", reader),
      loginNumber ?: throw Util.missingProperty("loginNumber", "loginNumber", reader),
      nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
      personalProfile ?: throw Util.missingProperty("personalProfile", "personalProfile", reader),
      phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
      registeredAddr ?: throw Util.missingProperty("registeredAddr", "registeredAddr", reader),
      registeredIp ?: throw Util.missingProperty("registeredIp", "registeredIp", reader),
      signInDays ?: throw Util.missingProperty("signInDays", "signInDays", reader),
      type ?: throw Util.missingProperty("type", "type", reader),
      updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
      username ?: throw Util.missingProperty("username", "username", reader)
    )
  }

  /**
   * A null User is refused with an exception rather than written as JSON null; callers who need
   * null output must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written unconditionally between beginObject and endObject, so the output
    // always holds all 23 keys and fromJson can read it back without hitting a missing-property
    // error.
    writer.beginObject()
    writer.name("activeTime")
    intAdapter.toJson(writer, value_.activeTime)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("birthday")
    intAdapter.toJson(writer, value_.birthday)
    writer.name("channel")
    intAdapter.toJson(writer, value_.channel)
    writer.name("consumption")
    intAdapter.toJson(writer, value_.consumption)
    writer.name("createdAt")
    intAdapter.toJson(writer, value_.createdAt)
    writer.name("editAddr")
    stringAdapter.toJson(writer, value_.editAddr)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("expirationTime")
    intAdapter.toJson(writer, value_.expirationTime)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("gold")
    intAdapter.toJson(writer, value_.gold)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("lastLoginTime")
    intAdapter.toJson(writer, value_.lastLoginTime)
    writer.name("loginNumber")
    intAdapter.toJson(writer, value_.loginNumber)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("personalProfile")
    stringAdapter.toJson(writer, value_.personalProfile)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("registeredAddr")
    stringAdapter.toJson(writer, value_.registeredAddr)
    writer.name("registeredIp")
    stringAdapter.toJson(writer, value_.registeredIp)
    writer.name("signInDays")
    intAdapter.toJson(writer, value_.signInDays)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("updatedAt")
    intAdapter.toJson(writer, value_.updatedAt)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
