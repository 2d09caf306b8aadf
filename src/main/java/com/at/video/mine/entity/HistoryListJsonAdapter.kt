/*
 * Moshi adapter for HistoryList. fromJson collects "day" and "history" into nullable locals and
 * skips any other key. After the object closes, it requires both values. An explicit JSON null
 * fails immediately with unexpectedNull. A missing key fails only after endObject, with
 * missingProperty. toJson writes both lists in a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistoryListJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryList>() {
  /**
   * Index 0 maps to "day" and index 1 to "history" in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "history")

  private val listOfChapterInfoAdapter: JsonAdapter<List<ChapterInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChapterInfo::class.java), emptySet(),
      "day")

  private val listOfHistoryBeanAdapter: JsonAdapter<List<HistoryBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryBean::class.java),
      emptySet(), "history")

  /**
   * 33 characters is the exact length of "GeneratedJsonAdapter(HistoryList)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HistoryList").append(')') }

  override fun fromJson(reader: JsonReader): HistoryList {
      var day: List<ChapterInfo>? = null
      var history: List<HistoryBean>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A repeated key overwrites the earlier value, so the last occurrence wins.
              0 -> day = listOfChapterInfoAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("day", "day", reader)
              1 -> history = listOfHistoryBeanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("history", "history", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Example: {"day":[]} reaches this point with history still null, so missingProperty is
      // thrown for "history".
      return HistoryList(
          day = day ?: throw Util.missingProperty("day", "day", reader),
          history = history ?: throw Util.missingProperty("history", "history", reader)
      )
  }

  /**
   * Both properties are non-null, so no field here can write a null.
   */
  override fun toJson(writer: JsonWriter, value_: HistoryList?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("day")
      listOfChapterInfoAdapter.toJson(writer, value_.day)
      writer.name("history")
      listOfHistoryBeanAdapter.toJson(writer, value_.history)
      writer.endObject()
  }
}
