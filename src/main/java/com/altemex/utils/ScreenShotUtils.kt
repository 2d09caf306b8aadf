/*
 * Copies a laid-out View into a new Bitmap of its size by drawing it onto a Canvas.
 */
package com.altemex.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import kotlin.jvm.JvmStatic

/**
 * 截图工具类
 *
 */
object ScreenShotUtils {

    /**
     * 获取该View的截图
     *
     * @param view   截取的View
     * @param config 配置
     * @return Bitmap对象
     */
    @JvmStatic
    fun screenShot(view: View, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
        // Before KitKat, isLaidOut is unavailable, so zero size stands in, which would also make
        // createBitmap fail.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) !view.isLaidOut else view.width <= 0 || view.height <= 0) {
            throw IllegalStateException("View needs to be laid out before calling screenShot()")
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, config)
        val canvas = Canvas(bitmap)
        // Undoes scrolling so the visible area lands at the bitmap's origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)

        return bitmap
    }
}
