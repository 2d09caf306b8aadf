/*
 * Converts AgreementInfo to and from JSON through Moshi, with one integer adapter shared by the
 * three number fields and one string adapter shared by both texts. fromJson walks the object,
 * matches keys by index against a fixed option list, and skips unknown keys. A repeated key
 * overwrites the earlier value. Every property is required: an explicit JSON null fails at once,
 * and a key that never appears fails after the object is closed. toJson writes all five keys in
 * declaration order and rejects a null value.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userAgreement",
      "privacyPolicy", "updatedAt", "createdAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userAgreement")

  override fun fromJson(reader: JsonReader): AgreementInfo {
    // Null here means the key has not been read yet; the non-null types are only enforced when the
    // object is constructed.
    var id: Int? = null
    var userAgreement: String? = null
    var privacyPolicy: String? = null
    var updatedAt: Int? = null
    var createdAt: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // unexpectedNull reports a null that is present in the JSON, which differs from the
          // missingProperty error used below for absent keys.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          userAgreement = stringAdapter.fromJson(reader)
          if (userAgreement == null) {
            throw Util.unexpectedNull("userAgreement", "userAgreement", reader)
          }
        }
        2 -> {
          privacyPolicy = stringAdapter.fromJson(reader)
          if (privacyPolicy == null) {
            throw Util.unexpectedNull("privacyPolicy", "privacyPolicy", reader)
          }
        }
        3 -> {
          updatedAt = intAdapter.fromJson(reader)
          if (updatedAt == null) {
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
          }
        }
        4 -> {
          createdAt = intAdapter.fromJson(reader)
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws with the reader's path if its key never appeared; for example, an object
    // without createdAt fails even when the other four fields are valid.
    return AgreementInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userAgreement = userAgreement ?: throw Util.missingProperty("userAgreement", "userAgreement",
            reader),
        privacyPolicy = privacyPolicy ?: throw Util.missingProperty("privacyPolicy",
            "privacyPolicy", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgreementInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("userAgreement")
    stringAdapter.toJson(writer, value_.userAgreement)
    writer.name("privacyPolicy")
    stringAdapter.toJson(writer, value_.privacyPolicy)
    writer.name("updatedAt")
    intAdapter.toJson(writer, value_.updatedAt)
    writer.name("createdAt")
    intAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AgreementInfo").append(')') }
}
