/*
 * Holds app resource settings as an immutable value. Every field has a default, so an instance can
 * be built with no arguments.
 */
package com.at.video.main.entity

/**
 * Defaults are empty strings, zero and false, except upgrade, which starts at 1.
 */
data class AppResInfo(
    val userAgreement: String = "",
    val privacyPolicy: String = "",
    val applicationCode: Int = 0,
    val appUpdateContent: String = "",
    val appDownloadUrl: String = "",
    val advLibId: String = "",
    val videoLibId: String = "",
    val imageLibId: String = "",
    val articleLibId: String = "",
    val isConfigEmail: Boolean = false,
    val minio_pkg_address: String = "",
    val appName: String = "",
    val upgrade: Int = 1,
    val versionName: String = "",

    )
