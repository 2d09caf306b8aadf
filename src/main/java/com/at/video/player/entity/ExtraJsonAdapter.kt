/*
 * Converts an Extra to and from a JSON object with Moshi. It reuses one name table, a nullable
 * String adapter and an Int adapter, all built at construction. fromJson collects the keys in any
 * order into local nullable variables. It then requires module to have been present and non-null
 * before it builds the Extra. toJson writes all thirteen fields in a fixed order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<Extra>() {
  /**
   * The index of each name is its branch number in fromJson, so this list and the when branches
   * must change together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "res_id", "module", "pop_star", "pop_score", "pop_total",
      "pop_view", "pop_like", "pop_dislike", "pop_collection", "pop_share_count", "created_at",
      "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Int::class.java is the primitive int type, so this adapter yields a non-null Int, unlike the
   * boxed adapter used for nullable Ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "module")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Extra").append(')') }

  override fun fromJson(reader: JsonReader): Extra {
    var _reader = reader
    _reader.beginObject()
    var id: String? = null
    var res_id: String? = null
    // module is held as Int? here so that "key not seen yet" stays distinguishable until the check
    // at construction.
    var module: Int? = null
    var pop_star: String? = null
    var pop_score: String? = null
    var pop_total: String? = null
    var pop_view: String? = null
    var pop_like: String? = null
    var pop_dislike: String? = null
    var pop_collection: String? = null
    var pop_share_count: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    while (_reader.hasNext()) {
      // selectName gives -1 for any unlisted name; for a duplicate key, the last value read wins.
      when (_reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(_reader)
        1 -> res_id = nullableStringAdapter.fromJson(_reader)
        2 -> {
          module = intAdapter.fromJson(_reader)
          // A JSON null for module fails at once with unexpectedNull, which names the property and
          // the reader's path.
          if (module == null) {
            throw Util.unexpectedNull("module", "module", _reader)
          }
        }
        3 -> pop_star = nullableStringAdapter.fromJson(_reader)
        4 -> pop_score = nullableStringAdapter.fromJson(_reader)
        5 -> pop_total = nullableStringAdapter.fromJson(_reader)
        6 -> pop_view = nullableStringAdapter.fromJson(_reader)
        7 -> pop_like = nullableStringAdapter.fromJson(_reader)
        8 -> pop_dislike = nullableStringAdapter.fromJson(_reader)
        9 -> pop_collection = nullableStringAdapter.fromJson(_reader)
        10 -> pop_share_count = nullableStringAdapter.fromJson(_reader)
        11 -> created_at = nullableStringAdapter.fromJson(_reader)
        12 -> updated_at = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // For example, {"id":"7"} throws missingProperty because module never appeared, while
    // {"module":0} yields an Extra with every other field null.
    return Extra(
        id = id,
        res_id = res_id,
        module = module ?: throw Util.missingProperty("module", "module", _reader),
        pop_star = pop_star,
        pop_score = pop_score,
        pop_total = pop_total,
        pop_view = pop_view,
        pop_like = pop_like,
        pop_dislike = pop_dislike,
        pop_collection = pop_collection,
        pop_share_count = pop_share_count,
        created_at = created_at,
        updated_at = updated_at
    )
  }

  override fun toJson(writer: JsonWriter, value_: Extra?) {
    // Writing a null Extra throws here; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Under JsonWriter's default serializeNulls off, each null String field has its name dropped,
    // so the output omits it.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("res_id")
    nullableStringAdapter.toJson(writer, value_.res_id)
    writer.name("module")
    // module is always written as a number, because it can never be null.
    intAdapter.toJson(writer, value_.module)
    writer.name("pop_star")
    nullableStringAdapter.toJson(writer, value_.pop_star)
    writer.name("pop_score")
    nullableStringAdapter.toJson(writer, value_.pop_score)
    writer.name("pop_total")
    nullableStringAdapter.toJson(writer, value_.pop_total)
    writer.name("pop_view")
    nullableStringAdapter.toJson(writer, value_.pop_view)
    writer.name("pop_like")
    nullableStringAdapter.toJson(writer, value_.pop_like)
    writer.name("pop_dislike")
    nullableStringAdapter.toJson(writer, value_.pop_dislike)
    writer.name("pop_collection")
    nullableStringAdapter.toJson(writer, value_.pop_collection)
    writer.name("pop_share_count")
    nullableStringAdapter.toJson(writer, value_.pop_share_count)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
