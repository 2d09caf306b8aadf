/*
 * Read-only set of app settings exposed through IMainService.sysConfig, such as version, name,
 * addresses, agreement texts, library ids and the email and force-upgrade flags.
 */
package com.at.module_export_main

interface IConfig {
    fun getVersionName(): String
    fun getAppCode(): Int
    fun getAppName(): String
    fun getAppAddress(): String
    fun getAppMinoAddress(): String
    fun getAppContent(): String
    fun getConfigUserAgreement(): String
    fun getConfigPrivacyPolicy(): String
    fun getVideoLibraryId(): String
    fun getArticleLibraryId(): String
    fun getImageLibraryId(): String
    fun getIsConfigEmail(): Boolean
    fun getAdvLibraryId(): String
    fun isForceUpgrade(): Boolean
}
