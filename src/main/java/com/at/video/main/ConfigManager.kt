/*
 * Keeps one process-wide ConfigInfo in memory and mirrors it as JSON in CacheHelper under a fixed
 * key. saveConfig copies fields from an AppResInfo and writes the JSON, while loadConfig reads it
 * back at startup. getSysConfig needs one of them to have set the value first, or it throws.
 */
package com.at.video.main

import com.at.common.global.CacheHelper
import com.at.common.utils.JsonUtils
import com.at.video.main.entity.AppResInfo
import com.at.video.main.entity.ConfigInfo
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ConfigManager {

    @Volatile
    private var mConfigInfo: ConfigInfo? = null

    @Synchronized
    fun saveConfig(appInfo: AppResInfo) {
        mConfigInfo = parsing(appInfo)
        // Serializes the value just assigned, so the cache and memory hold the same config.
        CacheHelper.getInstance().putString(KEY_SYS_INFO, JsonUtils.getInstance().adapter(ConfigInfo::class.java).toJson(mConfigInfo!!))
    }

    private fun parsing(appInfo: AppResInfo): ConfigInfo {
        return ConfigInfo(
            appInfo.userAgreement,
            appInfo.privacyPolicy,
            appInfo.applicationCode,
            appInfo.appUpdateContent,
            appInfo.appDownloadUrl,
            appInfo.advLibId,
            appInfo.videoLibId,
            appInfo.imageLibId,
            appInfo.articleLibId,
            appInfo.isConfigEmail,
            appInfo.minio_pkg_address,
            appInfo.appName,
            appInfo.upgrade,
            appInfo.versionName
        )
    }

    @Synchronized
    internal fun hasConfig(): Boolean {
        return mConfigInfo != null
    }

    @Synchronized
    fun getSysConfig(): ConfigInfo {
        return mConfigInfo!!
    }

    @Synchronized
    fun loadConfig() {
        val info = CacheHelper.getInstance().getString(KEY_SYS_INFO, null)
        // A null or empty cache entry leaves any current value as it is rather than clearing it.
        if (!info.isNullOrEmpty()) {
            mConfigInfo = JsonUtils.getInstance().adapter(ConfigInfo::class.java).fromJson(info)
        }
    }

    companion object {
        private const val KEY_SYS_INFO = "key_config_info"

        @JvmStatic
        val instance: ConfigManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ConfigManager() }
    }
}
