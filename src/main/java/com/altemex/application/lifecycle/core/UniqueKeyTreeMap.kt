package com.altemex.application.lifecycle.core

import com.altemex.application.lifecycle.exception.RepeatException
import java.util.TreeMap

/**
 * 按 key 升序排列的 [TreeMap]，同一个 key 不允许放入两次
 *
 * @param format 重复时的异常信息，%s 为重复的 key
 */
class UniqueKeyTreeMap<V>(private val format: String) : TreeMap<Int, V>() {

    override fun put(key: Int, value: V): V? {
        if (containsKey(key)) {
            throw RepeatException(String.format(format, key))
        }
        return super.put(key, value)
    }
}
