/*
 * Emits a random cached splash ad, or null if none can be read.
 */
package com.at.video.main.ui.launch

import com.at.common.global.CacheHelper
import com.squareup.moshi.Types
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.utils.JsonUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AdvertisingBean?>.emitSplashAd() {
    try {
        val adCache = CacheHelper.getInstance().getString("ads", null)
        val type = Types.newParameterizedType(List::class.java, AdvertisingBean::class.java)
        val bean = JsonUtils.moshi.adapter<List<AdvertisingBean>>(type).fromJson(adCache!!)
        // 多个广告时随机选取一个
        emit(
            if (bean!!.size > 1) {
                // The index is floor(random × size): with size 3 and random 0.7, 2.1 becomes index
                // 2.
                bean[(Math.random() * bean.size).toInt()]
            } else {
                bean[0]
            }
        )
    } catch (e: Exception) {
        // A missing cache, unparsable JSON or an empty list all land here.
        emit(null)
    }
}
