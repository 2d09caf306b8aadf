/*
 * Holds a bitmap, the source and destination rectangles used to draw part of it, and its vertical
 * span.
 */
package com.at.video.novel.widget.page.model

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * 页面显示的图
 */
class BitmapView {
    internal var bitmap: Bitmap? = null
    // 在原图中的截取区域
    internal var srcRect: Rect? = null
    // 在目标区域中画出的区域
    internal var destRect: Rect? = null
    // 总显示高度
    internal var top = 0
    internal var bottom = 0
}
