/*
 * Wraps a nullable list of TypeBean entries with a string total.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeList(val list: MutableList<TypeBean>?, val total: String?)
