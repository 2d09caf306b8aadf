/*
 * Reads device, SIM, display and network facts from the application context held by AppInstance
 * and returns them as strings or integer codes for callers. Most methods fetch TelephonyManager,
 * SubscriptionManager or ConnectivityManager afresh on each call, so no state is kept between
 * calls. Failing or restricted telephony calls are caught and turned into fallbacks: a generated
 * pseudo ID, an empty string, zero or an empty list. Two private reflection helpers reach
 * TelephonyManager methods by name and are used by the SIM counting methods, which try the
 * SubscriptionManager API first on API 22 and above.
 */
package com.video.module_widget.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.altemex.utils.AppInstance

import java.lang.reflect.Method
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.UUID

object PhoneUtils {

    /**
     * Returns the IMEI on API 26 and above and the pseudo ID on older versions; any exception,
     * such as a denied phone-state permission, also yields the pseudo ID.
     */
    fun getIMEI(): String {
        val manager = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            // android8.0以上需要取Imei
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.imei else getUniquePsuedoID()
        } catch (e: java.lang.Exception) {
            // 无法获取时生成一个伪唯一id
            getUniquePsuedoID()
        }
    }

    private fun getUniquePsuedoID(): String {
        // The string is "35" followed by 13 single digits, each the length of a Build field mod
        // 10; for example a BOARD of length 11 adds the digit 1, giving 15 characters in all.
        var devIDShort = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 //13位
        var serial: String? = null
        try {
            // Reads the static SERIAL field by reflection with a null receiver; a null field value
            // becomes an empty string.
            serial = (Build::class.java.getField("SERIAL").get(null) ?: "").toString()
            // The result is built from two String hash codes, sign-extended to Long, as the high
            // and low halves, so the same build fields and serial always give the same UUID.
            return UUID(devIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
            // Only when reflection fails is a random serial used, so the ID then differs on every
            // call.
            serial = UUID.randomUUID().toString()
        }
        return UUID(devIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
    }

    /**
     * 获取屏幕分辨率
     */
    private fun getDisplayMetrics(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }

    /**
     * Measures the activity's decor view, which reports 0x0 until it has been laid out, so call
     * this after the first layout pass.
     */
    fun getScreenSize(activity: AppCompatActivity): String {
        val size = intArrayOf(0, 0)
        val view = activity.window.decorView
        size[0] = view.width//width
        size[1] = view.height//height

        return size[0].toString() + "x" + size[1]
    }

    /**
     * Uses the system display metrics rather than an activity window, e.g. a width of 1080 and a
     * height of 2340 give "1080x2340".
     */
    fun getAppSize(): String {
        val size = intArrayOf(0, 0)
        size[0] = getDisplayMetrics().widthPixels//width
        size[1] = getDisplayMetrics().heightPixels//height
        return size[0].toString() + "x" + size[1]
    }

    /**
     * sim卡是否准备就绪
     */
    fun isSimCardReady(): Boolean {
        val manager = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.simState == TelephonyManager.SIM_STATE_READY
    }

    /**
     * 获取SIM卡运营商名称
     */
    fun getSimOperatorName(): String? {
        val manager = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return  manager.simOperatorName
    }

    /**
     * Maps the SIM's operator code to 3, 1 or 2 for the codes listed; any other code, including an
     * empty one when no SIM is present, gives 0.
     */
    fun getSimOperatorByMnc(): Int {
        val manager = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return when (manager.simOperator) {
            "46000", "46002", "46007" -> 3//中国移动
            "46003" -> 1//中国电信
            "46001" -> 2//中国联通
            else -> 0
        }
    }

    fun getSimSerialNumber(): String {
        // A null serial and any exception, such as a missing permission, both give an empty
        // string.
        return try {
            (AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simSerialNumber
                ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    fun getSimCountryIso(): String? {
        return (AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
    }

    /**
     * 获取设备最大支持的sim卡数量
     * 低版本系统通过反射getPhoneCount获取
     */
    fun getSimCount(): Int {
        var simCount = 0
        // On API 22 and above the slot maximum from SubscriptionManager is returned; if that call
        // throws, the reflection path below is still tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val iSub = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                return iSub.activeSubscriptionInfoCountMax
            } catch (e: Exception) {
            }
        }
        try {
            // The helper throws on any reflection failure, so simCount stays 0 when getPhoneCount
            // cannot be called.
            simCount = getReflexMethod("getPhoneCount").toInt()
        } catch (e: Exception) {
        }
        return simCount
    }

    /**
     * 获取设备已插入已识别可用的sim卡数量
     */
    fun getSimUsedCount(): Int {
        var count = 0
        // On API 22 and above the active subscription count is returned directly; the state checks
        // below run only on older versions or if this throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val iSub = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                return iSub.activeSubscriptionInfoCount
            } catch (e: Exception) {
            }
        }
        // A ready default SIM counts as one card.
        if ((AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY) {
            count = 1
        }
        try {
            // Queries slot 1 by reflection; a ready result sets the count to 2 whatever the
            // default SIM's state was, and any failure leaves the count unchanged.
            val simState = getReflexMethodWithId("getSimState", "1")
            if (simState!!.toInt() == TelephonyManager.SIM_STATE_READY) {
                count = 2
            }
        } catch (e: Exception) {
        }
        return count
    }

    /**
     * 获取多卡信息
     */
    fun getSimMultiInfo(): List<SimInfo> {
        val mSimInfoList = mutableListOf<SimInfo>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val iSub = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            var activeSubscriptionInfoList: MutableList<SubscriptionInfo?>? = null
            try {
                // An exception here, such as a missing permission, leaves the list null, so the
                // method returns an empty list.
                activeSubscriptionInfoList = iSub.activeSubscriptionInfoList
            } catch (e: Exception) {
            }
            if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size > 0) {
                for (item in activeSubscriptionInfoList) {
                    mSimInfoList.add(SimInfo(item!!.carrierName, item.iccId, item.simSlotIndex, item.number, item.countryIso))
                }
            }
        } else {
            // Below API 22 the SIM records are read from the telephony content provider instead of
            // SubscriptionManager.
            val uri = Uri.parse("content://telephony/siminfo")
            val cursor = AppInstance.getApplication().contentResolver.query(uri, arrayOf("_id", "icc_id", "sim_id", "display_name", "carrier_name", "name_source", "color", "number", "display_number_format", "data_roaming", "mcc", "mnc"), null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val carrierName: CharSequence = cursor.getString(cursor.getColumnIndex("carrier_name"))
                    val iccId: CharSequence = cursor.getString(cursor.getColumnIndex("icc_id"))
                    // The provider's sim_id column is passed as the slot index, and mcc below
                    // fills the position used for the country ISO on newer versions.
                    val simSlotIndex = cursor.getInt(cursor.getColumnIndex("sim_id"))
                    val number: CharSequence? = cursor.getString(cursor.getColumnIndex("number"))
                    val mcc: CharSequence = cursor.getString(cursor.getColumnIndex("mcc"))
                    mSimInfoList.add(SimInfo(carrierName, iccId, simSlotIndex, number, mcc))
                }
                // The cursor is closed only after every row has been read.
                cursor.close()
            }
        }
        return mSimInfoList
    }

    /**
     * 检查权限是否未授予
     */
    private fun isPermissionDenied(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(AppInstance.getApplication(), permission) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断是否是以太网
     */
    private fun isEthernet(): Boolean {
        val manager = AppInstance.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET) ?: return false
        val state = info.state ?: return false
        // A link still connecting counts as ethernet, as well as a connected one.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
    }

    /**
     * 获取当前连接网络类型
     * @return 0默认无网络；1默认移动网络；2WIFI
     */
    fun getNetworkType(): Int {
        var netType = 0
        if (isPermissionDenied(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return netType
        }
        if (isEthernet()) return netType
        val networkInfo = (AppInstance.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // Only WIFI and MOBILE are checked, so any other active type leaves netType at 0.
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                netType = 2
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                when (networkInfo.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyManager.NETWORK_TYPE_GSM,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                    TelephonyManager.NETWORK_TYPE_IWLAN,
                    TelephonyManager.NETWORK_TYPE_NR -> {
                        netType = 1
                    }
                    else -> {
                        // Subtypes not in the list fall back to a case-insensitive match on the
                        // subtype name; a name such as "wcdma" still counts as mobile.
                        if (networkInfo.subtypeName.equals("TD-SCDMA", ignoreCase = true) || networkInfo.subtypeName.equals("WCDMA", ignoreCase = true) || networkInfo.subtypeName.equals("CDMA2000", ignoreCase = true)) {
                            netType = 1
                        } else {
                            netType = 0
                        }
                    }
                }
            }
        }
        return netType
    }

    private fun getTelephonyManager(): TelephonyManager {
        return AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    fun getPhoneType(): String {
        // Unknown phone type values map to an empty string.
        return when (getTelephonyManager().phoneType) {
            TelephonyManager.PHONE_TYPE_NONE -> "PHONE_TYPE_NONE"
            TelephonyManager.PHONE_TYPE_GSM -> "PHONE_TYPE_GSM"
            TelephonyManager.PHONE_TYPE_CDMA -> "PHONE_TYPE_CDMA"
            TelephonyManager.PHONE_TYPE_SIP -> "PHONE_TYPE_SIP"
            else -> ""
        }
    }

    /**
     * 返回设备制造商
     * @return 设备制造商
     */
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    /**
     * 返回整个设备的名字
     * @return 设备名字
     */
    fun getDeviceProduct(): String {
        return Build.PRODUCT
    }

    /**
     * 获取手机品牌
     * @return 手机品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取手机型号
     * @return 手机型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 获取主板型号
     * @return 主板型号
     */
    fun getDeviceBoard(): String {
        return Build.BOARD

    }

    /**
     * 获取设备名字
     * @return 设备名字
     */
    fun getDeviceName(): String {
        return Build.DEVICE
    }

    /**
     * 获取当前版本SDK
     * @return 获取当前版本SDK
     */
    fun getDeviceSDK(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * 获取当前系统Android版本
     * @return Android版本
     */
    fun getDeviceAndroidVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun toPrintDeviceInfo(): String {
        val sb = StringBuilder()
        // Produces one comma-separated line such as "MANUFACTURER:X,PRODUCT:Y,..." with fields in
        // the order of the getters above.
        sb.append("MANUFACTURER:").append(getManufacturer())
            .append(",PRODUCT:").append(getDeviceProduct())
            .append(",BRAND:").append(getDeviceBrand())
            .append(",MODEL:").append(getDeviceModel())
            .append(",BOARD:").append(getDeviceBoard())
            .append(",DEVICE:").append(getDeviceName())
            .append(",SDK:").append(getDeviceSDK())
            .append(",Android:").append(getDeviceAndroidVersion())
        return sb.toString()
    }

    fun getLocalIPAddress(): String? {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first IPv4
            // address that is not loopback; IPv6 addresses are skipped.
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress().toString()
                    }
                }
            }
        } catch (e: SocketException) {
            Log.e("BaseScanTvDeviceClient", "获取本机IP false =$e")
        }
        // Reached when no such address exists or when listing interfaces throws SocketException.
        return null
    }

    private fun getReflexMethod(predictedMethodName: String): String {
        val telephonyManager = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val result: String
        try { //无参数
            // Looks up a public no-argument method by name on the manager's runtime class.
            val method: Method = Class.forName(telephonyManager.javaClass.name).getMethod(predictedMethodName)
            result = method.invoke(telephonyManager).toString()
        } catch (e: Exception) {
            // Any lookup or invoke failure is rethrown as a plain Exception whose message is the
            // method name, so callers catch Exception.
            throw Exception(predictedMethodName)
        }
        return result
    }

    private fun getReflexMethodWithId(predictedMethodName: String, id: String): String? {
        val telephonyManager = AppInstance.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var result: String?
        try { //带参数
            // The method is looked up with one int parameter, so the id string is converted to
            // match its parameter type, e.g. "1" becomes 1.
            val method = Class.forName(telephonyManager.javaClass.name).getMethod(predictedMethodName, Int::class.javaPrimitiveType)
            val classes: Array<Class<*>> = method.parameterTypes
            val objects = arrayOfNulls<Any>(classes.size)
            if (classes[0].simpleName == "int") {
                objects[0] = id.toInt()
            } else if (classes[0].simpleName == "long") {
                objects[0] = id.toLong()
            } else {
                objects[0] = id
            }
            val obj = method.invoke(telephonyManager, *objects)
            // A null return from the invoked method gives a null result rather than an exception.
            result = obj?.toString()
        } catch (e: Exception) {
            // A non-numeric id throws NumberFormatException, which ends up here as well and is
            // rethrown with the method name as its message.
            throw Exception(predictedMethodName)
        }
        return result
    }
}
