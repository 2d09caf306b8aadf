/*
 * Turns JSON text into Kotlin objects with one shared Moshi instance. The text comes from the
 * caller, from CacheHelper by key, or from an asset file. Readers that use a cache key fetch the
 * string first, then build an adapter for the reified type and parse. getStyleBean and
 * getObjectByJson turn any exception into null, while the other readers let parse errors or a `!!`
 * on a null result reach the caller.
 */
package com.video.module_widget.utils

import android.content.Context
import com.at.common.global.CacheHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.video.module_widget.entity.Content
import com.video.module_widget.entity.HomeStyle
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object JsonUtils {

    val moshi: Moshi = Moshi.Builder().build()

    /**
     * typeOf<T>().javaType keeps generic arguments, unlike T::class.java in getStyleBean and
     * getObjectData, which erases them.
     */
    inline fun <reified T> mAdapter(): JsonAdapter<T> = moshi.adapter(typeOf<T>().javaType)

    /**
     * Parses json into T, generic arguments included (e.g. List<AdvertisingBean>).
     */
    @Throws(IOException::class)
    inline fun <reified T> fromJson(json: String): T? = mAdapter<T>().fromJson(json)

    /**
     * 按类型获取首页模块数据
     */
    fun getHomeContentStyle(homeStyle: HomeStyle?, key: String): Content? {
        var type: Content? = null
        // A null homeStyle or null content list gives null; only the first entry whose type
        // equals key is returned, and no match gives null.
        val content = (homeStyle?.content ?: return null).filter { style ->
            style?.type == key
        };
        if (content.isNotEmpty()) {
            type = content[0]
        }
        return type
    }

    /**
     * 加载首页的数据
     */
    fun getHomePageStyle(key: String): HomeStyle {
        // A missing key gives "", which is not valid JSON, so parsing throws here instead of
        // returning null.
        val homeStyleJson = CacheHelper.getInstance().getString(key, "")
        return moshi.adapter(HomeStyle::class.java).fromJson(homeStyleJson)!!
    }

    /**
     * Json 查找序列化
     */
    inline fun <reified T : Any> getStyleBean(key: String): T? {
        // Any failure, including the empty string from a missing key, is caught and becomes null.
        return try {
            val jsonData = CacheHelper.getInstance().getString(key, "")
            val adapter = moshi.adapter(T::class.java)
            adapter.fromJson(jsonData)
        } catch (e: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    inline fun <reified T : Any> getObjectData(jsonStr: String): T {
        val adapter = moshi.adapter(T::class.java)
        // A JSON null literal makes `!!` throw a NullPointerException instead of returning null.
        return adapter.fromJson(jsonStr)!!
    }

    /**
     * Json 查找序列化
     */
    inline fun <reified T : Any> getObjectByJson(key: String, subKey: String): T? {
        return try {
            val jsonData = CacheHelper.getInstance().getString(key, "")
            // getString throws JSONException when subKey is absent, and the catch below then
            // returns null.
            val jsonObject = JSONObject(jsonData)
            val subJson = jsonObject.getString(subKey)
            val adapter = moshi.adapter(T::class.java)
            adapter.fromJson(subJson)
        } catch (e: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    inline fun <reified T : Any> getListData(jsonObject: String): List<T>? {
        // Builds the List<T> type explicitly, since T::class.java alone would lose the element
        // type.
        val listMyData = Types.newParameterizedType(List::class.java, T::class.java)
        val adapter = moshi.adapter<List<T>>(listMyData)
        return adapter.fromJson(jsonObject)
    }

    @Throws(IOException::class)
    inline fun <reified T : Any> getAdvListData(key: String): List<T>? {
        // Unlike getStyleBean, nothing catches the parse failure that a missing key's empty string
        // causes.
        val jsonData = CacheHelper.getInstance().getString(key, "")
        val listMyData = Types.newParameterizedType(List::class.java, T::class.java)
        val adapter = moshi.adapter<List<T>>(listMyData)
        return adapter.fromJson(jsonData)
    }

    /**
     * 获取json文件
     */
    @Throws(JSONException::class)
    fun getDataFromAssetFile(context: Context, fileName: String?): JSONObject? {
        val assertsFile = getAssertsFile(context, fileName)
        val content = if (assertsFile != null) {
            String(assertsFile)
        } else null

        // A missing or empty file gives null, while malformed text makes the JSONObject
        // constructor throw JSONException.
        return if (!content.isNullOrEmpty()) {
            val jsonObject = JSONObject(content)
            jsonObject
        } else {
            null
        }
    }

    private fun getAssertsFile(context: Context, name: String?): ByteArray? {
        val assert = context.assets
        // A null name throws a NullPointerException, which neither catch handles.
        return try {
            //获取输入流
            val iStream: InputStream = assert.open(name!!)
            //创建字节数组
            var buf: ByteArray?
            //创建缓冲输入流
            var bis: BufferedInputStream? = null
            try {
                bis = BufferedInputStream(iStream)
                // The buffer is sized from available() and filled by a single read call.
                buf = ByteArray(bis.available())
                bis.read(buf)

                return buf
            } catch (e: IOException) {
                // A read failure gives null, while a failure to open the file is printed by the
                // outer catch.
                return null
            } finally {
                // Errors from close are ignored, so the value returned from try or catch stands.
                if (bis != null) {
                    try {
                        bis.close()
                    } catch (e1: Exception) {
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
