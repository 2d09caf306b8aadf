/*
 * Holds the app's resource settings: agreement texts, update details, library IDs and a package
 * address prefix. Every field has a default, so an instance can be built with no arguments.
 */
package com.at.video.mine.entity

/**
 * Strings default to empty and isConfigEmail to false, while upgrade defaults to 1 rather than 0.
 */
data class AppResInfo(
    val userAgreement: String = "", // 服務協議
    val privacyPolicy: String = "", // 隱私協議
    val applicationCode: Int = 0,
    val appUpdateContent: String = "",
    val appDownloadUrl: String = "",
    val advLibId: String = "", // 广告库ID
    val videoLibId: String = "", // 视频库ID
    val imageLibId: String = "", // 图片库ID
    val articleLibId: String = "", // 文章库ID
    val isConfigEmail: Boolean = false,
    val minio_pkg_address: String = "", // 数据包文件前缀
    val appName: String = "", // 名字
    val upgrade: Int = 1,
)
