/*
 * Extends the app's own class loader at runtime by reflecting into its pathList object and
 * replacing its dexElements array. loadAndReplaceDex asks loadDex to build elements for a list of
 * dex files through the framework factory method for the running API level, then appends them
 * after the existing elements. hotfix instead builds a DexClassLoader for each classes*.dex file
 * in a directory, takes that loader's elements and puts them ahead of the original ones, so
 * lookups reach patch classes first. Both swap in the merged array with a single field set.
 */
package com.altemex.utils.hotfix

import android.content.Context
import android.os.Build
import com.altemex.utils.ReflectUtils
import dalvik.system.DexClassLoader
import java.io.File
import java.io.IOException

/**
 * dex 热修复工具类
 */
object DexUtils {

    /**
     * 加载 dex 并反射修改 PathClassLoader 的 dexElements
     */
    @JvmStatic
    fun loadAndReplaceDex(context: Context, dexFiles: MutableList<File>, optimizedDirectory: File) {
        // The merged array keeps the original elements at the front and the new ones after them,
        // so a class already in the original dex files is still found there first; with 3 original
        // and 2 new elements, indexes 0 to 2 are original and 3 to 4 are new.
        val classLoader = context.classLoader
        //拿到classLoader的类
        val pathListClass = classLoader.javaClass
        //拿到pathList的对象
        val hookPathListValue = ReflectUtils.getFieldValue(pathListClass, "pathList", classLoader)!!
        //从PathList的对象中，拿到原本dex数组的属性
        val sourcePathListField = ReflectUtils.getField(hookPathListValue, "dexElements")
        //从 PathList对象中拿到的 数组，原始 dex的数组  queryPathList.dexElements
        val sourceDexElements: Array<*> = sourcePathListField.get(hookPathListValue) as Array<*>
        //得到分包的数组
        val subDexElements = loadDex(classLoader, hookPathListValue, dexFiles, optimizedDirectory)
        //总数组 = 原始的数组 + 分包数组
        val allDexElements = java.lang.reflect.Array.newInstance(sourceDexElements.javaClass.componentType!!, subDexElements.size + sourceDexElements.size) as Array<Any>
        //执行数组拷贝
        //拷贝 原本的dex数组
        System.arraycopy(sourceDexElements, 0, allDexElements, 0, sourceDexElements.size)
        //拷贝 分包的 dex数组
        System.arraycopy(subDexElements, 0, allDexElements, sourceDexElements.size, subDexElements.size)
        //给queryPathList.setDexElements
        sourcePathListField.set(hookPathListValue, allDexElements)
    }


    /**
     * 找到要修复的dex，加载进来，然后插入到 pathList中
     *
     * @param context 上下文
     * @param fixFileDir 热修复目录
     */
    @JvmStatic
    fun hotfix(context: Context, fixFileDir: File) {
        // Returns without change when the directory is missing, unreadable (listFiles gives null)
        // or empty.
        if (!fixFileDir.exists()) return
        val listFiles = fixFileDir.listFiles() ?: return
        if (listFiles.isEmpty()) return
        //打出来的dex包
        val files = fixFileDir.listFiles()!!.filter {
            // Only regular files named like classes*.dex are taken, such as classes.dex or
            // classes2.dex; folders such as optimizedDirectory are skipped.
            it.isFile && it.name.startsWith("classes") && it.name.endsWith(".dex")
        }.toMutableList()
        if (files.isEmpty()) return
        val classLoader = context.classLoader
        val pathListClass = classLoader.javaClass
        //拿到 pathList属性
        val pathListField = ReflectUtils.getField(pathListClass, "pathList")
        //拿到 pathList 的值
        val pathList = pathListField.get(classLoader)!!
        //拿到 dexElements
        val elementsField = ReflectUtils.getField(pathList, "dexElements")
        //拿到 dexElements 值，这是原本的element数组
        val sourceElements: Array<Any> = elementsField.get(pathList) as Array<Any>
        //补丁dex的element
        val fixElements = mutableListOf<Any>()
        //dex优化后的输出目录
        val fixDexPath = File(fixFileDir, "optimizedDirectory")
        // Optimized output for the patch loaders goes into a child folder of the fix directory,
        // which is created on first use.
        if (!fixDexPath.exists()) {
            fixDexPath.mkdir()
        }
        // Each patch file gets its own DexClassLoader with the app loader as parent; the Field
        // objects found on the app loader are reused to read the new loader's pathList and
        // dexElements.
        for (dexFile in files) {
            // 加载热修复的dex
            // 1.dex的全路径 2. dex解压释放的目录 3. Library库目录 4. 父ClassLoader
            val fixDexClassLoader = DexClassLoader(dexFile.absolutePath, fixDexPath.absolutePath, null, classLoader)
            // 把补丁的element取出来
            val fixElement = pathListField.get(fixDexClassLoader)!!
            val dexElement = elementsField.get(fixElement) as Array<Any>
            // Elements are collected in file listing order, so with several patch files the one
            // listed first is searched first.
            fixElements.addAll(dexElement.toMutableList())
        }
        // 创建新的数组 定义一个合并后的数组
        val dexElements: Array<Any> = fixElements.toTypedArray()
        // 补丁的element排在原有element的前面
        // 合并两个数组
        val newElements = java.lang.reflect.Array.newInstance(
            sourceElements.javaClass.componentType!!,
            dexElements.size + sourceElements.size
        ) as Array<Any>

        //拷贝新数组
        val fixElementsSize = dexElements.size
        val allSize = newElements.size
        // Fills the result by index: positions below fixElementsSize take patch elements, and the
        // rest take original ones shifted by that count; with 2 patch and 5 original elements,
        // index 4 reads sourceElements[2].
        for (i in 0 until allSize) {
            if (i < fixElementsSize) {
                java.lang.reflect.Array.set(newElements, i, java.lang.reflect.Array.get(dexElements, i))
            } else {
                java.lang.reflect.Array.set(newElements, i, java.lang.reflect.Array.get(sourceElements, i - fixElementsSize))
            }
        }
        //重新赋值给 pathList的 dexElements属性
        elementsField.set(pathList, newElements)
    }


    /**
     * 调用Android提供的makeDexElements/makePathElements()方法加载dex
     *
     * @param classLoader 类加载器
     * @param pathList DexPathList 对象
     * @param dexFiles dex文件
     * @param optimizedDirectory 优化目录
     *
     * @return dexElements
     */
    @JvmStatic
    fun loadDex(classLoader: ClassLoader, pathList: Any, dexFiles: MutableList<File>, optimizedDirectory: File): Array<Any> {
        // Picks the framework's element factory by SDK level, since its name and parameters differ
        // across releases. API 23 uses makePathElements with a suppressed-exception list, API 19
        // to 22 use makeDexElements with that list, below 19 there is no list, and 24 and up also
        // pass the class loader. The method is found on the pathList object and invoked with a
        // null receiver, which works because it is static.
        return when {
            // API 28 and up and API 24 to 27 make the same call.
            Build.VERSION.SDK_INT >= 28 -> {
                ReflectUtils.getMethod(
                    pathList, "makeDexElements",
                    MutableList::class.java, File::class.java,
                    MutableList::class.java, ClassLoader::class.java
                ).invoke(null, dexFiles, optimizedDirectory, ArrayList<IOException>(), classLoader) as Array<Any>
            }
            Build.VERSION.SDK_INT >= 24 -> {
                ReflectUtils.getMethod(
                    pathList, "makeDexElements",
                    MutableList::class.java, File::class.java,
                    MutableList::class.java, ClassLoader::class.java
                ).invoke(null, dexFiles, optimizedDirectory, ArrayList<IOException>(), classLoader) as Array<Any>
            }
            Build.VERSION.SDK_INT >= 23 -> {
                ReflectUtils.getMethod(
                    pathList, "makePathElements",
                    MutableList::class.java, File::class.java,
                    MutableList::class.java
                ).invoke(null, dexFiles, optimizedDirectory, ArrayList<IOException>()) as Array<Any>
            }
            Build.VERSION.SDK_INT >= 19 -> {
                ReflectUtils.getMethod(
                    pathList, "makeDexElements",
                    MutableList::class.java, File::class.java,
                    MutableList::class.java
                ).invoke(null, dexFiles, optimizedDirectory, ArrayList<IOException>()) as Array<Any>
            }
            else -> {
                ReflectUtils.getMethod(
                    pathList, "makeDexElements",
                    MutableList::class.java, File::class.java
                ).invoke(null, dexFiles, optimizedDirectory) as Array<Any>
            }
        }
    }
}
