/*
 * Holds five nullable filter-option lists decoded from JSON, such as area, era and sort. The
 * @JsonClass annotation makes Moshi use a generated adapter for it.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterConditionsInfo(val area:List<String>?,
                                val category:List<CategoryConditionsInfo>?,
                                val cost:List<ConditionsInfo>?,
                                val era:List<String>?,
                                val sort:List<ConditionsInfo>?,)
