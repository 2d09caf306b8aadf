/*
 * Builds a play record for the current user and the given resource, then posts it to the
 * basic-record create endpoint and logs the outcome. Request and response errors are logged rather
 * than thrown.
 */
package com.at.video.player.ui.player

import android.util.Log
import com.at.video.export.mine.IMineService
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.BaseResponse
import com.video.module_widget.utils.DataUtils

suspend fun dataReportJob(resId: String) {
    val map: MutableMap<String, Any> = mutableMapOf()
    val playRecord = DataUtils.dataReport(3).play_record
    //userId
    playRecord!!.user_id = IMineService.mineService.user.value?.userId
    //资源Id 视频
    playRecord.resource_id = resId
    map["play_record"] = playRecord
    val response: BaseResponse
    response = try {
        val apiService: CommonApiService =
            ApiFactory.getInstance().create(CommonApiService::class.java)
        apiService.dataReport(GlobalConsts.DATA_REPORT + "/v1/basic_record/create", map)
    } catch (e: Exception) {
        Log.e("Exception", e.message.toString())
        // Returning here skips the success check, because there is no response to inspect.
        return
    }
    try {
        if (response.success()) {
            Log.d("DATA_REPORT", "上报成功")
        } else {
            Log.d("DATA_REPORT", "上报失败")
        }
    } catch (ee: Exception) {
        Log.e("Exception", ee.message.toString())
    }
}
