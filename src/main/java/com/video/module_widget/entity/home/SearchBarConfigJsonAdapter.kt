/*
 * Reads and writes SearchBarConfig as a JSON object with six optional keys: five nullable strings
 * and one nullable BorderConfig, each handled by an adapter obtained from Moshi. fromJson records
 * which keys appeared in a bit mask. If all six keys appeared, it calls the plain constructor.
 * Otherwise it calls a reflective constructor that takes the mask, so the missing properties get
 * their declared defaults.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.video.module_widget.entity.BorderConfig
import java.lang.reflect.Constructor

class SearchBarConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBarConfig>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so any
   * change to this order must also be made there.
   */
  private val options: Options = Options.of("fill", "placeholder", "color", "iconColor", "align",
      "border")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fill")

  private val nullableBorderConfigAdapter: JsonAdapter<BorderConfig?> =
      moshi.adapter(BorderConfig::class.java, emptySet(), "border")

  @Volatile
  private var constructorRef: Constructor<SearchBarConfig>? = null

  override fun fromJson(reader: JsonReader): SearchBarConfig {
    var fill: String? = null
    var placeholder: String? = null
    var color: String? = null
    var iconColor: String? = null
    var align: String? = null
    var border: BorderConfig? = null
    // All bits start set, and key i clears bit i. A key given with an explicit JSON null still
    // counts as present, so null is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fill = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          placeholder = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          iconColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          align = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
          border = nullableBorderConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // When all six keys are seen, only the low six bits are cleared, giving 0xffffffc0. For
    // {"fill":"x","border":{}}, bits 0x01 and 0x20 clear and the other four stay set, so the
    // defaults branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      @Suppress("UNCHECKED_CAST") return SearchBarConfig(
          fill,
          placeholder,
          color,
          iconColor,
          align,
          border
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<SearchBarConfig> = this.constructorRef ?:
          SearchBarConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, BorderConfig::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the marker parameter, and the mask bits that are still set mark
      // the properties that should take defaults.
      return localConstructor.newInstance(
          fill,
          placeholder,
          color,
          iconColor,
          align,
          border,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws. Whether null properties appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SearchBarConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fill")
    nullableStringAdapter.toJson(writer, value_.fill)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("iconColor")
    nullableStringAdapter.toJson(writer, value_.iconColor)
    writer.name("align")
    nullableStringAdapter.toJson(writer, value_.align)
    writer.name("border")
    nullableBorderConfigAdapter.toJson(writer, value_.border)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SearchBarConfig").append(')')
    }
}
