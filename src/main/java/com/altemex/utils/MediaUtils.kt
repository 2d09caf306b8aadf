package com.altemex.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/**
 * 相册、拍照与裁剪，结果都通过 [Activity.onActivityResult] 以 requestCode 返回
 */
object MediaUtils {

    /**
     * 从相册选择图片，返回的 Intent.data 是所选图片的 Uri
     */
    @JvmStatic
    fun selectFile(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 拍照，照片写入 [uri]
     */
    @JvmStatic
    fun takingPictures(activity: Activity, requestCode: Int, uri: Uri) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 裁剪 [source] 的图片，结果按 [format] 写入 [output]
     */
    @JvmStatic
    fun openPhotoClip(
        activity: Activity, source: Uri, output: Uri,
        aspectX: Int, aspectY: Int, outputX: Int, outputY: Int,
        scale: Boolean, format: Bitmap.CompressFormat, returnData: Boolean, requestCode: Int
    ) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(source, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", aspectX)
        intent.putExtra("aspectY", aspectY)
        intent.putExtra("outputX", outputX)
        intent.putExtra("outputY", outputY)
        intent.putExtra("scale", scale)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        intent.putExtra("outputFormat", format.toString())
        intent.putExtra("return-data", returnData)
        activity.startActivityForResult(intent, requestCode)
    }
}
