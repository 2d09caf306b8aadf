/*
 * Kotlin extensions and Java-friendly wrappers around the bar utilities, plus a Glide image
 * loader. Activity versions pass their window directly, while Dialog versions do nothing when the
 * dialog has no window.
 */
package com.at.common

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.altemex.utils.BarUtils
import com.bumptech.glide.Glide

fun Activity.setLightStatusBar(isLight: Boolean) = BarUtils.setLightStatusBar(window, isLight)

fun Dialog.setLightStatusBar(isLight: Boolean) {
    window?.let { BarUtils.setLightStatusBar(it, isLight) }
}

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static signature taking an Activity and a Boolean.
 */
@JvmName("setLightStatusBarOf")
fun setLightStatusBar(activity: Activity, isLight: Boolean) = activity.setLightStatusBar(isLight)

fun Activity.immersiveStatusBar() = BarUtils.immersiveStatusBar(window)

fun Dialog.immersiveStatusBar() {
    window?.let { BarUtils.immersiveStatusBar(it) }
}

@JvmName("immersiveStatusBarOf")
fun immersiveStatusBar(activity: Activity) = activity.immersiveStatusBar()

fun Activity.showAndHideBar(isShow: Boolean) = BarUtils.showAndHideBar(window, isShow)

fun Dialog.showAndHideBar(isShow: Boolean) {
    window?.let { BarUtils.showAndHideBar(it, isShow) }
}

@JvmName("showAndHideBarOf")
fun showAndHideBar(activity: Activity, isShow: Boolean) = activity.showAndHideBar(isShow)

/**
 * What ImageView.load shows: the image (url, file, resource id, ...) and what stands in while it
 * loads or when it fails, as a resource or a drawable.
 */
class ImageConfig(
    val url: Any?,
    @DrawableRes val placeholder: Int = 0,
    @DrawableRes val error: Int = 0,
    val placeholderDrawable: Drawable? = null,
    val errorDrawable: Drawable? = null,
)

/**
 * A drawable placeholder or error image wins over the resource id; the id is passed only when the
 * matching drawable is null.
 */
fun ImageView.load(config: ImageConfig) {
    var request = Glide.with(this).load(config.url)
    request = config.placeholderDrawable?.let { request.placeholder(it) } ?: request.placeholder(config.placeholder)
    request = config.errorDrawable?.let { request.error(it) } ?: request.error(config.error)
    request.into(this)
}
