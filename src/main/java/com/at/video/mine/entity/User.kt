/*
 * Describes a user record that Moshi decodes from JSON, where times, counts and flags are plain
 * Ints and text fields are Strings.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so every key must be present and non-null for decoding
 * to succeed.
 */
@JsonClass(generateAdapter = true)
data class User(
    val activeTime: Int,
    val avatar: String,
    val birthday: Int,
    val channel: Int,
    val consumption: Int,
    val createdAt: Int,
    val editAddr: String,
    val email: String,
    val expirationTime: Int,
    val gender: Int,
    val gold: Int,
    val id: Int,
    val lastLoginTime: Int,
    val loginNumber: Int,
    val nickname: String,
    val personalProfile: String,
    val phoneNumber: String,
    val registeredAddr: String,
    val registeredIp: String,
    val signInDays: Int,
    val type: Int,
    val updatedAt: Int,
    val username: String
)
