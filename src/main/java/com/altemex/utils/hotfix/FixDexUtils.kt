/*
 * Scans a fixed directory path and creates a DexClassLoader for each file whose name starts with
 * classes or ends with .dex, with the app's class loader as parent; a missing or unreadable
 * directory is treated as empty.
 */
package com.altemex.utils.hotfix

import android.content.Context
import dalvik.system.DexClassLoader
import java.io.File

/**
 * Fix Dex 插件化工具类
 */
object FixDexUtils {


    //已经加载过的dex
    private val sLoadedDex = mutableSetOf<File>()

    fun loadDex(context: Context) {
        val externalDexDir = "放dex文件的目录"   //自己设定一个目录 私有目录
        //目录不存在或无法读取时按空数组处理
        val fileArray = File(externalDexDir).listFiles() ?: arrayOf()
        for (file in fileArray) {
            if (file.name.startsWith("classes") || file.name.endsWith(".dex")) {
                DexClassLoader(
                    file.absolutePath,//dex文件的完整路径
                    "缓存路径",//dex优化后的输出目录
                    null,
                    context.classLoader
                )
            }
        }

    }
}
