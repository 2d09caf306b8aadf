/*
 * Sets a field declared directly on the given class by reflection, making it accessible first. A
 * null obj targets a static field, and lookup or access failures are thrown to the caller.
 */
package com.altemex.network.utils

import kotlin.jvm.Throws
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object Utils {

    /**
     * 通过反射为类的字段设置值，类的字段可以是任意类型
     *
     * @param clazz 类的 [Class]
     * @param fieldName 类的字段名
     * @param obj 类的实例
     * @param value 需要给字段设置的值
     */
    @JvmStatic
    @JvmOverloads
    @Throws(
        NoSuchFieldException::class,
        SecurityException::class,
        IllegalArgumentException::class,
        IllegalAccessException::class
    )
    fun setField(clazz: Class<*>, fieldName: String, obj: Any? = null, value: Any? = null) {
        clazz.getDeclaredField(fieldName).apply {
            if (!isAccessible) {
                isAccessible = true
            }
            set(obj, value)
        }
    }

}
