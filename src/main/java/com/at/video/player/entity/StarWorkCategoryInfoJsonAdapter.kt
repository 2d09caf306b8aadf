/*
 * Converts StarWorkCategoryInfo with Moshi, passing category to a Category adapter and video_list
 * to a list adapter for StarVideoInfo. fromJson records in a bitmask whether video_list was seen,
 * which decides whether to call the primary constructor directly or a reflective one that applies
 * the default. category is required.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StarWorkCategoryInfoJsonAdapter(moshi: Moshi): JsonAdapter<StarWorkCategoryInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category", "video_list")
    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java, emptySet(), "category")
    private val nullableListOfStarVideoInfoAdapter: JsonAdapter<List<StarVideoInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StarVideoInfo::class.java), emptySet(), "video_list")
    @Volatile private var constructorRef: Constructor<StarWorkCategoryInfo>? = null
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("StarWorkCategoryInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StarWorkCategoryInfo {
        var category: Category? = null
        var video_list: List<StarVideoInfo>? = null
        // When bit 1 (value 2) is set, video_list was not read. Clearing that bit from -1 gives
        // -3. For example, {"category":{}} leaves the mask at -1, while
        // {"category":{},"video_list":null} gives -3 and passes null directly.
        var mask = -1
        reader.beginObject()
        while (true) {
            if (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        category = categoryAdapter.fromJson(reader)
                        // An explicit null for category fails here, while an absent key is caught
                        // after the loop by missingProperty.
                        if (category == null) {
                            throw Util.unexpectedNull("category", "category", reader);
                        }
                    }
                    1 -> {
                        video_list = nullableListOfStarVideoInfoAdapter.fromJson(reader)
                        mask = mask and (2).inv()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            } else {
                break
            }
        }
        reader.endObject()
        if (mask == -3) {
            if (category == null) {
                throw Util.missingProperty("category", "category", reader);
            } else {
                return StarWorkCategoryInfo(category, video_list)
            }
        } else {
            // The constructor is cached in the volatile field. Concurrent first calls may each
            // look it up, and whichever result is stored last is kept.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This constructor takes both properties, the Int mask and a marker argument.
                // Kotlin fills each property whose mask bit is set with its declared default.
                localConstructor = StarWorkCategoryInfo::class.java.getDeclaredConstructor(Category::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            val result = localConstructor!!.newInstance(
                    if (category == null) throw Util.missingProperty("category", "category", reader) else category,
                    video_list, mask, null);
            return result;
        }
    }

    override fun toJson(writer: JsonWriter, value_: StarWorkCategoryInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("video_list")
        nullableListOfStarVideoInfoAdapter.toJson(writer, value_.video_list)
        writer.endObject()
    }
}
