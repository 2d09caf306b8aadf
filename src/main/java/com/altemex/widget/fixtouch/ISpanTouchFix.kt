package com.altemex.widget.fixtouch

/**
 * 修复span点击与控件点击事件冲突
 */
interface ISpanTouchFix {
    /**
     * 是否处理了span点击事件
     */
    fun setTouchSpanHit(hit: Boolean)
}
