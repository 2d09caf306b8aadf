/*
 * Converts TopBarConfig to and from a JSON object with the keys "type" and "content", using a
 * string adapter and a List<HomeTopContent> adapter from Moshi. fromJson tracks which keys are
 * present in a bit mask. When both keys appear, it uses the plain constructor; otherwise it uses a
 * reflective one that fills in defaults for the missing keys (type "", content null). toJson
 * always writes both keys.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopBarConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TopBarConfig>() {
  private val options: Options = Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableListOfHomeTopContentAdapter: JsonAdapter<List<HomeTopContent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeTopContent::class.java),
      emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<TopBarConfig>? = null

  override fun fromJson(reader: JsonReader): TopBarConfig {
    var type: String? = null
    var content: List<HomeTopContent>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type must not be null: an explicit JSON null fails here rather than falling back to
          // the empty default.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          content = nullableListOfHomeTopContentAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xFFFFFFFC. For {"content":[]}, only bit 0x2 clears, so the mask is
    // 0xFFFFFFFD and type takes its default "". The cast holds because bit 0 is cleared only after
    // a non-null read.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      @Suppress("UNCHECKED_CAST") return TopBarConfig(type as String, content)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<TopBarConfig> = this.constructorRef ?:
          TopBarConfig::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached so that, in the usual case, the reflective lookup runs only once per
              // adapter.
              this.constructorRef = it
          }
      return localConstructor.newInstance(type, content, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopBarConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    nullableListOfHomeTopContentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TopBarConfig").append(')')
    }
}
