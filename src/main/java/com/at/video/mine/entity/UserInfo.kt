/*
 * Holds a user record read from JSON with Moshi and exposes it through the IUser interface, where
 * each getter is recomputed on every read from the constructor fields.
 */
package com.at.video.mine.entity

import com.at.video.export.mine.IUser
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter builds this class, and a JSON object that lacks any non-null property
 * without a default makes parsing fail; phoneNumber is the only field that may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val activeTime: Long,
    // 字符串
    val avatar: String,
    // 生日时间戳
    val birthday: Long,
    // 渠道
    val channel: Int,
    // 消费
    val consumption: Int,
    // 创建时间
    val createdAt: Long,
    // 常住地址
    val editAddr: String,
    val email: String,
    val expirationTime: Long,
    val gender: Int,
    // 余额
    val gold: Long,
    val id: Long,
    val lastLoginTime: Long,
    // 登录次数
    val loginNumber: Int,
    val nickname: String,
    val personalProfile: String,
    // 字符串
    val phoneNumber: String?,
    val registeredAddr: String,
    val registeredIp: String,
    val signInDays: Int,
    // 2 vip用户
    var type: Int,
    val updatedAt: Long,
    val username: String
):IUser{
    /**
     * Only type 2 counts as a member: type 2 gives true, and 1 or 0 gives false.
     */
    override val isMember get() = type == 2

    override val phoneCountryCode: String
        get() = ""
    override val userAccount: String
        get() = username
    override val userActiveTime: String
        get() = ""
    override val userAddress: String
        get() = editAddr
    override val userAvatar: String
        get() = avatar

    override val userBirthday: String
        get() = ""
    override val userConsumption: String
        get() = ""
    override val userEmail: String
        get() = email
    /**
     * The raw Long timestamp is passed through as it is, not turned into a string.
     */
    override val userExpirationTime: Long
        get() = expirationTime
    override val userGender: Int
        get() = gender
    override val userGold: String
        get() = ""
    override val userId: String
        get() = ""
    override val userLastLoginTime: String
        get() = ""
    override val userName: String
        get() = username
    override val userNickname: String
        get() = nickname
    override val userPhoneNumber: String?
        get() = phoneNumber
}
