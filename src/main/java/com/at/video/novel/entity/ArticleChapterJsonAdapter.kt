/*
 * Reads and writes ArticleChapter JSON through Moshi, with all seven keys handled by one shared
 * nullable-string adapter. No constructor parameter has a default, so fromJson needs no bit mask:
 * missing keys stay null and the constructor is called directly. Unknown keys are skipped, and
 * toJson emits every key in the same fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for {@link ArticleChapter}.
 */
class ArticleChapterJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleChapter>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article_id", "content",
      "created_at", "name", "number", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticleChapter").append(')') }

  override fun fromJson(reader: JsonReader): ArticleChapter {
    var id: String? = null
    var article_id: String? = null
    var content: String? = null
    var created_at: String? = null
    var name: String? = null
    var number: String? = null
    var updated_at: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> article_id = nullableStringAdapter.fromJson(reader)
        // An absent key and a JSON null both leave the field null, so callers cannot tell them
        // apart.
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> created_at = nullableStringAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> number = nullableStringAdapter.fromJson(reader)
        6 -> updated_at = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleChapter(
        id = id,
        article_id = article_id,
        content = content,
        created_at = created_at,
        name = name,
        number = number,
        updated_at = updated_at
    )
  }

  /**
   * A null value throws instead of writing JSON null; the nullSafe wrapper named in the message
   * covers that case.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleChapter?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      nullableStringAdapter.toJson(writer, value_.id)
      writer.name("article_id")
      nullableStringAdapter.toJson(writer, value_.article_id)
      writer.name("content")
      nullableStringAdapter.toJson(writer, value_.content)
      writer.name("created_at")
      nullableStringAdapter.toJson(writer, value_.created_at)
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("number")
      nullableStringAdapter.toJson(writer, value_.number)
      writer.name("updated_at")
      nullableStringAdapter.toJson(writer, value_.updated_at)
      writer.endObject()
  }
}
