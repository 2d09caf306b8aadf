/*
 * Holds app-wide style state read from cached JSON config, plus small lookups that map style type
 * codes to resources, colors and counts. initGlobalConst parses the cached "global" entry and
 * copies its fields into the mutable properties below. getGlobalSearchIcon and changeLoadMore read
 * those properties, so they reflect the config only after that call. Other style objects are
 * parsed on demand through JsonUtils or getStyleBean.
 */
package com.video.module_widget.utils

import android.content.res.ColorStateList
import android.graphics.Color
import com.at.common.global.CacheHelper
import com.altemex.utils.AppInstance
import com.video.module_widget.R
import com.video.module_widget.entity.Change
import com.video.module_widget.entity.Footer
import com.video.module_widget.entity.Global
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.widget.LodeMoreView
import org.json.JSONObject

object StyleUtils {
    fun getDpByDimen(resId: Int) =
        AppInstance.getApplication().resources.getDimensionPixelSize(resId)

    fun getHomeContentStyle(homeStyle: HomeStyle, key: String) =
        JsonUtils.getHomeContentStyle(homeStyle, key)

    fun getHomePageStyle(key: String) = JsonUtils.getHomePageStyle(key)
    /**
     * JSONObject throws if the cached string is not JSON or has no "background" key, and nothing
     * here catches it.
     */
    fun getPageBackground(key: String) =
        JSONObject(CacheHelper.getInstance().getString(key, "")).get("background").toString()


    /**
     * Reified T lets the class be handed to the moshi adapter, and any exception while reading or
     * parsing yields null.
     */
    inline fun <reified T> getStyleBean(key: String): T? {
        return try {
            val content = CacheHelper.getInstance().getString(key, "")
            val bean = JsonUtils.moshi.adapter(T::class.java).fromJson(content)
            bean
        } catch (e: Exception) {
            null
        }
    }


    var tagStyle = 1
    var tagEnable = false

    var primaryColor = Color.WHITE
    var primaryStr = ""
    val primaryColor_2: String
        get() = primaryStr

    var loadIcon = 1

    var footer: Footer? = null

    var searchIcon = 1
    fun getGlobalSearchIcon(): Int {
        return when (searchIcon) {
            1 -> R.drawable.vector_drawable_icon_search1
            2 -> R.drawable.vector_drawable_icon_search2
            3 -> R.drawable.vector_drawable_icon_search3
            else -> {
                R.drawable.vector_drawable_icon_search3
            }
        }
    }

    var change: Change? = null

    var homeMenuEnable = false
    /**
     * If parsing fails or gives null, every property keeps its previous value, so the defaults
     * above remain until a valid config is cached.
     */
    fun initGlobalConst() {
        val bean = try {
            val content = CacheHelper.getInstance().getString("global", "")
            JsonUtils.moshi.adapter(Global::class.java).fromJson(content)
        } catch (e: java.lang.Exception) {
            null
        }

        if (bean != null) {
            tagStyle = bean.tag.style
            tagEnable = bean.tag.enable
            primaryStr = bean.primaryColor
            // The raw string is also kept in primaryStr for callers that need it unparsed through
            // primaryColor_2.
            primaryColor = bean.primaryColor.toArgb()
            loadIcon = bean.loadIcon
            footer = bean.footer
            searchIcon = bean.searchIcon
            change = bean.change
            homeMenuEnable = bean.homeEntryMenuEnable
        }
    }


    /**
     * ColorStateList returns the color of the first state set a view matches. A checked, enabled
     * view therefore gets selectedColor, and an enabled, unchecked one gets defaultColor.
     */
    fun createColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            selectedColor,
            defaultColor
        )
        return ColorStateList(states, colors)
    }

    fun changeLoadMore(footerView: LodeMoreView) {
        // Without a footer config, only the load icon is changed: loadIcon 1 picks the first
        // drawable and any other value picks the second.
        footer?.apply {
            footerView.setTextColor(color.toArgb())
            footerView.setTextNoData(text)
        }
        footerView.changeLoadIcon(
            if (loadIcon == 1) R.drawable.vector_drawable_load_more_1 else R.drawable
                .vector_drawable_load_more_2
        )
    }



    fun getCategoryColor(index: Int): List<String> {
        val colorScheme = listOf(
            listOf("#DCE0F0", "#B9C2E7"), //梦幻紫
            listOf("#D8E9E6", "#AABFBA"), //青灰蓝
            listOf("#E5CCBB", "#C7A894"),
            listOf("#B1CAE5", "#B1CAE5"),
            listOf("#F7DBD6", "#F7DBD6"),
            listOf("#BDDFF1", "#91C2D3"), // 冰川蓝
            listOf("#CED3E0", "#AFB6C4"),
            listOf("#DBDBDB", "#A0A0A0"), //灰
        )
        // An index of -1 selects the last pair in the list.
        if (index == -1) return colorScheme[colorScheme.size - 1]
        return colorScheme[index]
    }

    fun getGridCountByType(type: Int): Int {
        return when (type) {
            0 -> 10
            1 -> 8
            2 -> 12
            else -> 10
        }
    }


    fun getSpanCount(type: Int): Int {
        return when (type) {
            0 -> 4
            1 -> 5
            2 -> 4
            3 -> 3
            4 -> 2
            else -> 4
        }
    }

}
