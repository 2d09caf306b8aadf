/*
 * Builds and launches a share intent aimed at one named activity, and lists the activities that
 * can handle a send action. share picks the action and MIME type from the image list and adds
 * subject and text extras only when they are non-empty. It then sets the component from
 * packageName and clazzName. getResolveInfo can supply these names through each ResolveInfo's
 * activity info.
 */
package com.altemex.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

object ShareUtils {

    @JvmStatic
    @JvmOverloads
    fun share(context: Context, packageName: String, clazzName: String,
              title: String? = null, content: String? = null, images: ArrayList<Uri>? = null) {
        val intent = Intent()
        if (!images.isNullOrEmpty()) {
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.type = "image/*"
            // For example, a list of 3 Uris keeps ACTION_SEND_MULTIPLE, while a list of 1 switches
            // back to ACTION_SEND.
            if (images.size == 1) {
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, images[0])
            } else {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
            }
        } else {
            // A null or empty image list falls back to plain-text sharing.
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
        }

        // 分享标题
        if (!title.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        }

        // 分享内容
        if (!content.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, content)
        }

        // An explicit component skips the chooser; if no such activity exists, startActivity
        // throws ActivityNotFoundException.
        intent.component = ComponentName(packageName, clazzName)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun getResolveInfo(context: Context, action: String = Intent.ACTION_SEND, type: String = "*/*"): MutableList<ResolveInfo> {
        val sendIntent = Intent(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            setType(type)
        }
        return context.packageManager.queryIntentActivities(sendIntent, 0)
    }
}
