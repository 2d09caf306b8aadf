/*
 * Holds a server reply with application and version details, message text and a status code that
 * defaults to 200 when the JSON omits it. success() accepts only 200.
 */
package com.at.video.main.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo(
    @Json(name = "application")
    val application: Application?,
    @Json(name = "application_version")
    val application_version: ApplicationVersion?,
    @Json(name = "code")
    val code: Int = 200,
    @Json(name = "reason")
    val reason: String?,
    @Json(name = "message")
    val message: String?
) {

    fun success(): Boolean {
        return code == 200
    }


    fun msg():String{

        // 401 gives fixed text. Any other code gives message, or an empty string when it is null.
        return when (code) {
            401 -> {
                "未登录"
            }
            else -> {
               message ?: ""
            }
        }


         }

}
