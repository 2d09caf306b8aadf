/*
 * Language choice, looked up by ordinal or by exact constant name.
 */
package com.at.video.novel.util

/**
 * 语言
 */
enum class Language {

    simplified, //简体

    traditional; //繁体


    companion object {

        fun get(index: Int): Language {
            return Language.values()[index]
        }

        fun fromString(name: String?): Language {
            // A null name throws here.
            return valueOf(name!!)
        }
    }

}
