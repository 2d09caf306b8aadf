/*
 * Login response holding the user, the access token and the refresh token, and exposing both
 * tokens through IToken.
 */
package com.at.video.mine.entity

import com.at.video.export.mine.IToken
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfo(
    val user: UserInfo,
    val token: String,
    val tokenRefresh: String
) : IToken
{
    // Returns the stored access token unchanged.
    override fun getUserToken() = token

    override fun getUserRefreshToken()=tokenRefresh
}
