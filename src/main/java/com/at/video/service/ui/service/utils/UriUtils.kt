/*
 * Converts between Uris, local files, Base64 data URLs and bitmaps, and builds FileData with a
 * name and readable size. Content Uris are read through the ContentResolver, and file Uris are
 * used in place. The methods share no state, and generated files are named by the current time in
 * milliseconds.
 */
package com.at.video.service.ui.service.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import com.at.video.service.entity.FileData
import com.altemex.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

object UriUtils {
    /**
     * 返回类型
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        // Content Uris ask the resolver for the type. Other schemes guess from the lowercased
        // extension in the Uri string, giving null when it is unknown.
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = context.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
    }

    /**
     * uri转文件，输出真实文件名
     */
    @SuppressLint("Range")
    fun uriToFileName(uri: Uri, context: Context,type:Int): FileData {
        var fileName: String
        var size = ""
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // Name and size come from the first row's DISPLAY_NAME and SIZE columns. Without a
                // cursor or a name, a timestamp name with an extension from the MIME type is used.
                val cursor = context.contentResolver.query(uri, null, null, null, null, null)
                fileName = (if (null != cursor) {
                    cursor.moveToFirst()
                    val name: String? = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    size = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE))
                    cursor.close()
                    name
                } else {
                    null
                }) ?: (System.currentTimeMillis().toString() + "." + MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(context.contentResolver.getType(uri))+ "}")
            }
            ContentResolver.SCHEME_FILE -> {
                val file = uri.toFile()
                fileName = file.name
                size = file.length().toString()
            }
            else -> {
                fileName = System.currentTimeMillis().toString() + "." + MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context.contentResolver.getType(uri))+ "}"
            }
        }
        // 得到的size返回kb
        val fileSize:Float = ((size.toLongOrNull() ?: 0L) / ( 1024.toDouble())).toFloat()
        // Below 100 KB the size stays in KB. Otherwise it is divided by 1024, so 200 KB shows as
        // 0.19M after rounding down.
        val showMSize = if(fileSize < 100 ){
            getFloatNoMoreThanTwoDigits(fileSize.toFloat()) + "KB"
        }else{
            getFloatNoMoreThanTwoDigits((fileSize / 1024.0).toFloat()) + "M"
        }
        return FileData(fileName,null,null,1,type,uri,showMSize)
    }

    /**
     * uri转File
     */
    fun uriToFile(
        uri: Uri,
        context: Context,
        fileName: String = System.currentTimeMillis().toString() + ".jpg"
    ): File? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // Copies go to the first external cache directory or the app cache directory, and
                // any existing file with that name is overwritten.
                val path = FileUtils.getExternalCacheDirs(context)?.get(0) ?: context.cacheDir
                val file = File(path, fileName)
                if (!file.exists()) {
                    file.createNewFile()
                }
                val pfd = context.contentResolver.openFileDescriptor(uri, "r")
                // Any failure while copying makes the whole method return null. If no descriptor
                // is opened, the empty file is returned.
                kotlin.runCatching {
                    pfd?.fileDescriptor?.let { fd ->
                        val inStream = FileInputStream(fd)
                        val outStream = FileOutputStream(file)
                        inStream.copyTo(outStream)
                        inStream.close()
                        outStream.close()
                    }
                }.onFailure {
                    //  发生异常就不返回文件
                    return null
                }
                file
            }
            ContentResolver.SCHEME_FILE -> {
                // File Uris return their file without copying, and any other scheme gives null.
                uri.toFile()
            }
            else -> {
                null
            }
        }
    }

    /**
     * file转base64
     */
    fun fileToBase64(file: File): String {
        val filePath = file.absolutePath
        // Any read or encoding exception yields an empty string. Base64.DEFAULT output contains
        // line breaks.
        if (filePath.isEmpty()) return ""
        try {
            val inputFile = FileInputStream(filePath)
            val buffer = ByteArray(inputFile.available())
            inputFile.read(buffer)
            val base64Str = Base64.encodeToString(buffer, Base64.DEFAULT)
            return base64Str
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * base64转file
     * @param base64Str data:image/gif;base64,xxxxxxxx
     */
    @Throws(IOException::class)
    fun base64ToFile(base64Str: String, context: Context): Uri {
        // The input must contain a comma, as in a data URL; without one, the index access throws.
        val base64Cut = base64Str.split(",")[1] // 将标头data:image/gif;base64,去掉
        val path = FileUtils.getExternalCacheDirs(context)?.get(0) ?: context.cacheDir
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(path, fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        val buffer = Base64.decode(base64Cut, Base64.NO_WRAP)
        // Write errors are caught, so the file's Uri is returned either way.
        kotlin.runCatching {
            val os = FileOutputStream(file)
            os.write(buffer)
            os.flush()
            os.close()
        }
        return Uri.fromFile(file)
    }

    /**
     * base64转Bitmap
     * @param base64Str data:image/gif;base64,xxxxxxxx
     */
    fun base64ToBitmap(base64Str: String): Bitmap? {
        val decodeByte = Base64.decode(base64Str.split(",")[1],Base64.DEFAULT) // 将标头data:image/gif;base64,去掉
        var bitmap:Bitmap? = null
        // Undecodable data leaves the bitmap null, as does any exception thrown while decoding.
        kotlin.runCatching {
            bitmap = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.size)
        }
        return bitmap
    }

    fun getFloatNoMoreThanTwoDigits(number: Float): String {
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // The float's string form keeps 0.29f from flooring to 0.28, since its binary value is
        // slightly below 0.29. FLOOR then truncates, so 2.999 becomes 2.99.
        return decimalFormat.format(number.toString().toBigDecimalOrNull() ?: number)
    }
}
