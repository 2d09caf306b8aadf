/*
 * Converts ArticleChapterList to and from JSON with Moshi. It delegates list to a parameterized
 * adapter for ArticleChapter elements and total to a nullable-string adapter. fromJson records in
 * a bit mask whether list appeared. If it did, the constructor is called directly; otherwise the
 * cached synthetic defaults constructor supplies the declared empty list.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for {@link ArticleChapterList}.
 */
class ArticleChapterListJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleChapterList>() {

  /**
   * Indexes 0 and 1 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

  private val listOfArticleChapterAdapter: JsonAdapter<MutableList<ArticleChapter>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ArticleChapter::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  /**
   * Filled on the first fromJson without a list key and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleChapterList>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArticleChapterList").append(')') }

  override fun fromJson(reader: JsonReader): ArticleChapterList {
    var list: MutableList<ArticleChapter>? = null
    var total: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A list key holding JSON null throws instead of using the empty default.
          list = listOfArticleChapterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "list", reader)
          // 1 shr 0 is 1, so this clears bit 0, which stands for list, the first constructor
          // parameter.
          mask0 = mask0 and (1 shr 0).inv()
        }
        1 -> total = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if list was present, -1 with bit 0 cleared is -2, equal to 0xfffffffe, so list!! is
    // reached only after list was assigned; if list is absent, the mask stays -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ArticleChapterList(
        list = list!!,
        total = total
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ArticleChapterList> = this.constructorRef ?:
          ArticleChapterList::class.java.getDeclaredConstructor(MutableList::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask goes in as the third argument and null fills the marker slot.
      localConstructor.newInstance(
          list,
          total,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleChapterList?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("list")
      listOfArticleChapterAdapter.toJson(writer, value_.list)
      writer.name("total")
      nullableStringAdapter.toJson(writer, value_.total)
      writer.endObject()
  }
}
