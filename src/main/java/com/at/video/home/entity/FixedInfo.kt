/*
 * Holds four required lists of category data. The generated adapter rejects any JSON where one of
 * them is null or absent.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FixedInfo(val album :List<DataInfo<CategoryInfo>>,
                     val category:List<DataInfo<CategoryInfo>>,
                     val heat :List<CategoryInfo>,
                     val updateDate :List<CategoryInfo>)
