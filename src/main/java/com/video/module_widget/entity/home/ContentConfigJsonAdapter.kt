/*
 * Converts ContentConfig to and from JSON objects, passing each nested config and the background
 * string to an adapter fetched from Moshi at construction. fromJson records in a bitmask which of
 * the six keys appeared. It uses the plain constructor when all six did, and otherwise the
 * reflective defaults constructor cached in constructorRef. toJson always hands all six properties
 * to the writer in a fixed order.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.video.module_widget.entity.ButtonTextConfig
import com.video.module_widget.entity.CollectionConfig
import com.video.module_widget.entity.IndicatorConfig
import com.video.module_widget.entity.Logo
import java.lang.reflect.Constructor

public class ContentConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentConfig>() {
  @Volatile
  private var constructorRef: Constructor<ContentConfig>? = null

  /**
   * Index order must match the when branches below, 0 logo through 5 text; reordering it would
   * route values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logo", "search", "collection",
      "indicator", "background", "text")

  private val nullableLogoAdapter: JsonAdapter<Logo?> = moshi.adapter(Logo::class.java, emptySet(),
      "logo")

  private val nullableSearchBarConfigAdapter: JsonAdapter<SearchBarConfig?> =
      moshi.adapter(SearchBarConfig::class.java, emptySet(), "search")

  private val nullableCollectionConfigAdapter: JsonAdapter<CollectionConfig?> =
      moshi.adapter(CollectionConfig::class.java, emptySet(), "collection")

  private val nullableIndicatorConfigAdapter: JsonAdapter<IndicatorConfig?> =
      moshi.adapter(IndicatorConfig::class.java, emptySet(), "indicator")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "background")
  private val nullableButtonTextConfigAdapter: JsonAdapter<ButtonTextConfig?> = moshi.adapter(ButtonTextConfig::class.java,
     emptySet(), "text")
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ContentConfig").append(')') }

  override fun fromJson(reader: JsonReader): ContentConfig {
    var logo: Logo? = null
    var search: SearchBarConfig? = null
    var collection: CollectionConfig? = null
    var indicator: IndicatorConfig? = null
    var background: String? = null
    var text: ButtonTextConfig? = null
    // Bits 1, 2, 4, 8, 16 and 32 stand for logo, search, collection, indicator, background and
    // text, and each is cleared once its key is read, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Every property here is nullable, so a JSON null is stored as-is with no
          // unexpected-null check.
          logo = nullableLogoAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          search = nullableSearchBarConfigAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          collection = nullableCollectionConfigAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          indicator = nullableIndicatorConfigAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }

        5->{
          text = nullableButtonTextConfigAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has exactly the low six bits clear, meaning every key appeared; input with only
    // logo and text yields -1 & ~1 & ~32 = 0xffffffde, leaving search, collection, indicator and
    // background to their defaults.
    return if (mask0 == 0xffffffc0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        ContentConfig(
          logo = logo,
          search = search,
          collection = collection,
          indicator = indicator,
          background = background,
          text = text,
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<ContentConfig> = this.constructorRef ?:
            ContentConfig::class.java.getDeclaredConstructor(Logo::class.java,
                SearchBarConfig::class.java, CollectionConfig::class.java,
                IndicatorConfig::class.java, String::class.java, ButtonTextConfig::class.java,Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Stored for reuse, so the reflective constructor lookup runs only while the cache is
        // empty.
        constructorRef = localConstructor
        // Argument order must match the parameter types given to getDeclaredConstructor above; the
        // mask selects defaults and the final null fills the marker slot.
        localConstructor.newInstance(
          logo,
          search,
          collection,
          indicator,
          background,
          text,
          mask0,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ContentConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo")
    nullableLogoAdapter.toJson(writer, value_.logo)
    writer.name("search")
    nullableSearchBarConfigAdapter.toJson(writer, value_.search)
    writer.name("collection")
    nullableCollectionConfigAdapter.toJson(writer, value_.collection)
    writer.name("indicator")
    nullableIndicatorConfigAdapter.toJson(writer, value_.indicator)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("text")
    // Whether null properties actually appear in the output depends on the writer's serializeNulls
    // setting.
    nullableButtonTextConfigAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
