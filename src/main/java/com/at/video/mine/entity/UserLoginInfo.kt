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
    fun msg() = when (code) {
        401 -> "未登录"
        else -> message ?: ""
    }

    fun success() = code == 200
    override fun getUserToken(): String = session.toString()
    override fun getUserId(): String = user_additional?.user_id!!
    override fun getUserAccount(): String = user?.username.toString()
    override fun getUserNickname(): String = user?.nickname.toString()
    override fun getUserAvatar(): String = user?.avatar.toString()
    override fun getUserName() = user?.username.toString()
    override fun getUserEmail() = user?.email.toString()
    override fun getUserBirthday() = user_additional?.birthday.toString()
    override fun getUserGender() = user_additional?.gender!!
    override fun getUserAddress() = user_additional?.location.toString()
    override fun getUserActiveTime(): String = user?.active_time.toString()
    override fun getUserLastLoginTime() = user?.login_time.toString()
    override fun isMember(): Boolean = user?.is_vip == 1
    override fun getUserGold(): String = user?.gold_coin_balance.toString()
    override fun getUserConsumption() = user_additional?.vip_buy_cost.toString()
    override fun getUserRefreshToken(): String = session.toString()
    override fun getUserPhoneNumber(): String? = user?.phone_number
    override fun getPhoneCountryCode(): String? = user?.mobile_country_code
    override fun getUserExpirationTime(): Long = 0L
}
