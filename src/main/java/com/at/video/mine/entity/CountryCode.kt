/*
 * One country's names and codes; toString gives chinese_name, two spaces, phone_code, with null
 * shown as "null".
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CountryCode(
    val english_name: String?,
    val chinese_name: String?,
    val country_code: String?,
    val phone_code: String?
) {
    override fun toString(): String {
        return "$chinese_name  $phone_code"
    }
}
