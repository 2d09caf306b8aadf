package com.altemex.utils.network

/**
 * @Desc: 网络改变接口
 */
interface OnNetworkChangeListener {
    /**
     * 网络改变
     */
    fun networkChange(networkType: Int)
}
