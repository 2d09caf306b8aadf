/*
 * Holds four required lists of filter conditions (category, subcategory, cost, sort) that Moshi
 * serializes.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterConditionsInfo(
    val category: List<CategoryConditionsInfo>,
    val cost: List<ConditionsInfo>,
    val sort: List<ConditionsInfo>,
    val subcategory: List<CategoryConditionsInfo>
) {

}
