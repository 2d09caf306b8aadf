/*
 * Wraps Android storage work in one stateless singleton: it measures volume capacity, creates and
 * deletes files, copies files, resolves content Uris back to filesystem paths, lists storage mount
 * points and formats byte counts. Most methods branch on Build.VERSION.SDK_INT and on legacy
 * storage mode, so one call can take different routes. On Q and later without legacy storage,
 * createDirectory and createFile insert MediaStore rows into the collection that getContentUri
 * picks from the leading path segment. The other routes create a File under the external storage
 * root and turn it into a Uri through fileToUri. getFileRealPath dispatches on the Uri authority,
 * uses getStoragePath for secondary volumes and falls back to getDataColumn.
 */
package com.altemex.utils

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.RoundingMode
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileUtils {
    /**
     * 获取存储卡的总大小
     */
    @JvmStatic
    fun getSdTotalSize(): Long {
        // This is the shared external storage root, not a removable card, on devices that emulate
        // it.
        val path: String = Environment.getExternalStorageDirectory().absolutePath //获取SD卡根目录
        return getTotalSize(path)
    }

    /**
     * 获取内存的总大小
     */
    @JvmStatic
    fun getRomTotalSize(): Long {
        val path: String = Environment.getDataDirectory().absolutePath    //获取内存存储根目录
        return getTotalSize(path)
    }

    /**
     * 获取指定目录的总大小
     */
    @JvmStatic
    private fun getTotalSize(path: String): Long {
        // StatFs reports on the whole filesystem that holds path, not on the files under that
        // directory.
        val fs = StatFs(path)
        // Before JELLY_BEAN_MR2 only the Int getters exist, so both values are widened to Long
        // before multiplying. For example, 4096-byte blocks × 15,000,000 blocks = 61,440,000,000
        // bytes, which is beyond the Int range.
        val base = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) fs.blockSizeLong else fs.blockSize.toLong()
        val count = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) fs.blockCountLong else fs.blockCount.toLong()
        return base * count    //总大小
    }

    /**
     * 获取存储卡上可用空间
     */
    @JvmStatic
    fun getSdAvailableSize(): Long {
        val path: String = Environment.getExternalStorageDirectory().absolutePath    //获取SD卡根目录
        return getAvailableSize(path)
    }

    /**
     * 获取内存上可用空间
     */
    @JvmStatic
    fun getRomAvailableSize(): Long {
        val path: String = Environment.getDataDirectory().absolutePath    //获取内存存储根目录
        return getAvailableSize(path)
    }

    /**
     * 获取指定目录可用空间
     */
    @JvmStatic
    private fun getAvailableSize(path: String): Long {
        val fs = StatFs(path)
        val base = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) fs.blockSizeLong else fs.blockSize.toLong()
        // availableBlocks counts only the blocks usable by apps, so this can be smaller than the
        // filesystem's free block count.
        val count = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) fs.availableBlocksLong else fs.availableBlocks.toLong()
        return base * count
    }

    /**
     * Picks a MediaStore collection from the first segment of path with a case-sensitive prefix
     * test. "Music/Albums" maps to the Audio collection, while "music/x" throws.
     */
    fun getContentUri(path: String, volumeName: String): Uri {
        return when {
            path.startsWith("Download") -> {
                MediaStore.Downloads.getContentUri(volumeName)
            }
            path.startsWith("Documents") -> {
                MediaStore.Files.getContentUri(volumeName)
            }
            path.startsWith("DCIM") || path.startsWith("Pictures") -> {
                MediaStore.Images.Media.getContentUri(volumeName)
            }
            path.startsWith("Movies") -> {
                MediaStore.Video.Media.getContentUri(volumeName)
            }
            path.startsWith("Alarms") ||
                    path.startsWith("Audiobooks") ||
                    path.startsWith("Music") ||
                    path.startsWith("Notifications") ||
                    path.startsWith("Podcasts") ||
                    path.startsWith("Ringtones") -> {
                MediaStore.Audio.Media.getContentUri(volumeName)
            }
            else -> {
                // Reached for any other prefix; on the scoped-storage branch this exception
                // propagates out of createDirectory and createFile.
                throw UnsupportedOperationException("$path is invalid，The prefix must be Download, Documents, DCIM, Pictures, Movies, Alarms, Audiobooks, Music, Notifications, Podcasts, Ringtones")
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    @Throws(IllegalArgumentException::class, RuntimeException::class)
    fun createDirectory(context: Context, path: String, volumeName: String = MediaStore.VOLUME_EXTERNAL): Uri? {
        if (path.isEmpty()) throw RuntimeException("path is empty")

        // The && short-circuits, so isExternalStorageLegacy, which exists only from Q, is never
        // called on older releases.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            // ContentResolver.insert can return null, which is why the result type is Uri?. Only
            // RELATIVE_PATH is set here.
            context.contentResolver.insert(getContentUri(path, volumeName), values)
        } else {
            // On the legacy route path is relative to the external storage root, e.g.
            // "Pictures/App" resolves to <root>/Pictures/App.
            val createDir = File(Environment.getExternalStorageDirectory(), path)
            if (!createDir.exists()) createDir.mkdirs()
            // On N and later this needs a FileProvider whose configured paths cover the directory;
            // otherwise getUriForFile throws IllegalArgumentException.
            fileToUri(context, createDir)
        }
        return uri
    }

    @JvmStatic
    @JvmOverloads
    @Throws(IllegalArgumentException::class, RuntimeException::class, IOException::class)
    fun createFile(context: Context, path: String, fileName: String, volumeName: String = MediaStore.VOLUME_EXTERNAL): Uri? {
        if (path.isEmpty()) throw RuntimeException("path is empty")
        if (fileName.isEmpty()) throw RuntimeException("fileName is empty")

        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            val values = ContentValues()
            // DISPLAY_NAME and RELATIVE_PATH together tell MediaStore where the new item lives,
            // e.g. path "Download/app" with fileName "a.txt".
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            context.contentResolver.insert(getContentUri(path, volumeName), values)
        } else {
            val createDir = File(Environment.getExternalStorageDirectory(), path)
            if (!createDir.exists()) createDir.mkdirs()
            val createFile = File(createDir, fileName)
            // An existing file is kept as it is and not truncated; createNewFile can throw the
            // declared IOException.
            if (!createFile.exists()) createFile.createNewFile()
            fileToUri(context, createFile)
        }
        return uri
    }

    /**
     * Returns true only when the item was deleted during this call. It returns false when a
     * consent dialog was launched instead, so the caller must check again after the user answers.
     * Below KITKAT nothing is attempted and false is returned.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class, IntentSender.SendIntentException::class)
    fun deleteFile(context: Context, uri: Uri): Boolean {
        var flag = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Documents-provider Uris are deleted through their provider; deleteDocument can throw
            // FileNotFoundException.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                flag = DocumentsContract.deleteDocument(context.contentResolver, uri)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        try {
                            // On Q itself a direct delete is tried first and succeeds when at
                            // least one row was removed.
                            return context.contentResolver.delete(uri, null, null) > 0
                        } catch (securityException: Exception) {
                            // A RecoverableSecurityException means the item belongs to another app
                            // and carries an intent that asks the user for consent; any other
                            // failure just yields false.
                            when (securityException) {
                                is RecoverableSecurityException -> {
                                    // Notify the user and allow them to give consent.
                                    val actionIntent = securityException.userAction.actionIntent.intentSender
                                    // The consent screen is launched without waiting for the
                                    // result, so the method reports false even if the user agrees.
                                    context.startIntentSender(actionIntent, null, 0, 0, 0)
                                    return false
                                }
                                else -> return false
                            }
                        }
                    } else {
                        // For Android 11 and higher: use MediaStore.createDeleteRequest
                        if (context.checkUriPermission(
                                uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Create a list of URIs to delete
                            val deleteRequest = MediaStore.createDeleteRequest(context.contentResolver, arrayListOf(uri))
                            // If the user approves, the system dialog from createDeleteRequest
                            // deletes the item itself, so this call returns false either way.
                            context.startIntentSender(deleteRequest.intentSender, null, 0, 0, 0)
                            return false
                        }
                    }
                }
                // Reached on R and later when write permission is already held, and on pre-Q or
                // legacy storage.
                flag = context.contentResolver.delete(uri, null, null) > 0
            }
        }
        return flag
    }

    /**
     * Copies into the directory path under the source's own name and returns the new absolute
     * path, or null on failure.
     */
    @JvmStatic
    fun copyFile(filePath: String, path: String): String? {
        return copyFile(File(filePath), path)?.absolutePath
    }

    @JvmStatic
    fun copyFile(file: File, path: String): File? {
        // FileOutputStream truncates an existing file, so a file of the same name in path is
        // overwritten.
        val newFile = File(path, file.name)

        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(file)
            fos = FileOutputStream(newFile)
            val inChannel: FileChannel = fis.channel
            val outChannel: FileChannel = fos.channel
            val size = inChannel.size()
            // Copies the input's size bytes into the output channel starting at output position 0.
            outChannel.transferFrom(inChannel, 0, size)
        } catch (e: Exception) {
            // Any failure, such as a missing source or an unwritable directory, yields null
            // instead of an exception.
            return null
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip the
            // other.
            try {
                fis?.close()
            } catch (e: Exception) {
            }
            try {
                fos?.close()
            } catch (e: Exception) {
            }
        }

        return newFile
    }

    /**
     * On KITKAT and later, existence means the target can be opened for reading through
     * ContentResolver, which handles content and file Uris. Only FileNotFoundException maps to
     * false; other exceptions propagate.
     */
    fun isExists(context: Context, filePath: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            var aFD: AssetFileDescriptor? = null
            try {
                // A plain path has no scheme and is opened as a file uri.
                val uri = Uri.parse(filePath).let { if (it.scheme == null) Uri.fromFile(File(filePath)) else it }
                aFD = context.contentResolver.openAssetFileDescriptor(uri, "r")
                true
            } catch (e: FileNotFoundException) {
                false
            } finally {
                try {
                    aFD?.close()
                } catch (e: Exception) {
                }
            }
        } else {
            // Before KITKAT only plain paths work; a content Uri string has no file behind it, so
            // this returns false.
            File(filePath).exists()
        }
    }

    /**
     * Passes the intent's flags so that the grants delivered with the intent can be persisted.
     */
    @JvmStatic
    fun getFileRealPath(context: Context, intent: Intent?): String? {
        if (intent == null || intent.data == null) return null
        return getFileRealPath(context, intent.data!!, intent.flags)
    }

    /**
     * The result depends on the platform. On R and later without all-files access it is null,
     * after the permission is persisted. On Q with scoped storage it is the Uri string itself.
     * Otherwise it is a filesystem path, or null when none can be found.
     */
    @JvmStatic
    @JvmOverloads
    fun getFileRealPath(context: Context, uri: Uri, flags: Int = 0): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // Masking keeps only the read and write grant bits. For example, READ |
            // FLAG_ACTIVITY_NEW_TASK becomes READ, and the default flags of 0 persist nothing.
            context.contentResolver.takePersistableUriPermission(uri, flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
            return null
        }

        // Applies only to exactly API 29; the Uri is handed back as a string because no path is
        // resolved there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            context.contentResolver.takePersistableUriPermission(uri, flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
            return uri.toString()
        }

        if ("file".equals(uri.scheme, true)) {
            return uri.path
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !"content".equals(uri.scheme, true)) {
            return null
        }

        // DocumentProvider
        val docId = try {
            // getDocumentId rejects tree Uris, so tree Uris fall back to the tree document id,
            // which exists only from LOLLIPOP.
            DocumentsContract.getDocumentId(uri)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return null
            }
            DocumentsContract.getTreeDocumentId(uri)
        }
        // A document id has the form "type:rest"; "primary:DCIM/x.jpg" splits into ["primary",
        // "DCIM/x.jpg"].
        val ids = docId.split(":").toTypedArray()

        // A "raw" document id from the downloads provider carries the file path itself
        if (ids[0] == "raw" && isDownloadsDocument(uri)) {
            // For example, "raw:/storage/emulated/0/Download/a.pdf" yields
            // "/storage/emulated/0/Download/a.pdf".
            return ids[1]
        }

        when {
            // "primary" maps to the external root, "home" maps to the public Documents directory,
            // and any other prefix is treated as a volume name such as "1234-5678".
            isExternalStorageDocument(uri) -> {
                return when {
                    "primary".equals(ids[0], true) -> {
                        Environment.getExternalStorageDirectory().toString() + "/" + ids[1]
                    }
                    "home".equals(ids[0], true) -> {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + ids[1]
                    }
                    else -> {
                        // With a name, getStoragePath returns the matching mount path, e.g.
                        // "/storage/1234-5678", to which the relative part is appended.
                        getStoragePath(context, ids[0])[0] + "/" + ids[1]
                    }
                }
            }

            isDownloadsDocument(uri) -> {
                val contentUris = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads",
                    "content://downloads/all_downloads"
                )
                // A downloads id can be "msf:1234" or just "1234". In the second case ids[1]
                // throws, and the whole docId is parsed instead, giving 1234. Ids that are not
                // numeric return null.
                val id = try {
                    ids[1].toLong()
                } catch (e: Exception) {
                    try {
                        docId.toLong()
                    } catch (e: Exception) {
                        return null
                    }
                }
                // The three download tables are queried in order, and the first non-empty _data
                // value wins.
                for (cUri in contentUris) {
                    val contentUri = Uri.parse(cUri)
                    val path = getDataColumn(context, ContentUris.withAppendedId(contentUri, id))
                    if (!path.isNullOrEmpty()) {
                        return path
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(id.toString())
                    // On Q and later the MediaStore Downloads collection is also searched by _id.
                    // Below Q a miss falls through to the generic query at the end.
                    return getDataColumn(context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, selection, selectionArgs)
                }
            }

            isMediaDocument(uri) -> {
                var contentUri: Uri? = null
                // "image:42" selects the Images collection with _id = 42. Unknown types and
                // "document" below Q leave contentUri null and fall through to the generic query.
                when (ids[0]) {
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "document" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    }
                }
                if (contentUri != null) {
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(ids[1]))
                }
            }

            isGooglePhotosUri(uri) -> {
                // For this authority the last path segment is returned as the path.
                return uri.lastPathSegment
            }

            isHuaWeiUri(uri) -> {
                val path = uri.path
                // A path such as "/root/storage/emulated/0/a.txt" becomes
                // "/storage/emulated/0/a.txt"; other paths fall through to the generic query.
                if (path?.startsWith("/root") == true) {
                    val re = Regex("/root")
                    return re.replace(path, "")
                }
            }
        }

        // Reached by content Uris that matched no branch above, or that matched one without
        // returning.
        return getDataColumn(context, uri)
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is HuaWei hidisk file provider.
     */
    private fun isHuaWeiUri(uri: Uri): Boolean {
        return "com.huawei.hidisk.fileprovider" == uri.authority
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    @JvmStatic
    @JvmOverloads
    fun getDataColumn(context: Context, uri: Uri, selection: String? = null, selectionArgs: Array<String>? = null): String? {
        var cursor: Cursor? = null
        // The _data column holds an absolute file path where the provider fills it in.
        val column = MediaStore.Files.FileColumns.DATA
        val projection = arrayOf(column)
        // Every query failure, such as a security error or an unknown Uri, is swallowed, and the
        // method returns null.
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                if (index > -1) {
                    return cursor.getString(index)
                }
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return null
    }

    @JvmStatic
    @JvmOverloads
    fun getStoragePath(context: Context, name: String? = null): List<String> {
        val mMountPathList = ArrayList<String>()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From M on, the hidden static Environment.sCurrentUser is read through
                // ReflectUtils, and its getExternalDirs supplies one directory per volume.
                val sCurrentUser = ReflectUtils.getFieldValue(Environment::class.java, "sCurrentUser")!!
                val getExternalDirs = ReflectUtils.getMethod(sCurrentUser, "getExternalDirs")
                val externalStorages = getExternalDirs.invoke(sCurrentUser) as Array<File>
                for (storage in externalStorages) {
                    if (name.isNullOrEmpty()) {
                        mMountPathList.add(storage.absolutePath)
                    } else if (name == storage.name) {
                        mMountPathList.add(storage.absolutePath)
                        break
                    }
                }
            } else {
                // Before M, the volume list and each volume's path come from hidden StorageManager
                // and StorageVolume methods called by reflection.
                val mStorageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val getVolumeList = ReflectUtils.getMethod(StorageManager::class.java, "getVolumeList")
                val results = getVolumeList.invoke(mStorageManager) as Array<StorageVolume>
                if (results.isEmpty()) return mMountPathList
                val cls = Class.forName("android.os.storage.StorageVolume")
                val getPath = ReflectUtils.getMethod(cls, "getPath")
                for (result in results) {
                    val mountPath = getPath.invoke(result) as String
                    if (name.isNullOrEmpty()) {
                        mMountPathList.add(mountPath)
                    } else {
                        // "/storage/1234-5678" gives the mount name "1234-5678"; a path without
                        // '/' is skipped.
                        val index = mountPath.lastIndexOf("/")
                        if (index < 0) continue
                        val mountName = mountPath.substring(index + 1)
                        if (name == mountName) {
                            mMountPathList.add(mountPath)
                            break
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }
        return mMountPathList
    }

    @JvmStatic
    fun getExternalName(context: Context): List<String> {
        val mMountPathList = ArrayList<String>()
        // Below R the list stays empty; on R and later it holds MediaStore volume names, which can
        // be passed as volumeName to createFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val externalVolumeNames = MediaStore.getExternalVolumeNames(context)
            for (name in externalVolumeNames) {
                mMountPathList.add(name)
            }
        }
        return mMountPathList
    }

    @JvmStatic
    @JvmOverloads
    fun getExternalFilesDirs(context: Context, type: String? = null): Array<File?>? {
        // From KITKAT on there is one entry per storage volume, and an entry can be null for a
        // volume that is unavailable. Earlier releases give a single-element array, or null when
        // storage is not mounted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            context.getExternalFilesDirs(type)
        } else {
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED || context.getExternalFilesDir(type) == null) return null
            context.getExternalFilesDir(type)?.let { arrayOf(it) }
        }
    }

    @JvmStatic
    fun getExternalCacheDirs(context: Context): Array<File?>? {
        // Follows the same rules as getExternalFilesDirs, using the app's external cache
        // directories.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            context.externalCacheDirs
        } else {
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED || context.externalCacheDir == null) return null
            context.externalCacheDir?.let { arrayOf(it) }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun fileToUri(context: Context, file: File, authority: String = "${context.packageName}.FileProvider"): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Line terminators are dropped, so "a\nb" becomes "ab". A read error ends reading silently
     * with the text read so far, and closing the BufferedReader also closes isr.
     */
    @JvmStatic
    fun readText(isr: InputStreamReader): String {
        //用于包装InputStreamReader,提高处理性能。因为BufferedReader有缓冲的，而InputStreamReader没有。
        val reader = BufferedReader(isr)
        val sb = StringBuilder()
        var line: String?// 用来保存每行读取的内容
        try {
            line = reader.readLine()        //读取第一行
            while (line != null) { // 如果 line 为空说明读完了
                sb.append(line)            // 将读到的内容添加到 buffer 中
                line = reader.readLine()        //读取下一行
            }
        } catch (e: Exception) {
        } finally {
            try {
                reader.close()
            } catch (e: Exception) {
            }
        }
        return sb.toString()
    }

    /**
     * 获取指定文件或文件夹的总大小
     *
     * @param file 文件或文件夹
     * @return 返回字节
     */
    @JvmStatic
    fun getAllFileSize(file: File): Long {
        // Sums regular file sizes recursively and does not count the directories' own entries. An
        // unreadable directory, where listFiles returns null, counts as 0.
        var size: Long = 0
        if (file.isDirectory) {
            val fileList = file.listFiles()
            if (fileList != null && fileList.isNotEmpty()) {
                for (childFile in fileList) {
                    size += getAllFileSize(childFile)
                }
            }
        } else {
            size = getSingleFileSize(file)
        }
        return size
    }

    /**
     * 取得文件大小
     *
     * @param file 需要判断大小的文件
     * @return 返回字节
     */
    @JvmStatic
    fun getSingleFileSize(file: File): Long {
        var size: Long = 0
        // A missing path or a non-regular file counts as 0 bytes.
        if (file.exists() && file.isFile) {
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(file)
                // The size is read from the open channel; any error leaves size at 0.
                size = fis.channel.size()
            } catch (e: Exception) {
            } finally {
                try {
                    fis?.close()
                } catch (e: Exception) {
                }
            }
        }
        return size
    }

    /**
     * 格式化单位 -- 带单位
     * @param size 文件字节大小 单位:Byte
     * @param pattern 格式化类型 例如:"0.00" 保留2位小数
     * @param roundingMode 取整方式
     */
    @JvmStatic
    @JvmOverloads
    fun formatFileSize(size: Long, pattern: String = "0.00", roundingMode: RoundingMode = RoundingMode.UP): String {
        // Units step by 1024. With the default UP rounding, 1025 bytes is 1.0009765625 KB, shown
        // as "1.01KB". The default-locale symbols can make the decimal separator a comma.
        val decimalFormat = DecimalFormat(pattern)
        decimalFormat.roundingMode = roundingMode
        return when {
            // Zero and negative sizes both print as zero bytes, e.g. "0.00B".
            size <= 0 -> decimalFormat.format(0.0) + "B"
            size < 1024 -> decimalFormat.format(size.toDouble()) + "B"
            size < 1048576 -> decimalFormat.format(size.toDouble() / 1024) + "KB"
            size < 1073741824 -> decimalFormat.format(size.toDouble() / 1048576) + "MB"
            else -> decimalFormat.format(size.toDouble() / 1073741824) + "GB"
        }
    }

    /**
     * 格式化单位 -- 不带单位
     * @param size 文件字节大小 单位:Byte
     * @param sizeType [0:B]、[1:KB]、[2:MB]、[3:GB]
     * @param pattern 格式化类型 例如:"0.00" 保留2位小数
     * @param roundingMode 取整方式
     */
    @JvmStatic
    @JvmOverloads
    fun formatFileSize(size: Long, sizeType: Int, pattern: String = "0.00", roundingMode: RoundingMode = RoundingMode.UP): Double {
        val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
        decimalFormat.roundingMode = roundingMode

        // Any sizeType other than 0, 1 or 2 is treated as GB.
        return when (sizeType) {
            0 -> {
                decimalFormat.format(size.toDouble()).toDouble()
            }
            1 -> {
                decimalFormat.format(size.toDouble() / 1024).toDouble()
            }
            2 -> {
                decimalFormat.format(size.toDouble() / 1048576).toDouble()
            }
            else -> {
                decimalFormat.format(size.toDouble() / 1073741824).toDouble()
            }
        }
    }

    /**
     * 递归删除文件
     * @param file 文件
     */
    @JvmStatic
    fun deleteFile(file: File) {
        // Children are deleted first because File.delete does not remove a non-empty directory.
        // Failures are ignored, and nothing reports whether the deletion succeeded.
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    deleteFile(f)
                }
            }
        }
        try {
            file.delete()
        } catch (e: Exception) {
        }
    }
}
