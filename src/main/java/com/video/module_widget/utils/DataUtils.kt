package com.video.module_widget.utils

import android.os.Build
import com.altemex.utils.AppInstance
import com.altemex.utils.AppUtils
import com.at.common.global.Constants
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.ActiveRecord
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.DataRecordBean
import com.video.module_widget.entity.LogRecord
import com.video.module_widget.entity.PlayRecord
import com.video.module_widget.entity.StartUpRecord

/**
 * Builds the device records sent to the data-report server, and picks ads by position.
 */
object DataUtils {

    /**
     * type 0 fills startup_record, 1 log_record, 2 active_record, 3 play_record.
     */
    fun dataReport(type: Int): DataRecordBean {
        val app = AppInstance.getApplication()
        val version = AppUtils.getVersionName(app)
        val deviceId = PhoneUtils.getIMEI()
        val model = PhoneUtils.getDeviceModel()
        val brand = PhoneUtils.getDeviceBrand()
        val system = "Android"
        val systemVersion = PhoneUtils.getDeviceAndroidVersion()
        val screen = PhoneUtils.getAppSize()
        val sims = runCatching { PhoneUtils.getSimMultiInfo() }.getOrDefault(emptyList())
        val sim1 = sims.getOrNull(0)?.number?.toString()
        val sim2 = sims.getOrNull(1)?.number?.toString()
        val location = LocationManagerUtils.location
        val longitude = location?.longitude?.toString()
        val latitude = location?.latitude?.toString()
        val country = runCatching { PhoneUtils.getSimCountryIso() }.getOrNull()
        val network = runCatching { PhoneUtils.getNetworkType() }.getOrDefault(0)
        val operator = runCatching { PhoneUtils.getSimOperatorByMnc() }.getOrDefault(0)
        val webmaster = GlobalConsts.WEB_MASTER_ID
        val appId = Constants.APP_ID
        return when (type) {
            0 -> DataRecordBean(startup_record = StartUpRecord(webmaster, appId, 1, version, deviceId, model, system, brand,
                systemVersion, screen, sim1, sim2, null, country, null, null, null, longitude, latitude, network, operator))
            1 -> DataRecordBean(log_record = LogRecord(null, webmaster, appId, 1, version, null, deviceId, model, system, brand,
                Build.VERSION.SDK_INT.toString(), systemVersion))
            2 -> DataRecordBean(active_record = ActiveRecord(deviceId, appId, webmaster, 1, version, model, system, brand,
                systemVersion, screen, sim1, sim2, null, country, null, null, null, longitude, latitude, network, operator))
            else -> DataRecordBean(play_record = PlayRecord(null, null, deviceId, appId, webmaster, 1, version, model, system,
                brand, systemVersion, screen, sim1, sim2, null, country, null, null, null, longitude, latitude, network, operator))
        }
    }

    /**
     * The ads whose show_position lists the given position code, e.g. "1005".
     */
    fun filterAdvPosition(list: List<AdvertisingBean>, position: String): MutableList<AdvertisingBean> =
        list.filter { it.show_position?.split(",")?.contains(position) == true }.toMutableList()
}
