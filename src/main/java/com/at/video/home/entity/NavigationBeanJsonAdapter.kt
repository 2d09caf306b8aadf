/*
 * Moshi adapter for NavigationBean: fromJson reads category_list and album_list through the
 * adapters Moshi has for those types and skips any other key, and toJson writes both keys in
 * order. A missing key or a JSON null leaves its field null.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NavigationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationBean>() {
    /**
     * Index 0 is category_list and 1 is album_list; the when in fromJson relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_list", "album_list")

    /**
     * Moshi looks up the nested adapters once, when this adapter is built, and the nested objects
     * are parsed by them.
     */
    private val nullableCategoryListAdapter: JsonAdapter<CategoryList?> =
        moshi.adapter(CategoryList::class.java, emptySet(), "category_list")

    private val nullableAlbumListAdapter: JsonAdapter<AlbumList?> =
        moshi.adapter(AlbumList::class.java, emptySet(), "album_list")

    override fun toString(): String = "GeneratedJsonAdapter(NavigationBean)"

    override fun fromJson(reader: JsonReader): NavigationBean {
        var categoryList: CategoryList? = null
        var albumList: AlbumList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryList = nullableCategoryListAdapter.fromJson(reader)
                // If a key is repeated, the later value wins.
                1 -> albumList = nullableAlbumListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NavigationBean(category_list = categoryList, album_list = albumList)
    }

    /**
     * Throws for a null bean; nullSafe handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: NavigationBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_list")
        nullableCategoryListAdapter.toJson(writer, value_.category_list)
        writer.name("album_list")
        nullableAlbumListAdapter.toJson(writer, value_.album_list)
        writer.endObject()
    }
}
