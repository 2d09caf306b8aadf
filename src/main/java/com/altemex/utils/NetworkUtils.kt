/*
 * Answers network questions from Android's connectivity, Wi-Fi, telephony and traffic-counter
 * services: whether the device is online and over which transport, its local IPv4 address, its
 * cellular generation, its SIM carrier and how fast this app is receiving data. From API 23 the
 * checks read NetworkCapabilities of the active network, and older releases fall back to
 * NetworkInfo. getNetworkType picks the API 28 capability path or the NetworkInfo path, and both
 * end in the shared mobile-type mapper. getNetSpeed keeps the previous timestamp and byte count in
 * object fields, so each reading covers the span since the last call.
 */
package com.altemex.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.altemex.utils.network.NetworkType
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.NumberFormat

/**
 * 网络工具
 */
object NetworkUtils {


    /**
     * 检测网络是否可用
     */
    @JvmStatic
    fun isNetworkUsable(cx: Context): Boolean{
        // A missing service gives false instead of throwing.
        val connectivityManager = cx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network or no capabilities skips the block and reaches the final false.
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.let {
                    //是否能建立可以与因特网主机通信的连接
                    var internet = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    //设备是否连接到经过验证的互联网访问点。
                    val validated = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    // Both flags are needed, so a network that has INTERNET but has not passed
                    // validation, such as one behind a captive portal, counts as unusable.
                    return internet && validated
                }
            }
        } else {
            connectivityManager.activeNetworkInfo?.let {
                // The legacy path checks only availability, so the same network can pass here but
                // fail the validation check above.
                return it.isAvailable
            }
        }

        return false
    }

    /**
     * 判断当前是否使用WIFI上网
     */
    @JvmStatic
    fun isNetworkIsWifi(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.let {
                    // Validation is required, so an unvalidated Wi-Fi counts as not Wi-Fi, and
                    // getIPAddress then takes the interface-scan branch.
                    var validated = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    var isWifi = it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    return validated && isWifi
                }
            }
        } else {
            connectivityManager.activeNetworkInfo?.let {
                if (it.isAvailable && it.type == ConnectivityManager.TYPE_WIFI) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * 判断当前是否使用蜂窝网络移动数据网络
     */
    @JvmStatic
    fun isNetworkIsMobile(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.let {
                    var validated = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    var isMobile = it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    // Only the active network is examined, so cellular that is up behind an active
                    // Wi-Fi reports false.
                    return validated && isMobile
                }
            }
        } else {
            connectivityManager.activeNetworkInfo?.let {
                if (it.isAvailable && it.type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * 获取本地ip
     */
    @JvmStatic
    fun getIPAddress(context: Context): String? {
        // The Wi-Fi branch reads the address from WifiManager, and every other case scans the
        // network interfaces.
        if (isNetworkIsWifi(context)) {
            //Wifi
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wifiManager != null) {
                val wifiInfo = wifiManager.connectionInfo
                // The int holds the address with the first octet in the lowest byte, which
                // intIP2StringIP unpacks.
                return intIP2StringIP(wifiInfo.ipAddress) //得到IPV4地址
            }
        } else {
            //当前使用2G/3G/4G网络
            try {
                // Returns the first non-loopback, non-wildcard IPv4 address in enumeration order,
                // so with several interfaces the result depends on that order.
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    if (intf != null) {
                        val enumIpAddr = intf.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && !inetAddress.isAnyLocalAddress && inetAddress is Inet4Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                }
            } catch (ex: SocketException) {
            }
        }
        // Null when there is no WifiManager, no matching address or a SocketException.
        return null
    }

    @JvmStatic
    fun intIP2StringIP(ip: Int): String {
        return ((ip and 0xFF).toString() + "." + (ip shr 8 and 0xFF) + "."
                + (ip shr 16 and 0xFF) + "." + (ip shr 24 and 0xFF))
    }


    @JvmStatic
    fun getNetworkType(context: Context): Int{

        // Returns one of the NetworkType codes, with unknown when the service is missing.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return NetworkType.NETWORK_TYPE_UNKNOWN

        // From API 28 the capability path is used, otherwise the NetworkInfo path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             return getNetworkTypeV28(context, connectivityManager.activeNetwork, connectivityManager)
        } else {
            return getNetworkType(connectivityManager.activeNetworkInfo)
        }
    }

    /**
     * 网络类型 0 未知、1 WIFI、2 2G、3 3G、4 4G、5 5G
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun getNetworkTypeV28(context: Context, netWork: Network?, manager: ConnectivityManager): Int{
        // Null capabilities, or a transport that is neither cellular nor Wi-Fi, give unknown.
        manager.getNetworkCapabilities(netWork)?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // Reading dataNetworkType needs READ_PHONE_STATE, so without it a cellular network
                // reports unknown rather than throwing.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return NetworkType.NETWORK_TYPE_UNKNOWN
                    return getMobileNetworkType(telephony.dataNetworkType)
                }
            } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Wi-Fi is tested only when cellular is absent, so a network with both transports
                // is classed by the cellular branch.
                return NetworkType.NETWORK_TYPE_WIFI
            }
        }
        return NetworkType.NETWORK_TYPE_UNKNOWN
    }

    @JvmStatic
    fun getNetworkType(info: NetworkInfo?): Int{

        info?.let {
            when (it.type) {
                // The subtype name is passed so that codes missing from the mapper's lists can
                // still be matched by name.
                ConnectivityManager.TYPE_MOBILE -> return getMobileNetworkType(it.subtype, it.subtypeName)
                ConnectivityManager.TYPE_WIFI -> return NetworkType.NETWORK_TYPE_WIFI
                else -> {}
            }
        }

        return NetworkType.NETWORK_TYPE_UNKNOWN
    }


    /**
     * The name defaults to null, so on the API 28 path any unlisted code ends as unknown.
     */
    private fun getMobileNetworkType(networkType: Int, subTypeName: String? = null): Int{
        return (when(networkType){
            TelephonyManager.NETWORK_TYPE_NR -> //20: 5G
                NetworkType.NETWORK_TYPE_5G
            TelephonyManager.NETWORK_TYPE_GPRS, //1: 2G
            TelephonyManager.NETWORK_TYPE_EDGE,//2: 2G
            TelephonyManager.NETWORK_TYPE_CDMA,//4: 2G
            TelephonyManager.NETWORK_TYPE_1xRTT,//7: 2.5
            TelephonyManager.NETWORK_TYPE_IDEN -> //11: 2G
                NetworkType.NETWORK_TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS,//3: 3G WCDMA联通3G
            TelephonyManager.NETWORK_TYPE_EVDO_0, //5: 3G
            TelephonyManager.NETWORK_TYPE_EVDO_A,//6: 3G
            TelephonyManager.NETWORK_TYPE_HSDPA,//8: 3.5G WCDMA 高速下行分组接入 HSDPA
            TelephonyManager.NETWORK_TYPE_HSUPA,//9: 3.75G WCDMA HSUPA
            TelephonyManager.NETWORK_TYPE_HSPA,//10: 3G (分HSDPA,HSUPA)
            TelephonyManager.NETWORK_TYPE_EHRPD, //14: 联通的3G为UMTS或HSDPA，移动和联通的2G为GPRS或EGDE，电信的2G为CDMA，电信的3G为EVDO
            TelephonyManager.NETWORK_TYPE_EVDO_B, //12: 3.x
            TelephonyManager.NETWORK_TYPE_HSPAP -> //15: 3.75G
                NetworkType.NETWORK_TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE -> //13: 3.9G (接近4G)
                NetworkType.NETWORK_TYPE_4G
            else -> {
                // Case-insensitive matching on the subtype name, so an unlisted code named "wcdma"
                // maps to 3G, while a null name matches none of the three strings.
                if ("TD-SCDMA".equals(subTypeName, true)
                        || "WCDMA".equals(subTypeName, true)
                        || "CDMA2000".equals(subTypeName, true)) {
                    NetworkType.NETWORK_TYPE_3G
                } else {
                    NetworkType.NETWORK_TYPE_UNKNOWN
                }
            }
        })
    }

    /**
     * 获取运营商 0移动、1联通、2电信、3 46020、4无SIM卡或其他
     */
    @JvmStatic
    fun getOperator(context: Context): Int {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return NetworkType.CHINA_UNKNOWN
        // simOperator is matched exactly, and any unlisted code or a device without a SIM gives
        // CHINA_UNKNOWN.
        return when (manager.simOperator) {
            "46000", "46002", "46004", "46007" -> NetworkType.CHINA_MOBILE//移动
            "46001", "46006", "46009" -> NetworkType.CHINA_UNI_COM//联通
            "46003", "46005", "46011" -> NetworkType.CHINA_TELECOMMUNICATIONS//电信
            "46020" -> NetworkType.CHINA_TIE_TONG
            else -> NetworkType.CHINA_UNKNOWN
        }
    }

    /**
     * Shared across callers; each getNetSpeed call reads and then overwrites both fields, so
     * readings from separate callers interleave.
     */
    private var sLastTimeStamp: Long = 0
    private var sLastTotalRxBytes = 0f
    @JvmStatic
    fun getNetSpeed(context: Context): String {
        val packageLabelInfo = context.applicationInfo
        val totalStream = getTotalRxBytes(packageLabelInfo.uid)

        val nowTimeStamp = System.currentTimeMillis()
        val timeStampSpan = nowTimeStamp - sLastTimeStamp
        // The KB delta is scaled to seconds, for example 2048 KB over 500 ms gives 2048 * 1000 /
        // 500 = 4096.
        val downloadSpeed = (totalStream - sLastTotalRxBytes) * 1000 / timeStampSpan
        sLastTimeStamp = nowTimeStamp
        sLastTotalRxBytes = totalStream
        // Output follows the default locale's grouping and decimal marks with at most two fraction
        // digits, e.g. 1234.567 becomes "1,234.57" in an English locale.
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = 2 //设置数值的小数部分允许的最大位数
        return format.format(downloadSpeed) + "kb/s"
    }

    private fun getTotalRxBytes(uid: Int): Float {
        val uidRxBytes = TrafficStats.getUidRxBytes(uid)
        val rx: Long
        // When per-UID counters are unsupported, the device-wide total is used, so the figure then
        // includes other apps' traffic.
        if (uidRxBytes == TrafficStats.UNSUPPORTED.toLong()) {
            rx = TrafficStats.getTotalRxBytes()
        } else {
            rx = uidRxBytes
        }
        // Float division gives KB, for example 5,242,880 bytes gives 5120.0.
        return rx / 1024f //转为KB
    }
}
