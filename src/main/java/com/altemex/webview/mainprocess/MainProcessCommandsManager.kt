/*
 * Runs commands sent from the web view in the main process. It is a singleton, built once by init,
 * and it is itself the IWebToMain binder. At construction it fills a name-to-command table from
 * ServiceLoader, then adds a built-in toast entry. handleWebAction looks up the name and passes
 * the params and callback to that command. As a ServiceConnection it also binds
 * OptimizationService and binds again whenever that link disconnects or dies.
 */
package com.altemex.webview.mainprocess

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.altemex.webview.ICallbackFromMainToWeb
import com.altemex.webview.IWebToMain
import com.altemex.webview.ToastCommand
import com.altemex.webview.command.Command
import com.altemex.webview.webviewprocess.OptimizationService
import java.util.LinkedHashMap
import java.util.Objects
import java.util.ServiceLoader

/**
 * # 指令管理器
 * 1. 注册Command指令
 * 2. 接收webview跨进程指令
 * 3. 处理Command的执行
 */
class MainProcessCommandsManager private constructor(private val context: Context) :
    IWebToMain.Stub(), ServiceConnection {

    private val mCommands: MutableMap<String, Command>

    init {
        //连接service
        initAidlConnect()
        // Insertion order follows ServiceLoader discovery order. The toast entry put after the
        // loop replaces any loaded command with that name.
        mCommands = LinkedHashMap()
        //自动加载所有通过SPI注解的命令,避免遗漏
        val loadedDriverCommands = ServiceLoader.load(Command::class.java)
        for (command in loadedDriverCommands) {
            // When two loaded commands share a name, the first one found stays registered.
            if (!mCommands.containsKey(command.name())) {
                mCommands[command.name()] = command
            }
        }
        //手动添加自己的全局命令
        mCommands["toast"] = ToastCommand()
    }

    private fun initAidlConnect() {
        val aidlIntent = Intent(context, OptimizationService::class.java)
        aidlIntent.action = context.packageName + ".OptimizationService"
        context.bindService(aidlIntent, this, Context.BIND_AUTO_CREATE)
    }

    /**
     * web更新,去执行命令
     */
    private fun executeCommand(command: String, params: Map<Any, Any>?, resultBack: ICallbackFromMainToWeb) {
        // An unknown name finds no entry, so the request is dropped and the callback is never
        // called.
        val webCommand = mCommands[command]
        webCommand?.exec(params, resultBack)
    }

    @Throws(RemoteException::class)
    override fun handleWebAction(command: String, params: Map<Any, Any>?, callback: ICallbackFromMainToWeb) {
        executeCommand(command, params, callback)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Binds again so the connection to OptimizationService is restored after it drops.
        initAidlConnect()
    }

    override fun onBindingDied(name: ComponentName?) {
        initAidlConnect()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

    companion object {
        @Volatile
        private var sInstance: MainProcessCommandsManager? = null
        fun init(context: Context) {
            // Double-checked locking on the volatile field creates at most one instance. It keeps
            // the application context, not the caller's context.
            if (sInstance == null) {
                synchronized(MainProcessCommandsManager::class.java) {
                    if (sInstance == null) {
                        sInstance = MainProcessCommandsManager(context.applicationContext)
                    }
                }
            }
        }

        val instance: MainProcessCommandsManager
            get() {
                // Throws NullPointerException if init has not run in this process.
                Objects.requireNonNull(sInstance, "")
                return sInstance!!
            }
    }
}
