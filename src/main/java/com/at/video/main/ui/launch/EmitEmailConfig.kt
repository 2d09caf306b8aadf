/*
 * Asks the server whether email configuration exists for this app and webmaster, emitting exactly
 * one Boolean.
 */
package com.at.video.main.ui.launch

import com.at.common.global.Constants
import com.at.video.main.http.ApiService
import com.altemex.network.ApiFactory
import com.video.module_widget.constants.GlobalConsts
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitEmailConfig() {
    val params = mutableMapOf<String, Any>()
    params["belong_app_id"] = Constants.APP_ID
    params["belong_webmaster_id"] = GlobalConsts.WEB_MASTER_ID
    params["not_exist_error"] = 0
    val service = ApiFactory.getInstance().create(ApiService::class.java)
    // There is no try here, so request failures propagate to whoever collects the flow.
    val result = service.isEmailConfig(params)
    emit(result.success())
}
