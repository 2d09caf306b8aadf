/*
 * Holds the two text gradient directions, 0 horizontal and 1 vertical, and an IntDef annotation
 * that limits orientation parameters to those values.
 */
package com.altemex.widget.helper

import androidx.annotation.IntDef

/**
 * 字体颜色，渐变处理，无处理
 *
 *  @MultiTextOrientation： 渐变方向
 */
object MultiText {

    /**
     * 渐变方向：水平方向
     */
    const val MULTI_TEXT_GRADIENT_TYPE_HORIZONTAL: Int = 0

    /**
     *  渐变方向：垂直方向
     */
    const val MULTI_TEXT_GRADIENT_TYPE_VERTICAL: Int = 1

    /**
     * 渐变方向
     */
    @IntDef(
        MULTI_TEXT_GRADIENT_TYPE_HORIZONTAL,
        MULTI_TEXT_GRADIENT_TYPE_VERTICAL
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MultiTextOrientation
}
