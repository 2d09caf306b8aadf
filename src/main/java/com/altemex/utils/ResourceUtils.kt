package com.altemex.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * 实用的资源获取类
 *
 */
object ResourceUtils {

    /**
     * 通过资源名称及类型返回资源id
     * @param context   上下文
     * @param name      资源名称
     * @param defType   资源类型
     * @return          资源id
     */
    @JvmStatic
    fun getResourceId(context: Context, name: String, defType: String): Int {
        // getIdentifier returns 0 when nothing matches, so 0 becomes an exception here instead of
        // an invalid id.
        val resourceId = context.resources.getIdentifier(name, defType, context.packageName)
        if (resourceId == 0) {
            throw Resources.NotFoundException("The resource id was not found")
        }
        return resourceId
    }

    /**
     * 获取系统当前系统国家码
     *
     * @param context 上下文
     * @return 返回国家码
     */
    @JvmStatic
    fun getString(context: Context, id: Int): String {
        val configuration = context.resources.configuration
        val locale: Locale =
            if (Build.VERSION.SDK_INT >= 24) configuration
                .locales.get(0) else configuration.locale
        return locale.country
    }

    /**
     * 根据指定属性 ID 检索 ColorStateList。
     *
     * @param context 活动的上下文
     * @param array 样式属性
     * @param index 要检索的值的 index.
     * @return ColorStateList for the attribute.
     */
    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
        if (array.hasValue(index)) {
            // Resource references go through AppCompatResources, which can inflate color state
            // lists that older platform versions cannot.
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = AppCompatResources.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        // The fallback covers inline values such as a literal color. It gives null when the
        // attribute is absent.
        return array.getColorStateList(index)
    }
}
