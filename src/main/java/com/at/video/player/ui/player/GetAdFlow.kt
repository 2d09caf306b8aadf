/*
 * Builds a cold flow that requests one page of ads for a placement and emits a single list. It
 * falls back to an empty list when the response reports failure or carries no list.
 */
package com.at.video.player.ui.player

import com.at.video.player.http.ApiService
import com.altemex.network.ApiFactory
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.AdvertisingBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getAdFlow(limit: Int, location: Int): Flow<List<AdvertisingBean>> = flow {
    val map: MutableMap<String, Any> = mutableMapOf()
    map["limit"] = limit
    map["library_id"] = GlobalConsts.LIBRARY_ID
    map["type"] = location
    val data = ApiFactory.getInstance().create(ApiService::class.java).getAdvertisingList(map)
    if (data.success()) {
        emit(data.list ?: mutableListOf())
    } else {
        emit(mutableListOf())
    }
}
