/*
 * Builds a startup-record payload and posts it to the report endpoint, only logging whether it
 * succeeded.
 */
package com.at.video.main.ui.launch

import android.util.Log
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.utils.DataUtils

internal suspend fun dataReport() {
    val map = mutableMapOf<String, Any>()
    // A null startup_record throws here, outside the try, so the exception reaches the caller.
    map["startup_record"] = DataUtils.dataReport(0).startup_record!!

    try {
        val service = ApiFactory.getInstance().create(CommonApiService::class.java)
        val result = service.dataReport(GlobalConsts.DATA_REPORT + "/v1/basic_record/create", map)
        if (result.success()) {
            Log.d("DATA_REPORT", "上报成功")
        } else {
            Log.d("DATA_REPORT", "上报失败")
        }
    } catch (e: Exception) {
        // Network and parsing exceptions are logged and swallowed, and nothing is returned either
        // way.
        Log.e("Exception", e.message.toString())
    }
}
