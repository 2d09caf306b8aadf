/*
 * Converts between JSON objects and ArticleBean with Moshi. It hands each of the six known keys to
 * an adapter built once from the given Moshi instance. fromJson matches names through the options
 * table, skips unknown keys, and records in a bit mask whether the defaultable code field
 * appeared. That mask decides whether fromJson calls the constructor directly or reflectively
 * calls Kotlin's synthetic defaults constructor, which is then cached. toJson writes all six keys
 * in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for {@link ArticleBean}.
 */
class ArticleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBean>() {

  /**
   * Positions here are the indexes selectName returns, so they must stay aligned with the when
   * branches in fromJson; an unknown name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "watch_history",
      "status", "code", "reason", "message")

  private val nullableArticleDetailAdapter: JsonAdapter<ArticleDetail?> =
      moshi.adapter(ArticleDetail::class.java, emptySet(), "article")

  private val nullableWatchHistoryAdapter: JsonAdapter<WatchHistory?> =
      moshi.adapter(WatchHistory::class.java, emptySet(), "watch_history")

  private val nullableArticleStatusAdapter: JsonAdapter<ArticleStatus?> =
      moshi.adapter(ArticleStatus::class.java, emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  /**
   * Shared by reason and message; the last argument only names the field for error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * Filled on the first fromJson call that needs default handling, so the reflective lookup
   * normally runs once per adapter; volatile makes the stored value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleBean>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ArticleBean").append(')') }

  override fun fromJson(reader: JsonReader): ArticleBean {
    var article: ArticleDetail? = null
    var watch_history: WatchHistory? = null
    var status: ArticleStatus? = null
    // The 0 is a placeholder: when code is absent it is still passed, but it is ignored because
    // its mask bit stays set and the constructor applies the declared default.
    var code: Int? = 0
    // All bits set means no defaultable parameter has been supplied yet; bit 3 stands for code,
    // the fourth constructor parameter.
    var mask0 = -1
    var reason: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> article = nullableArticleDetailAdapter.fromJson(reader)
        1 -> watch_history = nullableWatchHistoryAdapter.fromJson(reader)
        2 -> status = nullableArticleStatusAdapter.fromJson(reader)
        3 -> {
          // A present key holding JSON null fails here instead of falling back to the default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> reason = nullableStringAdapter.fromJson(reader)
        5 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if code was read, -1 with bit 3 cleared is 0xfffffff7, so the direct call runs and
    // code!! cannot fail; if code is missing, the mask stays -1 and the reflective branch runs.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ArticleBean(
        article = article,
        watch_history = watch_history,
        status = status,
        code = code!!,
        reason = reason,
        message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ArticleBean> = this.constructorRef ?:
          ArticleBean::class.java.getDeclaredConstructor(ArticleDetail::class.java,
          WatchHistory::class.java, ArticleStatus::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Argument order mirrors the synthetic constructor: the six fields, then the mask, then null
      // for the marker parameter.
      localConstructor.newInstance(
          article,
          watch_history,
          status,
          code,
          reason,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleBean?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("article")
      nullableArticleDetailAdapter.toJson(writer, value_.article)
      writer.name("watch_history")
      nullableWatchHistoryAdapter.toJson(writer, value_.watch_history)
      writer.name("status")
      nullableArticleStatusAdapter.toJson(writer, value_.status)
      writer.name("code")
      intAdapter.toJson(writer, value_.code)
      writer.name("reason")
      nullableStringAdapter.toJson(writer, value_.reason)
      writer.name("message")
      nullableStringAdapter.toJson(writer, value_.message)
      writer.endObject()
  }
}
