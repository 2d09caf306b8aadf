package com.altemex.utils

import android.content.Context
import android.util.DisplayMetrics

/**
 * description: 尺寸转换
 */
object DensityUtils {

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic
    fun getDensity(context: Context) = getDisplayMetrics(context).density

    @JvmStatic
    fun getFontDensity(context: Context) = getDisplayMetrics(context).scaledDensity


    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    @JvmStatic
    fun dp2px(context: Context, dpVal: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values, e.g.
        // density 2.75 and 10dp gives 28.
        return (getDensity(context) * dpVal + 0.5f).toInt()
    }

    /**
     * sp转px
     *
     * @param context
     * @param spVal
     * @return
     */
    @JvmStatic
    fun sp2px(context: Context, spVal: Float): Int {
        return (getFontDensity(context) * spVal + 0.5f).toInt()
    }


    /**
     * px转dp
     *
     * @param context
     * @param pxVal
     * @return
     */
    @JvmStatic
    fun px2dp(context: Context, pxVal: Int): Float {
        // The Float result is not truncated, so the returned dp value is the plain quotient.
        return pxVal / getDensity(context)
    }

    /**
     * px转sp
     *
     * @param context
     * @param pxVal
     * @return
     */
    @JvmStatic
    fun px2sp(context: Context, pxVal: Int): Float {
        return pxVal / getFontDensity(context)
    }

}
