/*
 * Tracks whether any of the app's processes is in the foreground. init binds the singleton to the
 * Application, and each process then observes its own ProcessLifecycleOwner and broadcasts a
 * foreground or background action within the app's package. Only the main process registers the
 * counting receiver, and that receiver calls onForeground or onBackground here. Those calls notify
 * listeners under the same lock that guards adding and removing them, so only the main process's
 * receiver drives these callbacks.
 */
package com.altemex.process.monitor

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleInitializer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.altemex.process.monitor.ProcessMonitorReceiver.Companion.ACTION_BACKGROUND
import com.altemex.process.monitor.ProcessMonitorReceiver.Companion.ACTION_FOREGROUND
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * 进程状态监听器，可实时获取进程前、后台状态。
 *
 * 通常可以通过 [get] 获取到实例，获取完成后可使用 [addAppStatusListener] 添加监听，
 * 通过 [removeAppStatusListener] 移除监听。
 * 完成注册后，可通过 [ProcessMonitorListener.onForeground] 或者 [ProcessMonitorListener.onBackground]
 * 获取到进程的前后台状态。
 *
 * @property mApplication [Application]
 * @property mProcessMonitorListeners 存放 [ProcessMonitorListener]
 */
class ProcessMonitor private constructor() {

    /**
     * 绑定的 [Application]
     */
    private lateinit var mApplication: Application

    /**
     * 存放 [ProcessMonitorListener]
     */
    private val mProcessMonitorListeners = arrayListOf<ProcessMonitorListener>()

    /**
     * 绑定 [Application]
     *
     * @param application [Application]
     */
    private fun attach(application: Application) {
        // Set first because registerReceiver and sendReceiver both read it; each further init call
        // registers another receiver and another observer.
        mApplication = application

        // 初始化获取生命周期
        if (!isMainProcess(application)) {
            // 非主进程，手动初始化生命周期
            LifecycleInitializer.init(application)
        } else {
            // 主进程，注册广播
            registerReceiver()
        }

        // 注册生命周期监听
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(object : DefaultLifecycleObserver {
                // ProcessLifecycleOwner reports per process, so each process that comes to the
                // foreground sends its own foreground broadcast.
                override fun onStart(owner: LifecycleOwner) {
                    // 在前台
                    sendReceiver(false)
                }

                override fun onStop(owner: LifecycleOwner) {
                    // 在后台
                    sendReceiver(true)
                }
            })
    }

    /**
     * 注册广播接收者
     */
    private fun registerReceiver() {
        val intentFilter = IntentFilter(ACTION_FOREGROUND).apply {
            addAction(ACTION_BACKGROUND)
        }
        // The exported flag exists from Android 13 (TIRAMISU), and an app that targets Android 14
        // must give it; the broadcasts come only from this app's own processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mApplication.registerReceiver(ProcessMonitorReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mApplication.registerReceiver(
                ProcessMonitorReceiver(),
                intentFilter
            )
        }
    }

    /**
     * 校验当前的进程是不是主进程
     *
     * @return 是主进程则为 true，反之为 false
     */
    private fun isMainProcess(context: Context): Boolean {
        // 主进程：App 包名 A，主进程名为 A
        // 次进程：App 包名 A，次进程名 A:X
        // 根据进程特点（进程名 == 包名）校验主进程。
        val packageName = getPackageName(context)
        // A null process name never equals the package name, so a failed lookup makes this process
        // count as non-main.
        val processName = getCurrentProcessName(context)
        return packageName == processName
    }

    /**
     * 获取 Application 包名
     */
    private fun getPackageName(context: Context, path: String? = null): String {
        // Callers here pass no path, so the result is the context's package name; with a path, the
        // name is read from the archive at that path.
        return if (path.isNullOrEmpty()) {
            context.packageName
        } else {
            val packageManager = context.packageManager
            packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)!!.packageName
        }
    }

    /**
     * 获取当前进程名
     */
    private fun getCurrentProcessName(context: Context): String? {
        var currentProcessName: String? = null
        // Three lookups run in order: Application.getProcessName from API 28, then the
        // ActivityThread reflection, then a pid scan of running processes. The first two return
        // only a non-empty name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcessName = Application.getProcessName()
            if (!currentProcessName.isNullOrEmpty()) return currentProcessName
        }
        // 通过反射 ActivityThread.currentProcessName 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // The method is static, hence invoke(null); a missing method, a failed cast or any
                // other exception is swallowed and the pid scan runs.
                currentProcessName = getMethod(Class.forName("android.app.ActivityThread")).invoke(null) as String
                if (currentProcessName.isNotEmpty()) return currentProcessName
            } catch (ignored: Exception) {
            }
        }
        // 根据 pid 获取 ActivityManager，遍历其中的RunningApp，根据 pid 返回进程名
        val pid: Int = android.os.Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in activityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        // Reached when no running process matches the pid; the value is then null or the empty
        // name from the first lookup.
        return currentProcessName
    }

    /**
     * 获取指定的 Method
     *
     * 会在类以及父类中寻找 currentProcessName 的 Method
     *
     * @return [Method]，找不到时抛出 [NoSuchMethodException]
     */
    private fun getMethod(
        clazz: Class<*>,
        vararg parameterTypes: Class<*>
    ): Method {
        // getDeclaredMethod sees only methods declared on one class, so the loop climbs
        // superclasses until one declares it or the chain ends at null.
        var currentClass: Class<*>? = clazz
        while (currentClass != null) {
            try {
                return currentClass.getDeclaredMethod("currentProcessName", *parameterTypes).apply {
                    if (!isAccessible) {
                        isAccessible = true
                    }
                }
            } catch (e: NoSuchMethodException) {
                currentClass = currentClass.superclass
            }
        }
        throw NoSuchMethodException("Method currentProcessName with parameters $parameterTypes not found in $clazz")
    }

    /**
     * 发送广播通知
     *
     * @param isBackground true：切换到后台；false：在前台
     */
    private fun sendReceiver(isBackground: Boolean) {
        val intent = Intent(if (isBackground) ACTION_BACKGROUND else ACTION_FOREGROUND).apply {
            // Limits delivery to receivers in this app's package, which matches the non-exported
            // receiver registered in the main process.
            setPackage(mApplication.packageName)
        }
        mApplication.sendBroadcast(intent)
    }

    /**
     * 添加进程状态监听器
     *
     * @param listener [ProcessMonitorListener]
     */
    @Synchronized
    fun addAppStatusListener(listener: ProcessMonitorListener) {
        // Duplicates are detected with equals, so a listener added twice is still called only once
        // per event.
        if (!mProcessMonitorListeners.contains(listener)) {
            mProcessMonitorListeners.add(listener)
        }
    }

    /**
     * 移除进程状态监听器
     *
     * @param listener [ProcessMonitorListener]
     */
    @Synchronized
    fun removeAppStatusListener(listener: ProcessMonitorListener) {
        // Removing an absent listener is a no-op.
        mProcessMonitorListeners.remove(listener)
    }

    /**
     * 切换到前台回调
     */
    @Synchronized
    internal fun onForeground() {
        // Holds this instance's lock for the whole loop, so add and remove calls from other
        // threads wait until every listener has returned.
        mProcessMonitorListeners.forEach { listener ->
            listener.onForeground()
        }
    }

    /**
     * 切换到后台回调
     */
    @Synchronized
    internal fun onBackground() {
        mProcessMonitorListeners.forEach { listener ->
            listener.onBackground()
        }
    }

    companion object {
        @JvmStatic
        fun init(application: Application) {
            // The singleton is created eagerly, so get() returns the same instance before and
            // after init, but events flow only once init has attached it.
            sInstance.attach(application)
        }

        @JvmStatic
        fun get(): ProcessMonitor = sInstance

        @JvmStatic
        private val sInstance = ProcessMonitor()
    }

}
