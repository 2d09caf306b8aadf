/*
 * Carries configuration values decoded from JSON and exposes them through IConfig, each getter
 * returning one property unchanged except isForceUpgrade, which turns the integer upgrade into a
 * flag. Only userAgreement and privacyPolicy lack defaults; every other property falls back to
 * zero, an empty string, false or 3.
 */
package com.at.video.main.entity

import com.at.module_export_main.IConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigInfo(
    val userAgreement: String,
    val privacyPolicy: String,
    val applicationCode: Int = 0,
    val appUpdateContent: String = "",
    val appDownloadUrl: String = "",
    val advLibId: String = "",
    val videoLibId: String = "",
    val imageLibId: String = "",
    val articleLibId: String = "",
    val isConfigEmail: Boolean = false,
    val minoAddress: String = "",
    val appNames: String = "",
    val upgrade: Int = 3,
    val versionNames: String = ""
) : IConfig {
    override fun getConfigUserAgreement(): String = userAgreement

    override fun getConfigPrivacyPolicy(): String = privacyPolicy

    override fun getAppCode(): Int = applicationCode

    override fun getAppContent(): String = appUpdateContent

    override fun getAppAddress(): String = appDownloadUrl
    override fun getAppMinoAddress(): String = minoAddress
    override fun getAdvLibraryId(): String = advLibId
    override fun getVideoLibraryId(): String = videoLibId
    override fun getImageLibraryId(): String = imageLibId
    override fun getArticleLibraryId(): String =
        articleLibId

    override fun getIsConfigEmail(): Boolean = isConfigEmail
    override fun getAppName(): String = appNames
    /**
     * Only the value 1 means forced; the default 3, or 0 or 2, gives false.
     */
    override fun isForceUpgrade(): Boolean = upgrade == 1
    override fun getVersionName(): String = versionNames
}
