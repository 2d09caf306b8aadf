/*
 * Sends a collect or uncollect request for one list item, then either updates the collect state at
 * that position or emits a failure toast. The item's current is_collect decides the call: a
 * collected item is deleted from collections, and any other item is added.
 */
package com.at.video.home.ui.classify

import com.at.common.global.Constants
import com.at.common.utils.ToastUtils
import com.at.video.home.ui.classify.binder.ClassifyFreeBinder
import com.at.video.home.ui.classify.binder.ClassifyPayBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService

/**
 * 列表项收藏/取消收藏：按 binder 类型提取 resource_id + 当前 is_collect。
 */
internal suspend fun ClassifyViewModel.updateCollectStatus(data: Any, position: Int) {
    val map = mutableMapOf<String, Any>()
    map["type"] = 1
    map["belong_app_id"] = Constants.APP_ID

    val id: String
    val isCollect: Boolean
    // Only free and pay items supply an id here; any other type shows a toast and sends no
    // request.
    when (data) {
        is ClassifyFreeBinder.Free -> {
            id = data.info.id.toString()
            isCollect = data.info.is_collect == 1
        }
        is ClassifyPayBinder.Pay -> {
            id = data.info.id.toString()
            isCollect = data.info.is_collect == 1
        }
        else -> {
            ToastUtils.show("未获取到正确的参数信息")
            return
        }
    }

    map["resource_id"] = id
    map["resource_id_list"] = arrayListOf(id)
    val apiService = ApiFactory.getInstance().create(CommonApiService::class.java)
    val response = if (isCollect) {
        apiService.deleteCollect(map)
    } else {
        apiService.collect(map)
    }

    if (response.success()) {
        // isCollect holds the state before the request, so true (the item was just uncollected)
        // maps to status 2.
        setState(CollectStateUpdate(position, isCollect))
    } else {
        setEffect(CollectFailureEffect(response))
    }
}
