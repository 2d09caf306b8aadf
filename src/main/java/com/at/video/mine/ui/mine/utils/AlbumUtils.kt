/*
 * Stores a bitmap as a MediaStore image. From Android Q on, the row is inserted with RELATIVE_PATH
 * and IS_PENDING set to 1, so the image stays pending until the write succeeds and the flag is
 * cleared. Earlier versions build a file under the public pictures directory and record its path
 * in DATA. On any failed write the row is deleted, along with the file on the old path, and null
 * is returned.
 */
package com.at.video.mine.ui.mine.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Saves the bitmap into the gallery (Pictures, or Pictures/[relativePath]) as PNG or JPEG by the
 * file name's extension; returns its content Uri, or null when it could not be written.
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String? = null, quality: Int = 75): Uri? {
    // The check ignores case, so "a.PNG" is PNG. Any other name, such as "a.webp", is written as
    // JPEG.
    val png = fileName.endsWith(".png", true)
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
    }
    // A relativePath of "app" gives "Pictures/app"; null gives "Pictures".
    val dir = Environment.DIRECTORY_PICTURES + (relativePath?.let { "/$it" } ?: "")
    // taker.file is set only on the pre-Q path, so cleanup deletes a file only there.
    val taker = OutputFileTaker()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir)
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
    } else {
        @Suppress("DEPRECATION")
        val file = File(Environment.getExternalStoragePublicDirectory(dir), fileName)
        file.parentFile?.mkdirs()
        taker.file = file
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // written is false when no stream opens, when compress returns false, or when anything throws.
    val written = try {
        resolver.openOutputStream(uri)?.use {
            // PNG is lossless, so quality only affects JPEG.
            compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, it)
        } ?: false
    } catch (e: Exception) {
        false
    }
    if (!written) {
        resolver.delete(uri, null, null)
        taker.file?.delete()
        return null
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        // Clearing the pending flag publishes the finished image to other apps.
        resolver.update(uri, values, null, null)
    }
    return uri
}
