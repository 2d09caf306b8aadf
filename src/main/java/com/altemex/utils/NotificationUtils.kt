/*
 * Wraps the Android notification services: it reports whether the app may post notifications,
 * registers channels and channel groups on Android 8.0 and later, and builds and posts
 * notifications through NotificationCompat. Each method fetches the system NotificationManager
 * itself, and the object keeps no state of its own. On Android 8.0 and later, createChannel must
 * run for a channel id before showNotification posts to that id, or the system does not show the
 * notification.
 */
package com.altemex.utils

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * 常用通知创建类
 *
 */
@Suppress("unused")
object NotificationUtils {

    //Notification.VISIBILITY_SECRET -1 不显示在锁屏
    //Notification.VISIBILITY_PRIVATE 0 显示在锁屏，以自定义的形式,隐藏消息内容
    //Notification.VISIBILITY_PUBLIC 1 所有内容都在锁屏可见
    @IntDef(VISIBILITY_SECRET, VISIBILITY_PRIVATE, VISIBILITY_PUBLIC)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Visibility

    /**
     * These values equal the platform's Notification visibility constants, so createChannel hands
     * them to the channel unchanged.
     */
    const val VISIBILITY_SECRET = -1
    const val VISIBILITY_PRIVATE = 0
    const val VISIBILITY_PUBLIC = 1

    //NotificationManager.IMPORTANCE_UNSPECIFIED -1000
    //NotificationManager.IMPORTANCE_NONE 0  禁用该通道中的所有通知并且永远不要在状态栏中显示它
    //NotificationManager.IMPORTANCE_MIN 1  只会在通知面板底部显示，不会有声音且禁止桌面通知
    //NotificationManager.IMPORTANCE_LOW 2  可以在通知面板和状态栏中随处显示，但是不会发出声音。
    //NotificationManager.IMPORTANCE_DEFAULT 3  在通知面板和状态栏中随处显示并发出声音
    //NotificationManager.IMPORTANCE_HIGH 4  在通知面板和状态栏中随处显示，发出声音
    //NotificationManager.IMPORTANCE_MAX 5 在通知面板和状态栏中随处显示，发出声音而且悬浮显示看到。
    @IntDef(
        IMPORTANCE_UNSPECIFIED,
        IMPORTANCE_NONE,
        IMPORTANCE_MIN,
        IMPORTANCE_LOW,
        IMPORTANCE_DEFAULT,
        IMPORTANCE_HIGH,
        IMPORTANCE_MAX
    )
    /**
     * With SOURCE retention the check exists only for lint and the compiler, so at runtime any Int
     * is still accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Importance

    /**
     * These equal the NotificationManager importance constants and go straight into the
     * NotificationChannel constructor without mapping.
     */
    const val IMPORTANCE_UNSPECIFIED = -1000
    const val IMPORTANCE_NONE = 0
    const val IMPORTANCE_MIN = 1
    const val IMPORTANCE_LOW = 2
    const val IMPORTANCE_DEFAULT = 3
    const val IMPORTANCE_HIGH = 4
    const val IMPORTANCE_MAX = 5

    /**
     * Return whether the notification is enabled.
     *
     * @param context 上下文
     * @return 是否获取了通知权限
     */
    @JvmStatic
    fun isNotificationsEnabled(context: Context): Boolean {
        // This is the app-wide switch the user controls. It does not say whether a single channel
        // is blocked.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 创建一个信道，等同于创建一个通知的分类
     * 只针对8.0以上的通知分类
     *
     * @param context            上下文
     * @param id                 渠道id
     * @param name               渠道名字
     * @param importance         该渠道中创建的通知的重要程度
     * @param showBadge          将此通道的通知显示为桌面图标是否显示角标
     * @param bypassDnd          该渠道发出的通知是否可以通过'请勿打扰'
     * @param lights             该渠道在通知到来时是否显示灯光
     * @param vibration          该渠道中的通知是否会产生振动
     * @param vibrationPattern   振动模式
     * @param argb               给定渠道中的通知应闪烁的颜色
     * @param lockscreenVisibility 锁屏下信息显示策略
     */
    @JvmStatic
    fun createChannel(
        context: Context,
        @NotNull id: String,
        @NotNull name: String,
        @Importance importance: Int,
        showBadge: Boolean = false,
        bypassDnd: Boolean = false,
        lights: Boolean = false,
        vibration: Boolean = false,
        vibrationPattern: LongArray? = null,
        @ColorInt argb: Int? = null,
        @Visibility lockscreenVisibility: Int = VISIBILITY_PUBLIC
    ) {
        // Channels exist only from API 26. Below it the whole call does nothing and reports
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A missing service ends the call silently instead of throwing.
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                ?: return

            // Importance can only be given here, at construction.
            val channel = NotificationChannel(id, name, importance)
            channel.setShowBadge(showBadge)
            channel.setBypassDnd(bypassDnd)
            channel.enableLights(lights)
            channel.enableVibration(vibration)
            // Null and empty patterns are both skipped, so the channel keeps the system default
            // pattern.
            if (vibrationPattern != null && vibrationPattern.isNotEmpty()) {
                channel.vibrationPattern = vibrationPattern
            }
            // When argb is null the system default light color stays in place. A value such as
            // 0xFFFF0000.toInt() gives red.
            if (argb != null) {
                channel.lightColor = argb
            }
            // Defaults to VISIBILITY_PUBLIC, so the full content shows on the lock screen unless
            // the caller says otherwise.
            channel.lockscreenVisibility = lockscreenVisibility
            // If a channel with this id already exists, settings the user has changed are kept
            // rather than overwritten.
            nm.createNotificationChannel(channel)
        }
    }

    /**
     * 创建通知分组，将相似的渠道放到一种组
     *
     * @param context   上下文
     * @param id        组id
     * @param name      组名
     */
    @JvmStatic
    fun createGroup(context: Context, @NotNull id: String, @NotNull name: String) {
        // Channel groups also need API 26, so on older devices this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A missing service ends the call silently instead of throwing.
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                ?: return
            nm.createNotificationChannelGroup(NotificationChannelGroup(id, name))
        }
    }

    /**
     * 发送通知
     *
     * @param context      上下文
     * @param id           通知id
     * @param channelId    通知渠道id
     * @param smallIcon    通知的小图标
     * @param title        通知标题
     * @param content      通知内容
     * @param time         通知的发送时间
     * @param showTime     是否显示通知发送时间
     * @param largeIcon    通知大图标
     * @param groupId      通知的分组id
     * @param intent       跳转意图
     * @param fullIntent   全屏意图
     * @param highPriority 是否为高优先级中断意图
     */
    @JvmStatic
    @JvmOverloads
    fun showNotification(
        context: Context,
        id: Int,
        @NotNull channelId: String,
        @DrawableRes smallIcon: Int,
        @NotNull title: String,
        @NotNull content: String,
        time: Long,
        showTime: Boolean = true,
        largeIcon: Bitmap? = null,
        @Nullable groupId: String? = null,
        intent: PendingIntent? = null,
        fullIntent: PendingIntent? = null,
        highPriority: Boolean = true
    ) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            ?: return

        // On devices below API 26 the builder ignores channelId.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setWhen(time)
            .setShowWhen(showTime)


        // Each optional part below is applied only when the caller gives it, so the builder's
        // defaults stay in place otherwise.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }

        // This bundles notifications in the shade. It is separate from the channel groups made by
        // createGroup.
        if (groupId != null) {
            builder.setGroup(groupId)
        }

        if (intent != null) {
            builder.setContentIntent(intent)
        }

        // highPriority is read only here, so it has no effect when fullIntent is null.
        if (fullIntent != null) {
            builder.setFullScreenIntent(fullIntent, highPriority)
        }

        // Posting again with the same id replaces the notification already shown under that id.
        nm.notify(id, builder.build())
    }
}
