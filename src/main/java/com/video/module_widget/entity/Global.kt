/*
 * Groups global widget settings, each with a default, and nested objects default to fresh
 * no-argument instances, so fields left out of the JSON keep these values.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Global(
    val primaryColor: String = "#165DFF",
    val tagStyle: Int = 1,
    val loadIcon: Int = 1,
    val searchIcon: Int = 1,
    val change: Change = Change(),
    val footer: Footer = Footer(),
    val tag: Tag = Tag(),
    val homeEntryMenuEnable: Boolean = true
)
