package com.altemex.utils.network

/**
 * @Desc: 网络类型常量
 */
object NetworkType {
    /**
     * 中国移动
     */
    const val CHINA_MOBILE = 0

    /**
     * 中国联通
     */
    const val CHINA_UNI_COM = 1

    /**
     * 电信运营商
     */
    const val CHINA_TELECOMMUNICATIONS = 2

    /**
     * 中国铁通
     */
    const val CHINA_TIE_TONG = 3

    /**
     * 未知运营商
     */
    const val CHINA_UNKNOWN = 4

    /**
     * 未知网络状态
     */
    const val NETWORK_TYPE_UNKNOWN = 0

    /**
     * wifi连接
     */
    const val NETWORK_TYPE_WIFI = 1

    /**
     * 2g网络
     */
    const val NETWORK_TYPE_2G = 2

    /**
     * 3g网络
     */
    const val NETWORK_TYPE_3G = 3

    /**
     * 4g网络
     */
    const val NETWORK_TYPE_4G = 4

    /**
     * 5g网络
     */
    const val NETWORK_TYPE_5G = 5

    /**
     * wimax 网络
     */
    const val NETWORK_TYPE_WIMAX = 6

    /**
     * 彩信专用APN
     */
    const val NETWORK_TYPE_MOBILE_MMS = 7

    /**
     * SUPL专用APN
     */
    const val NETWORK_TYPE_MOBILE_SUPL = 8

    /**
     * 拨号上网
     */
    const val NETWORK_TYPE_MOBILE_DUN = 9

    /**
     * HIPRI专用APN
     */
    const val NETWORK_TYPE_MOBILE_HIPRI = 10

    /**
     * 蓝牙连接
     */
    const val NETWORK_TYPE_BLUETOOTH = 11

    /**
     * 测试网络接口
     */
    const val NETWORK_TYPE_DUMMY = 12

    /**
     * 以太网
     */
    const val NETWORK_TYPE_ETHERNET = 13

    /**
     * OTA更新专用APN
     */
    const val NETWORK_TYPE_MOBILE_FOTA = 14

    /**
     * IMS专用APN
     */
    const val NETWORK_TYPE_MOBILE_IMS = 15

    /**
     * CBS专用APN
     */
    const val NETWORK_TYPE_MOBILE_CBS = 16

    /**
     * Wi-Fi P2P网络
     */
    const val NETWORK_TYPE_WIFI_P2P = 17
}
