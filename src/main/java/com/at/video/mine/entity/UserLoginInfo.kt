/*
 * Holds the login response and exposes it through the IUser and IToken properties. Every getter
 * reads the nested user and user_additional objects when it is called, so it always reflects what
 * the JSON adapter filled in.
 */
package com.at.video.mine.entity

import com.at.video.export.mine.IToken
import com.at.video.export.mine.IUser
import com.squareup.moshi.JsonClass

/**
 *  @描述: 登录返回
 */

@JsonClass(generateAdapter = true)
data class UserLoginInfo(
    val session: String?,
    val user: UserLogin?,
    val user_additional: UserAdditional?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) : IUser, IToken {
    /**
     * A 401 yields the fixed not-logged-in text; any other code returns message, or an empty
     * string when message is null.
     */
    fun msg() = when (code) {
        401 -> "未登录"
        else -> message ?: ""
    }

    fun success() = code == 200
    /**
     * Kotlin's toString on a null value gives the text "null", so this getter and the ones below
     * never return null; a missing session yields "null", not an empty token.
     */
    override fun getUserToken(): String = session.toString()
    override val userId: String get() = user_additional?.user_id.toString()
    override val userAccount: String get() = user?.username.toString()
    override val userNickname: String get() = user?.nickname.toString()
    override val userAvatar: String get() = user?.avatar.toString()
    override val userName get() = user?.username.toString()
    override val userEmail get() = user?.email.toString()
    override val userBirthday get() = user_additional?.birthday.toString()
    /**
     * A missing user_additional or gender falls back to 0.
     */
    override val userGender get() = user_additional?.gender ?: 0
    override val userAddress get() = user_additional?.location.toString()
    override val userActiveTime: String get() = user?.active_time.toString()
    override val userLastLoginTime get() = user?.login_time.toString()
    /**
     * Only an is_vip of exactly 1 counts; null, 0 or any other number gives false.
     */
    override val isMember: Boolean get() = user?.is_vip == 1
    override val userGold: String get() = user?.gold_coin_balance.toString()
    override val userConsumption get() = user_additional?.vip_buy_cost.toString()
    override fun getUserRefreshToken(): String = session.toString()
    override val userPhoneNumber: String? get() = user?.phone_number
    override val phoneCountryCode: String? get() = user?.mobile_country_code
    override val userExpirationTime: Long get() = 0L
}
