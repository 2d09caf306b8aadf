/*
 * Holds one user's account, VIP, coin balance and latest-login details as parsed from JSON by
 * Moshi. Every field is nullable, so absent keys become null rather than failing; only avatar and
 * nickname are mutable after parsing.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLogin (
    val active_time: String?,
    var avatar: String?,

    val belong_app_id: String?,
    val belong_app_name: String?,
    val belong_webmaster_id: String?,
    val belong_webmaster_name: String?,
    val created_at: String?,
    val email: String?,
    val gold_coin_balance: String?,
    val id: String?,
    val is_normal_account: Int?,
    val is_normal_transaction: Int?,
    val is_online: Int?,
    val is_vip: Int?,
    val login_addr: String?,
    val login_browser_version: String?,
    val login_device_name: String?,
    val login_ip: String?,
    val login_source: Int?,
    val login_system_version: String?,
    val login_time: String?,
    val login_times: String?,
    var nickname: String?,
    val phone_number: String?,
    val registered_source: Int?,
    val updated_at: String?,
    val username: String?,
    val vip_expire_date: String?,

    val mobile_country_code: String?
)
