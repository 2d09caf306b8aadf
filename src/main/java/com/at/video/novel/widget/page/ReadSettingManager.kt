/*
 * Reads and writes each reader setting directly in one private preference file on every access, so
 * nothing is cached in memory and writes are saved asynchronously through apply(). A single
 * instance, created lazily, is shared through getInstance.
 */
package com.at.video.novel.widget.page

import android.content.Context
import com.altemex.utils.AppInstance
import com.altemex.utils.DensityUtils
import com.at.video.novel.widget.page.model.PageMode
import com.at.video.novel.widget.page.model.PageStyle

/**
 * The reader's settings, kept in shared preferences so that they outlive the reader.
 */
class ReadSettingManager private constructor() {
    /**
     * Looked up on every access; Android returns the same SharedPreferences object for a given
     * file name.
     */
    private val sp get() = AppInstance.getApplication().getSharedPreferences("novel_read_setting", Context.MODE_PRIVATE)

    /** Off by default: one dialog style has no "system" button, and the bar sets the brightness only when this is off. */
    var isBrightnessAuto: Boolean
        get() = sp.getBoolean("auto_brightness", false)
        set(value) = sp.edit().putBoolean("auto_brightness", value).apply()

    /**
     * 40 until another level is stored.
     */
    var brightness: Int
        get() = sp.getInt("brightness", 40)
        set(value) = sp.edit().putInt("brightness", value).apply()

    var isNightMode: Boolean
        get() = sp.getBoolean("night_mode", false)
        set(value) = sp.edit().putBoolean("night_mode", value).apply()

    /** In pixels; 14 sp by default. */
    var textSize: Int
        get() = sp.getInt("text_size", DensityUtils.sp2px(AppInstance.getApplication(), 14f))
        set(value) = sp.edit().putInt("text_size", value).apply()

    var isDefaultTextSize: Boolean
        get() = sp.getBoolean("default_text_size", true)
        set(value) = sp.edit().putBoolean("default_text_size", value).apply()

    /**
     * Stored as an ordinal, so reordering the enum changes what the saved values mean.
     */
    var pageMode: PageMode
        get() = PageMode.values()[sp.getInt("page_mode", PageMode.COVER.ordinal)]
        set(value) = sp.edit().putInt("page_mode", value.ordinal).apply()

    var pageStyle: PageStyle
        get() = PageStyle.values()[sp.getInt("page_style", PageStyle.BG_0.ordinal)]
        set(value) = sp.edit().putInt("page_style", value.ordinal).apply()

    companion object {
        // lazy creates the instance on first use and, by default, synchronizes that creation.
        private val sInstance by lazy { ReadSettingManager() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
