/*
 * Holds a single navigation request: path and group from RouterMeta, an optional Uri, an extras
 * Bundle, and launch settings such as flags, timeout, animations, options bundle, action, tag and
 * provider. Every setter and with-method except setContext mutates this object and returns it, so
 * calls can be chained. A navigation overload then passes this same mutable instance to the Router
 * singleton, together with a request code and an optional callback.
 */
package com.altemex.router.api.facade

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.api.facade.callback.NavigationCallback
import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.IProvider
import com.altemex.router.api.launcher.Router
import java.io.Serializable
import java.util.ArrayList

class Postcard @JvmOverloads constructor(path: String? = null, group: String? = null, uri: Uri? = null, bundle: Bundle? = null): RouterMeta() {
    /**
     * Never null: init substitutes an empty Bundle, and with() only accepts a non-null one.
     */
    private var mBundle: Bundle

    /**
     * Starts at 300 from init and changes only through setTimeout.
     */
    private var timeout: Long
    private var tag: Any? = null
    private var optionsBundle: Bundle? = null
    /**
     * Starts at 0; withFlags overwrites it, so withFlags(A).withFlags(B) keeps only B, and
     * combined flags must be or-ed by the caller.
     */
    private var flags: Int
    private var uri: Uri? = null
    private var action: String? = null
    private var context: Context? = null
    private var serializationService: SerializationService? = null
    private var provider: IProvider? = null

    /**
     * -1 marks that withTransition(Int, Int) has not been called; both values are always set
     * together.
     */
    private var enterAnim = -1
    private var exitAnim = -1

    /**
     * Can only go from false to true; nothing resets it.
     */
    private var greenChannel = false

    /**
     * Runs after the property initializers; setPath and setGroup are RouterMeta setters, so the
     * inherited fields take the constructor values.
     */
    init {
        timeout = 300
        flags = 0
        setPath(path)
        setGroup(group)
        this.uri = uri
        this.mBundle = bundle ?: Bundle()
    }

    fun getProvider() = provider

    fun setProvider(provider: IProvider): Postcard {
        this.provider = provider
        return this
    }

    fun getTimeout() = timeout

    fun setTimeout(timeout: Long): Postcard {
        this.timeout = timeout
        return this
    }

    fun getTag() = tag

    fun setTag(tag: Any): Postcard {
        this.tag = tag
        return this
    }

    fun getUri() = uri

    fun setUri(uri: Uri): Postcard {
        this.uri = uri
        return this
    }

    fun greenChannel(): Postcard {
        greenChannel = true
        return this
    }

    fun getOptionsBundle() = optionsBundle

    fun getFlags() = flags

    fun getAction() = action

    fun getEnterAnim() = enterAnim

    fun getExitAnim() = exitAnim

    fun getContext() = context

    fun isGreenChannel() = greenChannel

    fun getExtras(): Bundle = mBundle

    /**
     * Replaces the Bundle reference instead of merging, so extras added earlier are lost. Later
     * with-calls write straight into the caller's bundle object.
     */
    fun with(bundle: Bundle): Postcard {
        this.mBundle = bundle
        return this
    }

    fun withFlags(flag: Int): Postcard {
        this.flags = flag
        return this
    }

    /**
     * Fetches SerializationService from Router on every call and stores the value as a JSON string
     * under key. The !! throws NullPointerException if no service is returned.
     */
    fun withObject(key: String, value: Any): Postcard {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        mBundle.putString(key, serializationService!!.object2Json(value))
        return this
    }

    fun withString(key: String, value: String): Postcard {
        mBundle.putString(key, value)
        return this
    }

    fun withBoolean(key: String, value: Boolean): Postcard {
        mBundle.putBoolean(key, value)
        return this
    }

    fun withShort(key: String, value: Short): Postcard {
        mBundle.putShort(key, value)
        return this
    }

    fun withInt(key: String, value: Int): Postcard {
        mBundle.putInt(key, value)
        return this
    }

    fun withLong(key: String, value: Long): Postcard {
        mBundle.putLong(key, value)
        return this
    }

    fun withDouble(key: String, value: Double): Postcard {
        mBundle.putDouble(key, value)
        return this
    }

    fun withByte(key: String, value: Byte): Postcard {
        mBundle.putByte(key, value)
        return this
    }

    fun withChar(key: String, value: Char): Postcard {
        mBundle.putChar(key, value)
        return this
    }

    fun withFloat(key: String, value: Float): Postcard {
        mBundle.putFloat(key, value)
        return this
    }

    fun withCharSequence(key: String, value: CharSequence): Postcard {
        mBundle.putCharSequence(key, value)
        return this
    }

    fun withParcelable(key: String, value: Parcelable): Postcard {
        mBundle.putParcelable(key, value)
        return this
    }

    fun withParcelableArray(key: String, value: Array<Parcelable?>): Postcard {
        mBundle.putParcelableArray(key, value)
        return this
    }

    fun withParcelableArrayList(key: String, value: ArrayList<out Parcelable?>): Postcard {
        mBundle.putParcelableArrayList(key, value)
        return this
    }

    fun withSparseParcelableArray(key: String, value: SparseArray<out Parcelable?>): Postcard {
        mBundle.putSparseParcelableArray(key, value)
        return this
    }

    fun withIntegerArrayList(key: String, value: ArrayList<Int?>): Postcard {
        mBundle.putIntegerArrayList(key, value)
        return this
    }

    fun withStringArrayList(key: String, value: ArrayList<String?>): Postcard {
        mBundle.putStringArrayList(key, value)
        return this
    }

    fun withCharSequenceArrayList(key: String, value: ArrayList<CharSequence?>): Postcard {
        mBundle.putCharSequenceArrayList(key, value)
        return this
    }

    fun withSerializable(key: String, value: Serializable): Postcard {
        mBundle.putSerializable(key, value)
        return this
    }

    fun withByteArray(key: String, value: ByteArray): Postcard {
        mBundle.putByteArray(key, value)
        return this
    }

    fun withShortArray(key: String, value: ShortArray): Postcard {
        mBundle.putShortArray(key, value)
        return this
    }

    fun withCharArray(key: String, value: CharArray): Postcard {
        mBundle.putCharArray(key, value)
        return this
    }

    fun withFloatArray(key: String, value: FloatArray): Postcard {
        mBundle.putFloatArray(key, value)
        return this
    }

    fun withCharSequenceArray(key: String, value: Array<CharSequence?>): Postcard {
        mBundle.putCharSequenceArray(key, value)
        return this
    }

    fun withBundle(key: String, value: Bundle): Postcard {
        mBundle.putBundle(key, value)
        return this
    }

    fun withTransition(enterAnim: Int, exitAnim: Int): Postcard {
        this.enterAnim = enterAnim
        this.exitAnim = exitAnim
        return this
    }

    /**
     * Converts the options to a Bundle right away; this is stored apart from the enter and exit
     * values, so both overloads can be set.
     */
    fun withTransition(compat: ActivityOptions): Postcard {
        optionsBundle = compat.toBundle()
        return this
    }

    fun withAction(action: String?): Postcard {
        this.action = action
        return this
    }

    /**
     * Returns Unit, unlike the other setters, so it ends a call chain.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Passes -1 as the request code and returns whatever Router.navigation returns.
     */
    @JvmOverloads
    fun navigation(context: Context? = null, callback: NavigationCallback? = null): Any? {
        return Router.getInstance().navigation(context, this, -1, callback)
    }

    /**
     * The cast picks Router's Context overload so the request code is forwarded; the result is
     * discarded.
     */
    @JvmOverloads
    fun navigation(context: Activity, requestCode: Int, callback: NavigationCallback? = null) {
        Router.getInstance().navigation(context as Context, this, requestCode, callback)
    }

    /**
     * Same as the Activity variant, but passes the Fragment as-is to Router's Fragment-accepting
     * overload.
     */
    @JvmOverloads
    fun navigation(context: Fragment, requestCode: Int, callback: NavigationCallback? = null) {
        Router.getInstance().navigation(context, this, requestCode, callback)
    }

    // The given flags are currently not applied.
    fun addFlags(flags: Int): Postcard {
        return this
    }
}
