/*
 * Holds a single integer style, 1 by default, mapped by CollectionConfigJsonAdapter.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionConfig(
    val style: Int = 1,
)
