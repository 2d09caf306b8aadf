/*
 * Read-only user profile; only the phone number and its country code may be null, and only gender,
 * expiration time and membership are not strings.
 */
package com.at.video.export.mine

interface IUser {
    val userId: String
    val userAvatar: String
    val userName: String
    val userNickname: String
    val userAccount: String
    val userPhoneNumber: String?

    val phoneCountryCode: String?

    val userLastLoginTime: String

    val userGold: String

    val userConsumption: String

    val userGender: Int

    val userBirthday: String

    val userExpirationTime: Long

    val userAddress: String

    val userEmail: String

    val userActiveTime: String

    val isMember: Boolean
}
