package com.altemex.router.api.launcher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.api.exception.InitException
import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.facade.callback.InterceptorCallback
import com.altemex.router.api.facade.callback.NavigationCallback
import com.altemex.router.api.facade.template.IInterceptor
import com.altemex.router.api.facade.template.IProvider
import com.altemex.router.api.facade.template.IRouteTable
import com.altemex.router.api.facade.template.ISyringe
import java.util.ServiceLoader

/**
 * Opens activities, fragments and providers by path. Every module lists its routes in an
 * IRouteTable and its interceptors as IInterceptor, both found through META-INF/services by init.
 */
class Router private constructor() {

    companion object {
        // Callers write both Router.instance and Router.getInstance().
        @JvmField
        val instance = Router()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun init(application: Application) {
            instance.context = application
            instance.providers.clear()
            ServiceLoader.load(IRouteTable::class.java).forEach { table ->
                table.routes().forEach { instance.routes[it.path] = it }
            }
            instance.interceptors = ServiceLoader.load(IInterceptor::class.java).onEach { it.init(application) }.toList()
        }
    }

    private var context: Context? = null
    private val routes = HashMap<String, RouterMeta>()
    private var interceptors = listOf<IInterceptor>()
    private val providers = HashMap<Class<*>, IProvider>()

    /**
     * The group is the first segment of the path.
     */
    fun build(path: String) = Postcard(path, path.substring(1).substringBefore('/'))

    /**
     * Runs the target's `$$Router$$Autowired` class; a target without one has nothing to inject.
     */
    fun inject(target: Any) {
        val syringe = try {
            Class.forName(target.javaClass.name + "\$\$Router\$\$Autowired")
        } catch (e: ClassNotFoundException) {
            return
        }
        (syringe.getConstructor().newInstance() as ISyringe).inject(target)
    }

    /**
     * The provider whose class is or implements the given type, or null when none is registered.
     */
    fun <T> navigation(service: Class<T>): T? {
        val meta = routes.values.firstOrNull {
            it.type == RouterMeta.Type.PROVIDER && service.isAssignableFrom(it.destination)
        } ?: return null
        return service.cast(build(meta.path).navigation())
    }

    fun navigation(context: Context?, postcard: Postcard, requestCode: Int, callback: NavigationCallback?): Any? =
        navigation(context, null, postcard, requestCode, callback)

    fun navigation(fragment: Fragment, postcard: Postcard, requestCode: Int, callback: NavigationCallback?): Any? =
        navigation(fragment.context, fragment, postcard, requestCode, callback)

    /**
     * Activity routes pass the interceptors first (unless the postcard took the green channel) and
     * return null; fragments and providers arrive at once and are returned.
     */
    private fun navigation(
        context: Context?, fragment: Fragment?, postcard: Postcard, requestCode: Int, callback: NavigationCallback?
    ): Any? {
        val ctx = context ?: this.context ?: throw InitException("Router.init(application) was not called")
        postcard.setContext(ctx)
        val meta = routes[postcard.path]
        if (meta == null) {
            callback?.onLost(postcard)
            return null
        }
        postcard.type = meta.type
        postcard.destination = meta.destination
        postcard.extra = meta.extra
        callback?.onFound(postcard)
        if (meta.type != RouterMeta.Type.ACTIVITY || postcard.isGreenChannel()) {
            return arrive(ctx, fragment, postcard, requestCode, callback)
        }
        object : InterceptorCallback {
            var index = 0

            override fun onContinue(postcard: Postcard) {
                if (index < interceptors.size) interceptors[index++].process(postcard, this)
                else arrive(ctx, fragment, postcard, requestCode, callback)
            }

            override fun onInterrupt(exception: Throwable?) {
                callback?.onInterrupt(postcard)
            }
        }.onContinue(postcard)
        return null
    }

    private fun arrive(
        ctx: Context, fragment: Fragment?, postcard: Postcard, requestCode: Int, callback: NavigationCallback?
    ): Any? = when (postcard.type!!) {
        RouterMeta.Type.ACTIVITY -> {
            val intent = Intent(ctx, postcard.destination).putExtras(postcard.getExtras())
            if (postcard.getFlags() != 0) intent.flags = postcard.getFlags()
            // Without an activity (application context, OkHttp threads) the activity needs a task.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            postcard.getAction()?.let { intent.action = it }
            val start = Runnable {
                val options = postcard.getOptionsBundle()
                when {
                    requestCode >= 0 && fragment != null -> fragment.startActivityForResult(intent, requestCode, options)
                    requestCode >= 0 && ctx is Activity -> ctx.startActivityForResult(intent, requestCode, options)
                    else -> ctx.startActivity(intent, options)
                }
                if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && ctx is Activity) {
                    ctx.overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim())
                }
                callback?.onArrival(postcard)
            }
            if (Looper.myLooper() == Looper.getMainLooper()) start.run() else Handler(Looper.getMainLooper()).post(start)
            null
        }
        RouterMeta.Type.FRAGMENT -> (postcard.destination.getConstructor().newInstance() as Fragment).also {
            it.arguments = postcard.getExtras()
        }
        RouterMeta.Type.PROVIDER -> providers.getOrPut(postcard.destination) {
            (postcard.destination.getConstructor().newInstance() as IProvider).also { it.init(ctx.applicationContext) }
        }.also { postcard.setProvider(it) }
    }
}
