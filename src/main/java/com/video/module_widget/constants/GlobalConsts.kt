/*
 * Holds app-wide settings in one singleton: each var is mutable and shared by every reader in the
 * process, while the const strings are fixed keys.
 */
package com.video.module_widget.constants

// 全局配置常量
object GlobalConsts {
    // 供应商ID
    var LIBRARY_ID = "YOUR_LIBRARY_ID"
    var WEB_MASTER_ID = ""

    var CMS_URL = ""
    var DATA_REPORT = ""
    var APP_BASE_URL = ""
    // H5域名缓存KEY
    const val CMS_ALTERNATE_DOMAINS = "cmsAlternateDomain";
    const val DATA_REPORT_ALTERNATE_DOMAINS = "dataReportAlternateDomain";

    const val ROOT_ALTERNATE_DOMAINS = "rootAlternateDomain";

    const val BANNER_ADV = "bannerAdv"
    const val CAROUSEL_ADV = "carouselAdv"

    /**
     * Nullable, unlike the other vars, so readers must handle null until something assigns it.
     */
    var SHARE_URL: String? = null

}
