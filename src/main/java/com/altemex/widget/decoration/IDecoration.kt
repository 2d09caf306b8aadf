package com.altemex.widget.decoration

import android.graphics.Canvas

/**
 * 扩展[androidx.recyclerview.widget.RecyclerView]的内边距离.
 */
interface IDecoration {
    /**
     * 获取左内边距离.
     *
     * @return 左内边距离.
     */
    fun getLeftPadding(): Int

    /**
     * 获取上内边距离.
     *
     * @return 上内边距离.
     */
    fun getTopPadding(): Int

    /**
     * 获取右内边距离.
     *
     * @return 右内边距离.
     */
    fun getRightPadding(): Int

    /**
     * 获取下内边距离.
     *
     * @return 下内边距离.
     */
    fun getBottomPadding(): Int

    /**
     * 获取左内右内边边距离.
     *
     * @return 左内右内边边距离.
     */
    fun getLeftAndRightSideOfPadding(): Int

    /**
     * 获取上内下内边边距离.
     *
     * @return 上内下内边边距离.
     */
    fun getTopAndBottomSideOfPadding(): Int

    /**
     * 是否包含边框(即上下左右的外边距)
     */
    fun isIncludeEdge(): Boolean

    /**
     * 重写绘制事件.
     *
     * @param canvas 画布.
     * @param left   左.
     * @param top    上.
     * @param right  右.
     * @param bottom 下.
     */
    fun onDraw(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float)
}
