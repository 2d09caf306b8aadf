/*
 * Combines the given flows and, once each of them has produced a value, turns their latest values
 * into a saved app configuration and a launch screen update. The agreement texts and the boolean
 * flag come from the combined values, and everything else comes from AppInfo. The resulting
 * AppResInfo is saved through ConfigManager. The advert then either fills the view model state or
 * raises EmptyAdv, and Dismiss is sent before Unit is emitted. The file-level suppression is what
 * allows the call to the library-internal combineInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.at.video.main.ui.launch

import com.at.video.main.ConfigManager
import com.at.video.main.entity.Agreement
import com.at.video.main.entity.AppInfo
import com.at.video.main.entity.AppResInfo
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.fileUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class InitDataCombinedFlow(
    private val flowArray: Array<Flow<Any?>>,
    private val info: AppInfo,
    private val viewModel: LaunchViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The transform runs again whenever any flow emits a later value, so the config is saved
        // and the effects are sent again each time.
        collector.combineInternal(
            arrayFactory = { arrayOfNulls(flowArray.size) },
            flows = flowArray,
            transform = {
                // it[1]: advertising, it[2]: agreements, it[3]: flag passed to AppResInfo
                val agreements = it[2] as List<Agreement>
                var userAgreement = ""
                var privacyPolicy = ""
                agreements.forEach { agreement ->
                    if (agreement.agreement_type == 1) userAgreement = agreement.content
                    else privacyPolicy = agreement.content
                }
                ConfigManager.instance.saveConfig(
                    AppResInfo(
                        userAgreement,
                        privacyPolicy,
                        info.application_version?.android?.version_code ?: 0,
                        info.application_version?.android?.version_content ?: "",
                        info.application_version?.android?.pkg_address ?: "",
                        info.application?.advert_id ?: "",
                        info.application?.content?.video ?: "",
                        info.application?.content?.image ?: "",
                        info.application?.content?.article ?: "",
                        it[3] as Boolean,
                        info.application_version?.android?.minio_pkg_address?.fileUrl() ?: "",
                        info.application?.name ?: "",
                        info.application_version?.android?.upgrade ?: 3,
                        info.application_version?.android?.version_name ?: ""
                    )
                )
                val advertisingBean = it[1] as AdvertisingBean?
                if (null == advertisingBean) viewModel.setEffect { LaunchUiEffect.EmptyAdv }
                else viewModel.setState { copy(data = advertisingBean) }
                viewModel.setEffect { LaunchUiEffect.Dismiss }
                emit(Unit)
            }
        )
    }
}
