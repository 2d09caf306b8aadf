/*
 * Kinds of network connection, from wired through cellular generations to none.
 */
package com.video.module_widget.utils

enum class NetworkType {
    NETWORK_ETHERNET,// 有线
    NETWORK_WIFI, // wifi
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO,
}
