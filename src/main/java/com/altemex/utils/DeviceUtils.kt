/*
 * Reads device identifiers, root indicators, vendor ROM properties and screen geometry on Android.
 * getDeviceId joins whichever IMEI, Android ID and serial are available with a UUID built from
 * Build fields, then hashes the result through CipherUtils.sha1Encode. On Android Q and later, the
 * IMEI, IMSI and serial getters return null, so fewer inputs reach the hash there. isRoot chains
 * three checks with short-circuit OR. The vendor checks share getProperty, and the screen helpers
 * share getRealScreenSize.
 */
package com.altemex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.WindowManager

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.Properties
import java.util.UUID
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * description: 设备信息工具类
 */
@SuppressLint("HardwareIds", "MissingPermission")
object DeviceUtils {
    /**
     * 获取设备唯一标识符
     */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val sb: StringBuilder = StringBuilder()

        val imei = getImei(context)
        val androidId = getAndroidId(context)
        val serial = getSerial()
        val uuid = getDeviceUUID()

        // Each non-empty piece gets a "|" after it, and the UUID comes last with no separator:
        // "I|A|S|U" when all are present, or "A|U" on Q and later.
        if (!imei.isNullOrEmpty()) {
            sb.append(imei)
            sb.append("|")
        }

        if (!androidId.isNullOrEmpty()) {
            sb.append(androidId)
            sb.append("|")
        }

        if (!serial.isNullOrEmpty()) {
            sb.append(serial)
            sb.append("|")
        }

        sb.append(uuid)

        // Any exception from hashing yields "" instead of propagating, so callers can receive an
        // empty id.
        return try {
            CipherUtils.sha1Encode(sb.toString())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取IMEI
     */
    @JvmStatic
    fun getImei(context: Context): String? {
        // Returns before touching TelephonyManager, so no permission is checked on these releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 官方限制
            return null
        }

        return try {
            val telephonyMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // O and later read imei, and older releases read deviceId. An exception such as a
            // missing permission is caught below and gives null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyMgr.imei
            } else {
                telephonyMgr.deviceId
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取IMEI	指定卡槽位置
     * @param slotIndex 卡槽位置(从0开始)
     */
    @JvmStatic
    fun getImei(context: Context, slotIndex: Int): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 官方限制
            return null
        }

        return try {
            val telephonyMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // slotIndex is zero-based. Below M there is no per-slot call, so slotIndex is ignored
            // and the default device id is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyMgr.getImei(slotIndex)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                telephonyMgr.getDeviceId(slotIndex)
            } else {
                telephonyMgr.deviceId
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取IMSI ID
     *
     * @param context Context
     * @return IMSI ID
     */
    @JvmStatic
    fun getImsi(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 官方限制
            return null
        }

        return try {
            // android.permission.READ_PHONE_STATE
            val telephonyMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            @Suppress("SpellCheckingInspection")
            telephonyMgr.subscriberId
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getAndroidId(context: Context): String? {
        return try {
            // Any exception from the resolver gives null rather than propagating.
            @Suppress("HardwareIds")
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getSerial(): String? {
        return try {
            // The Q check sits inside try, so it returns null directly. An exception from
            // Build.getSerial on O and later is caught and gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 官方限制
                return null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else {
                Build.SERIAL
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getDeviceUUID(): String {
        val serial = getSerial()
        // Kotlin string concatenation turns a null serial into the text "null". The string's Int
        // hashCode, widened to Long, becomes the UUID's high 64 bits.
        val m_szDevIDShort = ("9527" + Build.ID + Build.DEVICE + Build.BOARD + Build.BRAND + Build.HARDWARE + Build.PRODUCT + Build.MODEL + serial).hashCode().toLong()
        // The low bits are the serial's hash, or, when the serial is null or empty, the hash of
        // the Long above. Removing the four hyphens leaves 32 hex characters, the same for the
        // same build fields and serial.
        val id = if (serial.isNullOrEmpty()) m_szDevIDShort.hashCode() else serial.hashCode()
        return UUID(m_szDevIDShort, id.toLong()).toString().replace("-", "")
    }

    /**
     * 判断是否Root
     **/
    @JvmStatic
    fun isRoot() = checkRootMethod1() || checkRootMethod2() || checkRootMethod3()

    /**
     * 通过Build.TAGS来进行判断
     **/
    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        // A build signed with test keys carries "test-keys" in Build.TAGS.
        return buildTags != null && buildTags.contains("test-keys")
    }

    /**
     * 判断是否装了SuperUser APP
     **/
    private fun checkRootMethod2() = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    ).any {
        // any stops at the first path that exists, and a path whose check throws counts as absent.
        try {
            File(it).exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 通过外部命令来获取是否有su、which来进行判断
     **/
    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            // Root is reported when "which su" prints at least one line. A missing binary or any
            // Throwable gives false, and finally destroys the process in every case.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inputStream = process!!.inputStream
            val `in` = BufferedReader(InputStreamReader(inputStream))
            `in`.readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * MAC地址
     *
     * @param context context
     */
    @JvmStatic
    fun getMac(context: Context): String {
        // Picks a MAC source by API level: N and later enumerate network interfaces, M reads the
        // wlan0 sysfs file, and earlier releases ask WifiManager.
        @Suppress("SpellCheckingInspection")
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                getMacFromHardware()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                getMacAddress()
            }
            else -> {
                getMacDefault(context)
            }
        }
    }

    /**
     * 6.0 获取mac
     *
     * @return mac地址
     */
    @JvmStatic
    private fun getMacAddress(): String {
        var fileReader: FileReader? = null
        return try {
            // Returns the first line of the file as-is. An IOException gives "", and finally
            // closes the reader, ignoring close errors.
            fileReader = FileReader(File("/sys/class/net/wlan0/address"))
            BufferedReader(fileReader).readLine()
        } catch (e: IOException) {
            ""
        } finally {
            try {
                fileReader?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Android  7.0之后获取Mac地址
     *
     * @return mac地址
     */
    @JvmStatic
    private fun getMacFromHardware(): String {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val nif = networkInterfaces.nextElement()
                // Only the interface named wlan0, matched case-insensitively, is used.
                if (!nif.name.equals("wlan0", ignoreCase = true)) {
                    continue
                }
                val macBytes = nif.hardwareAddress
                if (macBytes.isEmpty()) {
                    return ""
                }
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // %02X on a Byte prints it unsigned, so bytes 0x02, 0xAB give "02:AB:". The
                    // trailing colon is deleted afterwards, leaving "02:AB".
                    val hex = String.format("%02X:", b)
                    res1.append(hex)
                }
                res1.deleteCharAt(res1.length - 1)
                return res1.toString()
            }
        } catch (e: Exception) {
            return ""
        }

        // Reached when no wlan0 interface exists. A missing address or any exception also yields
        // "".
        return ""
    }

    @JvmStatic
    private fun getMacDefault(context: Context): String {
        try {
            // A null system service gives "", as does a null WifiInfo or MAC.
            val wifi: WifiManager = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                    ?: return ""
            val wifiInfo: WifiInfo? = wifi.connectionInfo
            return wifiInfo?.macAddress ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * True when getProperty finds a non-empty value for the key.
     */
    fun isEmui() = getProperty("ro.build.version.emui") != null

    /**
     * 获取 emui 版本号
     **/
    @JvmStatic
	fun getEmUiVersion(): String? =
		try {
			val property = getProperty("ro.build.version.emui")
			// Keeps the text after the first "_", so "EmotionUI_10.0.0" gives "10.0.0". With no
			// underscore, indexOf returns -1 and the whole string is kept. A null property throws
			// and gives null.
			property!!.substring(property.indexOf("_") + 1)
		} catch (e: Exception) {
			null
		}

    @JvmStatic
    fun isMiUi() = getProperty("ro.miui.ui.version.name") != null

    /**
     * 获取 miui 版本号
     */
    @JvmStatic
	fun getMiUiVersion(): String? =
		try {
			getProperty("ro.miui.ui.version.name")
		} catch (e: Exception) {
			null
		}

    @JvmStatic
    fun isFlyMe(): Boolean {
			val property = getProperty("ro.build.display.id")
            // Matches "flyme" case-insensitively anywhere in the display id.
            return property != null && property.contains("flyme", ignoreCase = true)
        }

    /**
     * 获取 flyme 版本号
     */
    @JvmStatic
	val flymeVersion: String?
        get() = try {
			val property = getProperty("ro.build.display.id")
            // Keeps the text after the first space, so "Flyme 8.1.0" gives "8.1.0". A display id
            // without "flyme" gives null.
            if (property!!.contains("flyme", ignoreCase = true)) property.substring(property.indexOf(" ") + 1)
            else null
        } catch (e: Exception) {
            null
        }

    /**
     * 获取手机配置属性，此处的厂商定制系统获取 emui、或 miui 、或 flyme版本号
     */
    private fun getProperty(vararg keys: String): String? {
        var inputStream: FileInputStream? = null
        return try {
            val properties = Properties()
            // build.prop is loaded only below O. On O and later the Properties stay empty, so
            // every key falls through to the reflected SystemProperties lookup.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // 在8.0版本对文件访问进行限制
				val file = File(Environment.getRootDirectory(), "build.prop")
                inputStream = FileInputStream(file)
                properties.load(inputStream)
            }
			val systemProperties = Class.forName("android.os.SystemProperties")
			// The one-String "get" method is invoked with a null receiver, that is, as a static
			// call.
			val get = ReflectUtils.getMethod(systemProperties, "get", String::class.java)
            // Keys are tried in order, and the first non-empty value wins. The plain return exits
            // getProperty itself through the inline forEach, while return@forEach skips to the
            // next key.
            keys.forEach {
                val property = try {
                    properties.getProperty(it)
                } catch (e: Exception) {
                    return@forEach
                }
                // build.prop 中已有值的键直接返回该值，否则读取系统属性
                if (!property.isNullOrEmpty()) return property
                try {
					val value = get.invoke(null, it)
                    // A non-String result fails the cast, is caught, and the loop moves on to the
                    // next key.
                    if (!(value as String?).isNullOrEmpty()) return value
                } catch (e: Exception) {
                }
            }
            // Null when no key yields a value. A failed class lookup also gives null through the
            // outer catch, and finally closes the build.prop stream.
            null
        } catch (e: Exception) {
            null
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    private fun getWindowManager(context: Context): WindowManager {
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * 获取屏幕真实尺寸
     *
     * @param context context
     * @return 真实尺寸
     */
    @JvmStatic
    fun getRealScreenSize(context: Context): Rect = getWindowManager(context).let {
        // R and later return the current window's bounds. Earlier releases fill a new Rect from
        // the default display's getRectSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) it.currentWindowMetrics.bounds
        else Rect().apply { @Suppress("DEPRECATION") it.defaultDisplay.getRectSize(this) }
    }

    /**
     * 获取屏幕真实宽
     *
     * @param context context
     * @return 真实尺寸
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = getRealScreenSize(context).width()

    /**
     * 获取屏幕真实高
     *
     * @param context context
     * @return 真实尺寸
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = getRealScreenSize(context).height()

    /**
     * 是否竖屏
     *
     * @param context context
     */
    @JvmStatic
    fun isPortrait(context: Context): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * 是否是平板设备
     *
     * @param context context
     */
    @JvmStatic
    fun isTabletDevice(context: Context): Boolean {
        val realScreenSize = getRealScreenSize(context)
        val width = realScreenSize.width()
        val height = realScreenSize.height()
        val metrics = context.resources.displayMetrics
        // Physical diagonal in inches: 1200x1920 px at 240 dpi gives 5 and 8 inches, and sqrt(25 +
        // 64) ≈ 9.43 counts as a tablet. 1080x2400 at 400 dpi gives sqrt(7.29 + 36) ≈ 6.58, which
        // does not.
        return sqrt((width.toDouble() / metrics.xdpi).pow(2.0) + (height.toDouble() / metrics.ydpi).pow(2.0)) >= 7.0
    }
}
