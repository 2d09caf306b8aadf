package com.altemex.utils

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

@Suppress("unused")
object ReflectUtils {


    /**
     * 获取构造方法
     *
     * @param clazz           构造方法对应的类
     * @param parameterTypes  构造方法的参数类型
     * @return                构造方法的反射对象
     */
    @Throws(NoSuchMethodException::class)
    @JvmStatic
    fun constructor(clazz: Class<*>, vararg parameterTypes: Class<*>): Constructor<*> {
        // getDeclaredConstructor sees only this class's own constructors, of any visibility.
        // Parameter types must match exactly.
        val constructor = clazz.getDeclaredConstructor(*parameterTypes)
        // Enabling access lets private constructors be called.
        if (!constructor.isAccessible) {
            constructor.isAccessible = true
        }
        return constructor
    }

    /**
     * 反射调用任意构造方法
     *
     * @param constructor 构造方法
     * @param args        参数
     * @return            构造方法生成的实例
     * @throws IllegalAccessException    反射调用异常
     * @throws InvocationTargetException 构造方法内部抛出异常
     * @throws InstantiationException    类实例化异常
     */
    @Throws(
        IllegalAccessException::class,
        InvocationTargetException::class,
        InstantiationException::class
    )
    @JvmStatic
    fun invokeConstructor(constructor: Constructor<*>, vararg args: Any?): Any {
        if (!constructor.isAccessible) {
            constructor.isAccessible = true
        }
        // An exception thrown inside the constructor arrives wrapped in InvocationTargetException.
        return constructor.newInstance(*args)
    }

    @JvmOverloads
    @JvmStatic
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun getFieldValue(clazz: Class<*>, fieldName: String, obj: Any? = null): Any? {
        val field: Field = getField(clazz, fieldName)
        // A null obj reads a static field. An instance field needs an instance.
        return field[obj]
    }

    /**
     * 根据字段名获取字段的反射对象，该方法会递归遍历父类
     *
     * @param obj       字段的反射对象所属于的类的实例
     * @param fieldName 字段名
     * @return 字段的反射对象
     * @throws NoSuchFieldException 没有找到字段则会抛出异常
     */
    @Throws(NoSuchFieldException::class)
    @JvmStatic
    fun getField(obj: Any, fieldName: String): Field {
        // This uses the runtime class, so fields of the actual subclass are found.
        return getField(obj.javaClass, fieldName)
    }

    /**
     * 根据字段名获取字段的反射对象，该方法会递归遍历父类直到找到字段
     *
     * @param clazz     字段的反射对象所属于的类对象
     * @param fieldName 字段名
     * @return 字段的反射对象
     * @throws java.lang.NoSuchFieldException 没有找到字段则会抛出异常
     */
    @Throws(NoSuchFieldException::class)
    @JvmStatic
    fun getField(clazz: Class<*>, fieldName: String): Field {
        // The search walks from clazz up to Object. The first declaration found wins, so a
        // subclass field hides a superclass field with the same name. Interfaces are not searched.
        var newClazz: Class<*>? = clazz
        var field: Field
        var superClass: Class<*>?
        while (newClazz != null) {
            try {
                field = newClazz.getDeclaredField(fieldName)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                return field
            } catch (e: NoSuchFieldException) {
                superClass = newClazz.superclass
                newClazz = superClass
            }
        }
        // This is reached only after the superclass chain ends in null.
        throw NoSuchFieldException("Field $fieldName not found in $clazz")
    }

    /**
     * 为实例字段赋值
     *
     * @param clazz     成员字段对应的类
     * @param obj       对应类的实例化对象
     * @param fieldName 字段名称
     * @param value     字段值
     * @throws NoSuchFieldException     反射获取字段异常
     * @throws IllegalAccessException   给字段赋值异常
     */
    @JvmOverloads
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    @JvmStatic
    fun setField(clazz: Class<*>, fieldName: String, obj: Any? = null, value: Any? = null) {
        // Only clazz itself is searched here, not its superclasses as in getField.
        val field = clazz.getDeclaredField(fieldName)
        if (!field.isAccessible) {
            field.isAccessible = true
        }
        // A null obj assigns a static field.
        field[obj] = value
    }

    /**
     * 根据方法名及参数获取方法的反射对象，该方法会递归遍历父类
     *
     * @param obj            方法的反射对象所属于的类的实例
     * @param methodName     方法名
     * @param parameterTypes 方法参数类型
     * @return 方法的反射对象
     * @throws java.lang.NoSuchMethodException 没有找到方法则会抛出异常
     */
    @Throws(NoSuchMethodException::class)
    @JvmStatic
    fun getMethod(obj: Any, methodName: String, vararg parameterTypes: Class<*>): Method {
        return getMethod(obj.javaClass, methodName, *parameterTypes)
    }

    /**
     * 根据方法名及参数获取方法的反射对象，该方法会递归遍历父类
     *
     * @param clazz          方法的反射对象所属于的类对象
     * @param methodName     方法名
     * @param parameterTypes 方法参数类型
     * @return 方法的反射对象
     * @throws java.lang.NoSuchMethodException 没有找方法则会抛出异常
     */
    @Throws(NoSuchMethodException::class)
    @JvmStatic
    fun getMethod(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>
    ): Method {
        var newClazz: Class<*>? = clazz
        var method: Method
        var superClass: Class<*>?
        while (newClazz != null) {
            try {
                // Parameter types must match exactly: a primitive int and Integer are different
                // signatures.
                method = newClazz.getDeclaredMethod(methodName, *parameterTypes)
                if (!method.isAccessible) {
                    method.isAccessible = true
                }
                return method
            } catch (e: NoSuchMethodException) {
                superClass = newClazz.superclass
                newClazz = superClass
            }
        }
        throw NoSuchMethodException("Method " + methodName + " with parameters " +
                        parameterTypes.toString() +
                        " not found in " +
                        clazz)
    }

    /**
     * 反射调用方法
     *
     * @param method 方法的反射对象
     * @param obj    方法的反射对象所属于的类的实例
     * @param args   要传递给方法的参数
     * @return 方法返回的对象
     * @throws IllegalAccessException    反射调用该方法异常
     * @throws InvocationTargetException 方法内部抛出异常
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    @JvmStatic
    operator fun invoke(method: Method, obj: Any? = null, vararg args: Any?): Any? {
        if (!method.isAccessible) {
            method.isAccessible = true
        }
        // Pass null obj for static methods. Exceptions thrown by the method arrive wrapped in
        // InvocationTargetException.
        return method.invoke(obj, *args)
    }

    /**
     * 从类数组中找到所需类
     *
     * @param types 类数组
     * @param clazz 类
     * @param <T>   类类型
     * @return 类
     * @throws ClassNotFoundException 在类数组中没找到类的异常
     */
    @Throws(ClassNotFoundException::class)
    @JvmStatic
    fun <T> getClass(types: Array<Type>, clazz: Class<*>): Class<T> {
        // The first entry in array order that is assignable to clazz is returned.
        for (type in types) {
            // Each element must be a plain Class, or the cast throws.
            val aClass = type as Class<*>
            if (clazz.isAssignableFrom(aClass)) {
                return aClass as Class<T>
            }
        }
        throw ClassNotFoundException("Could not find class")
    }
}
