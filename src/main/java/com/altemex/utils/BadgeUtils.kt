/*
 * Pushes an unread-count badge for the app's launcher icon by choosing a manufacturer-specific
 * mechanism. setBadge reads Build.MANUFACTURER, resolves the component of the app's own launch
 * activity and passes the context, component and count to one private helper; no state is kept
 * between calls. The helpers put the count, mostly together with the package and class names, into
 * an Intent, a Bundle for ContentResolver.call, ContentValues for ContentResolver.insert, or, for
 * Xiaomi, a notification changed by reflection. Only setBadge is callable from outside.
 */
package com.altemex.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat

class BadgeUtils {
    /**
     * SHOW_MESSAGE is true only for a positive count, and the count travels as a string, so 3 is
     * sent as "3" with SHOW_MESSAGE true and 0 as "0" with false.
     */
    private fun setBadgeOfSony(context: Context, componentName: ComponentName, count: Int) {
        context.sendBroadcast(Intent("com.sonyericsson.home.action.UPDATE_BADGE").apply {
            putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", componentName.packageName)
            putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", componentName.className)
            putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", count.toString())
            putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0)
        })
    }

    companion object {
        /**
         * num is handed unchanged to the chosen helper; among the helpers called here, only the
         * Oppo one rewrites it, turning 0 into -1.
         */
        fun setBadge(context: Context, num: Int) {
            val manufacturer = Build.MANUFACTURER
            val packageManager = context.packageManager
            // Throws NullPointerException when the package has no launch intent, so the app needs
            // a launcher activity before badges can be set.
            val launcherIntent = packageManager.getLaunchIntentForPackage(context.packageName)!!
            val componentName = launcherIntent.component!!
            // Manufacturer names are compared ignoring case, so "Xiaomi" and "XIAOMI" both match;
            // any manufacturer not listed falls through to setBadgeOfDefault.
            when {
                manufacturer.equals("HUAWEI", true) -> setBadgeOfHuaWei(context, componentName, num)
                manufacturer.equals("xiaomi", true) -> setBadgeOfXiaoMi(context, num)
                manufacturer.equals("oppo", true) -> setBadgeOfOppo(context, componentName, num)
                manufacturer.equals("vivo", true) -> setBadgeOfVivo(context, componentName, num)
                manufacturer.equals("samsung", true) -> setBadgeOfSAMSUNG(context, componentName, num)
                manufacturer.equals("HTC", true) -> setBadgeOfHtc(context, componentName, num)
                else -> setBadgeOfDefault(context, componentName, num)
            }
        }

        /**
         * The Bundle keys package, class and badgenumber carry the component and count to the
         * provider method change_badge; any exception from the call is printed and swallowed, so
         * setBadge returns normally.
         */
        private fun setBadgeOfHuaWei(context: Context, componentName: ComponentName, count: Int) {
            try {
                val bundle = Bundle()
                bundle.putString("package", componentName.packageName)
                bundle.putString("class", componentName.className)
                bundle.putInt("badgenumber", count)
                context.contentResolver.call(
                    Uri.parse("content://com.huawei.android.launcher.settings/ba" + " " +
                        "dge/"), "change_badge", null, bundle
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Resolves the default home activity only to borrow its icon resource for the
         * notification's small icon, then sets the message count on the notification's
         * extraNotification object through ReflectUtils and posts it.
         */
        private fun setBadgeOfXiaoMi(context: Context, count: Int) {
            val launcherIntent = Intent("android.intent.action.MAIN").apply {
                addCategory(Intent.CATEGORY_HOME)
            }
            val resolveInfo =
                context.packageManager.resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = NotificationCompat.Builder(context, "").apply {
                setContentTitle("")
                setContentText("")
                // This dereference sits outside the try block, so if no home activity resolves,
                // the NullPointerException escapes to setBadge's caller.
                setSmallIcon(resolveInfo!!.iconResource)
            }.build()
            try {
                val field = ReflectUtils.getFieldValue(
                    Notification::class.java, "extraNotification", notification
                )!!
                val method = ReflectUtils.getMethod(
                    field.javaClass, "setMessageCount", Int::class.java
                )
                // The count must be set before notify so the posted notification carries it; any
                // exception in this block is swallowed, and if it happens before notify nothing is
                // posted.
                method.invoke(field, count)
                // Posting under id 0 replaces this app's previous notification with id 0 rather
                // than adding another.
                notificationManager.notify(0, notification)
            } catch (_: Exception) {
            }
        }

        /**
         * Variant for a notification built by the caller: it returns silently when
         * extraNotification is null and does not post the notification itself.
         */
        private fun setBadgeOfXiaoMi(
            notification: Notification, count: Int
        ) {
            try {
                val fieldValue = ReflectUtils.getFieldValue(
                    notification::class.java, "extraNotification", notification
                ) ?: return
                val method = ReflectUtils.getMethod(
                    fieldValue.javaClass, "setMessageCount", Int::class.java
                )
                ReflectUtils.invoke(method, count)
            } catch (_: Exception) {
            }
        }

        private fun setBadgeOfSAMSUNG(context: Context, componentName: ComponentName, count: Int) {
            context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", componentName.packageName)
                putExtra("badge_count_class_name", componentName.className)
            })
        }

        /**
         * Same payload as the Samsung broadcast, under this launcher's own action and extra keys.
         */
        private fun setBadgeOfVivo(context: Context, componentName: ComponentName, count: Int) {
            context.sendBroadcast(
                Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM").apply {
                    putExtra("packageName", componentName.packageName)
                    putExtra("className", componentName.className)
                    putExtra("notificationNum", count)
                })
        }

        /**
         * The component goes in its short flattened form, where a class inside its own package is
         * written with a leading dot.
         */
        private fun setBadgeOfHtc(context: Context, componentName: ComponentName, count: Int) {
            Intent("com.htc.launcher.action.SET_NOTIFICATION").apply {
                putExtra(
                    "com.htc.launcher.extra.COMPONENT", componentName.flattenToShortString()
                )
                putExtra("count", count)
            }
            Intent("com.htc.launcher.action.UPDATE_SHORTCUT").apply {
                putExtra("packagename", componentName.packageName)
                putExtra("count", count)
            }
        }

        private fun setBadgeOfZTE(context: Context, componentName: ComponentName, count: Int) {
            // ContentResolver.call exists only from API 11, so below that level the method does
            // nothing; the component is sent in full flattened form, package/class.
            if (Build.VERSION.SDK_INT >= 11) {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", count)
                bundle.putString("app_badge_component_name", componentName.flattenToString())
                context.contentResolver.call(
                    Uri.parse("content://com.android.launcher3.cornermark.unreadbadge"),
                    "setAppUnreadCount", null, bundle
                )
            }
        }

        /**
         * Only the count goes into the bundle; no package or class name is sent to this provider.
         */
        private fun setBadgeOfZuk(context: Context, count: Int) {
            context.contentResolver.call(
                Uri.parse("content://com.android.badge/badge"),
                "setAppBadgeCount", null, Bundle().apply { putInt("app_badge_count", count) }
            )
        }

        private fun setBadgeOfOppo(context: Context, componentName: ComponentName, count: Int) {
            // A zero count is sent as -1
            var num = count
            // Only exactly 0 is rewritten: 5 stays 5, 0 becomes -1, and the same value goes into
            // both number and upgradeNumber.
            if (num == 0) {
                num = -1
            }
            Intent("com.oppo.unsettledevent").apply {
                putExtra("pakeageName", componentName.packageName)
                putExtra("number", num)
                putExtra("upgradeNumber", num)
            }
        }

        private fun setBadgeOfNova(context: Context, componentName: ComponentName, count: Int) {
            // Inserts one row whose tag is the package name and full class name joined by a slash,
            // plus the count.
            context.contentResolver.insert(
                Uri.parse("content://com.teslacoilsw.notifier/unread_count"),
                ContentValues().apply {
                    put(
                        "tag", ("${componentName.packageName}/${componentName.className}")
                    )
                    put("count", count)
                })
        }

        private fun setBadgeOfLG(context: Context, componentName: ComponentName, count: Int) {
            Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", componentName.packageName)
                putExtra("badge_count_class_name", componentName.className)
            }
        }

        private fun setBadgeOfAdw(context: Context, componentName: ComponentName, count: Int) {
            Intent("org.adw.launcher.counter.SEND").apply {
                putExtra("COUNT", count)
                putExtra("PNAME", componentName.packageName)
                putExtra("CNAME", componentName.className)
            }
        }

        private fun setBadgeOfApex(context: Context, componentName: ComponentName, count: Int) {
            Intent("com.anddoes.launcher.COUNTER_CHANGED").apply {
                putExtra("count", count)
                putExtra("package", componentName.packageName)
                putExtra("class", componentName.className)
            }
        }

        private fun setBadgeOfAsus(context: Context, componentName: ComponentName, count: Int) {
            Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", componentName.packageName)
                putExtra("badge_count_class_name", componentName.className)
                // Same extras as the LG branch plus badge_vip_count, which is always 0.
                putExtra("badge_vip_count", 0)
            }
        }

        private fun setBadgeOfEverythingMe(
            context: Context, componentName: ComponentName, count: Int
        ) {
            // Inserts a row with package, activity name and count as separate columns rather than
            // a combined tag.
            context.contentResolver.insert(
                Uri.parse("content://me.everything.badger/apps"),
                ContentValues().apply {
                    put("package_name", componentName.packageName)
                    put("activity_name", componentName.className)
                    put("count", count)
                })
        }

        /**
         * Fallback for unmatched manufacturers; sends the generic BADGE_COUNT_UPDATE broadcast.
         */
        private fun setBadgeOfDefault(context: Context, componentName: ComponentName, count: Int) {
            // Action and extra keys are identical to setBadgeOfSAMSUNG; only the manufacturer
            // match selecting each differs.
            context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", componentName.packageName)
                putExtra("badge_count_class_name", componentName.className)
            })
        }
    }
}
