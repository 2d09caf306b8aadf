/*
 * Turns text into a QR bitmap: zxing produces a bit matrix, which is copied pixel by pixel into an
 * ARGB bitmap, and an optional logo is then painted over the centre.
 */
package com.at.video.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes through zxing.
 */
object EncodingUtils {

    /**
     * A black-on-white QR code of [content] in the given size, with [logo] drawn at its centre (a
     * fifth of the width) when given; null when the content cannot be encoded.
     */
    fun createQRCode(content: String, widthPix: Int, heightPix: Int, logo: Bitmap?): Bitmap? {
        val matrix = try {
            // UTF-8 lets content beyond ASCII be encoded, and margin 1 keeps only a narrow quiet
            // zone around the code.
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix,
                mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1))
        } catch (e: WriterException) {
            return null
        }
        // Row-major layout: pixel (x, y) sits at y * widthPix + x, matching the stride of widthPix
        // given to setPixels.
        val pixels = IntArray(widthPix * heightPix)
        for (y in 0 until heightPix) {
            for (x in 0 until widthPix) {
                pixels[y * widthPix + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
        if (logo != null) {
            val size = widthPix / 5
            // Logo height keeps the aspect ratio: a 500-pixel-wide code and a 200×100 logo give a
            // 100×50 logo.
            val scaled = Bitmap.createScaledBitmap(logo, size, size * logo.height / logo.width, true)
            Canvas(bitmap).drawBitmap(scaled, (widthPix - scaled.width) / 2f, (heightPix - scaled.height) / 2f, null)
        }
        return bitmap
    }
}
