/*
 * Converts HomeArticleBean to and from a JSON object with the keys category, heat, praise and
 * updateDate. The bean declares no default values, so fromJson needs no mask or reflection: it
 * collects whatever lists appear and calls the constructor directly. toJson writes the four keys
 * in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeArticleBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeArticleBean>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("category", "heat", "praise", "updateDate")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "category")

  /**
   * One List<NovelBean> adapter serves heat, praise and updateDate alike.
   */
  private val nullableListOfNovelBeanAdapter: JsonAdapter<List<NovelBean>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, NovelBean::class.java), emptySet(), "heat")

  /**
   * 37 is 21 + 15 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HomeArticleBean").append(')') }

  override fun fromJson(reader: JsonReader): HomeArticleBean {
    // A key missing from the input leaves its local at null, which the nullable bean properties
    // accept; an explicit JSON null gives the same result.
    var category: List<Category>? = null
    var heat: List<NovelBean>? = null
    var praise: List<NovelBean>? = null
    var updateDate: List<NovelBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the value read last is kept.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> category = nullableListOfCategoryAdapter.fromJson(reader)
        1 -> heat = nullableListOfNovelBeanAdapter.fromJson(reader)
        2 -> praise = nullableListOfNovelBeanAdapter.fromJson(reader)
        3 -> updateDate = nullableListOfNovelBeanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return HomeArticleBean(
        category = category,
        heat = heat,
        praise = praise,
        updateDate = updateDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeArticleBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableListOfCategoryAdapter.toJson(writer, value_.category)
    writer.name("heat")
    nullableListOfNovelBeanAdapter.toJson(writer, value_.heat)
    writer.name("praise")
    nullableListOfNovelBeanAdapter.toJson(writer, value_.praise)
    writer.name("updateDate")
    nullableListOfNovelBeanAdapter.toJson(writer, value_.updateDate)
    writer.endObject()
  }
}
