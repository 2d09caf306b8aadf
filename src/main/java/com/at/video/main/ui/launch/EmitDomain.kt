/*
 * Fetches domain config for types 1–3 from the cached API base and emits it, otherwise throwing
 * Error.
 */
package com.at.video.main.ui.launch

import android.util.Log
import com.at.common.global.CacheHelper
import com.at.common.global.Constants
import com.at.video.main.entity.Domain
import com.at.video.main.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Domain>.emitDomain() {
    val params = mutableMapOf<String, Any>()
    params["types"] = arrayListOf(1, 2, 3)
    Log.e("BaseUrl", "getDomains: ${Constants.BASE_URL}")
    val apiAddress: String = CacheHelper.getInstance().getString("key_data_3", "")

    try {
        val service = ApiFactory.getInstance().create(ApiService::class.java)
        val result =
            service.getDomains(apiAddress + "v1/config/domain", params)
        val data = result.domain
        // The domain is emitted only when the success flag is set and the domain is non-null.
        if (result.success() && data != null) {
            emit(data)
        } else {
            // Error is not an Exception, so the catch below does not intercept this throw.
            throw Error(result.message)
        }
    } catch (exception: Exception) {
        Log.e("error:domians-》", exception.message.toString())
        // Caught exceptions are logged, then rethrown as Error carrying only the message.
        throw Error(exception.message)
    }
}
