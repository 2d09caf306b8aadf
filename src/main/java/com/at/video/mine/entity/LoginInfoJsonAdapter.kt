/*
 * Moshi adapter for LoginInfo. fromJson reads "user", "token" and "tokenRefresh" in any order and
 * skips unknown keys. All three properties are required. A JSON null throws during the read, while
 * an absent key throws after endObject. toJson writes the three properties back in a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginInfo>() {
  /**
   * Indexes 0 to 2 must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "token", "tokenRefresh")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "user")

  /**
   * A single String adapter serves both "token" and "tokenRefresh", since both are non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * 31 is the exact length of "GeneratedJsonAdapter(LoginInfo)": 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginInfo").append(')') }

  override fun fromJson(reader: JsonReader): LoginInfo {
      var user: UserInfo? = null
      var token: String? = null
      var tokenRefresh: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // user is parsed by the UserInfo adapter that Moshi supplies; a null user object
              // throws here.
              0 -> user = userInfoAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("user", "user", reader)
              1 -> token = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("token", "token", reader)
              2 -> tokenRefresh = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("tokenRefresh", "tokenRefresh", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Example: {"user":{...},"token":"a"} parses, then fails here with missingProperty for
      // "tokenRefresh".
      return LoginInfo(
          user = user ?: throw Util.missingProperty("user", "user", reader),
          token = token ?: throw Util.missingProperty("token", "token", reader),
          tokenRefresh = tokenRefresh ?: throw Util.missingProperty("tokenRefresh", "tokenRefresh",
              reader)
      )
  }

  /**
   * A null value_ is rejected; callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LoginInfo?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("user")
      userInfoAdapter.toJson(writer, value_.user)
      writer.name("token")
      stringAdapter.toJson(writer, value_.token)
      writer.name("tokenRefresh")
      stringAdapter.toJson(writer, value_.tokenRefresh)
      writer.endObject()
  }
}
