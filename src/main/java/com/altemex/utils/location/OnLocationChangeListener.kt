package com.altemex.utils.location

/**
 * @Desc: 定位改变接口
 */
interface OnLocationChangeListener {
    /**
     * 定位改变
     */
    fun locationChange(isEnabled: Boolean)
}
