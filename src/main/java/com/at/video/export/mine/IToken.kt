/*
 * Gives access to the user's access token and refresh token as strings.
 */
package com.at.video.export.mine

interface IToken {
    fun getUserToken(): String
    fun getUserRefreshToken(): String
}
