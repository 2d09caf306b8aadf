/*
 * Holds one widget's colours, sizes, layout, data source and nested button, tag and indicator
 * styles as a single immutable value parsed from JSON by Moshi. Colour fields and nested objects
 * stay null when absent.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the constructor defaults for any missing key, so maxLine falls
 * back to Int.MAX_VALUE and duration to 3000.
 */
@JsonClass(generateAdapter = true)
data class Config(
    val background: String? = null,
    val fill: String? = null,
    val titleColor: String? = null,
    val cols: Int = 1,
    val style: Int = 1,
    val height: Int = 1,
    val duration: Int = 3000,
    val radius: Int = 1,
    val tagStyle: Int = 1,
    val title: TextConfig? = null,
    val layout: Layout? = null,
    val dataSource: DataSource? = null,
    val border: BorderConfig? = null,
    val tag: Background? = null,
    val text: ButtonTextConfig? = null,
    val collection: ButtonStyle? = null,
    val read: ButtonStyle? = null,
    val moreButton: MoreButton? = null,
    val enable: Boolean = true,
    val color: String? = null,
    val maxLine: Int = Int.MAX_VALUE,
    val indicator: IndicatorConfig? = null,

    val width: Int = 0,
    val selectedBorderColor:String? = null,
    val selectedBackground:String? = null,
    val selectTextColor:String? = null,
    )
