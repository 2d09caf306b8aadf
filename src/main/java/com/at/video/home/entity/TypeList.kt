package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * The "types_list" block of ConditionBean; read by TypeListJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TypeList(
    val list: List<TypeBean>?,
    val total: String?
)
