/*
 * Holds a region's id, parent id, name and optional nested districts, which form a tree; toString
 * shows only the name.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class City(
        val id: String,
        val parentId: String,
        val name: String,
        val districts: List<City>?
) {
    override fun toString(): String {
        return name
    }
}
