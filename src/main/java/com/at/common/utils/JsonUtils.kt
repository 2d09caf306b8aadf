package com.at.common.utils

import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

/**
 * Moshi 工具类
 */
object JsonUtils {
    /**
     * 采用安全懒汉式单例模式获取 Moshi 对象
     * 单例设计可以防止多线程重复创建 Moshi 对象
     */
    @JvmStatic
    private val sInstance : Moshi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // One Moshi is built on first use and shared, so adapters it caches are reused across
        // calls.
        Moshi.Builder().build()
    }

    /**
     * public 修饰的可以在 Java 中直接调用，但因为是在单例对象中，需用 @JvmStatic 注解
     * 否则需要这样 JsonUtils.INSTANCE.getInstance()
     */
    @JvmStatic
    fun getInstance() : Moshi = sInstance

    /**
     * 把对象解析成 json 字符串
     */
    @JvmStatic
    inline fun <reified T> toJson(`object` : T) : String {
        // T::class.java erases generic arguments, so a List<Foo> here gets a raw List adapter;
        // pass a ParameterizedType to the Type overload for those.
        return getInstance().adapter<T>(T::class.java).toJson(`object`)
    }

    /**
     * @param json 要解析的 json 数据
     * @return 返回泛型对象
     * @throws IOException
     */
    @Throws(IOException::class)
    @JvmStatic
    inline fun <reified T> fromJson(json : String) : T? {
        val obj : T?
        val adapter = getInstance().adapter<T>(T::class.java)
        // Moshi returns null for a JSON literal null and throws on malformed input instead of
        // returning null.
        obj = adapter.fromJson(json)
        return obj
    }

    @Throws(IOException::class)
    fun <T>fromJson(clazz: Class<T>, json: String): T? {
        return getInstance().adapter(clazz).fromJson(json)
    }

    //对于那些嵌套层次特别深的，我们无法直接通过<T>解析。
    //Moshi 支持通过 ParameterizedType 解析
    @Throws(IOException::class)
    fun <T>fromJson(type: Type, json: String): T? {
        // The adapter is looked up by the Type passed in, so nested generics such as Map<String,
        // List<Foo>> keep their element types.
        return getInstance().adapter<T>(type).fromJson(json)
    }
}
