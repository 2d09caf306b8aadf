/*
 * Takes the app info emitted at launch and, when it holds an application record, copies its ids
 * and addresses into the view model and global constants. It then calls the two report methods and
 * waits for the combined startup results; otherwise it sends a dismiss effect.
 */
package com.at.video.main.ui.launch

import com.at.video.main.entity.AppInfo
import com.video.module_widget.constants.GlobalConsts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class LaunchInitDataCollector(private val viewModel: LaunchViewModel) :
    FlowCollector<AppInfo?> {
    override suspend fun emit(value: AppInfo?) {
        // A null value and a value without an application both go to the dismiss branch.
        if (value?.application != null) {
            viewModel.run {
                webmasterId = value.application.webmaster_id.toString()
                GlobalConsts.WEB_MASTER_ID = webmasterId
                templateId = value.application.template_id.toString()
                GlobalConsts.LIBRARY_ID = value.application.advert_id.toString()
                // A slash is always appended, even if the address already ends with one.
                GlobalConsts.CMS_URL = value.application.cms_address + "/"
                GlobalConsts.SHARE_URL = value.application.share_address

                dataReport()
                reportLog()
                // Waits until every startup request has produced a result
                InitDataCombinedFlow(arrayOf(template, splashAd, agreements, emailConfig), value, this)
                    .catch(InitDataCombineErrorHandler(this))
                    .collect()
            }
        } else {
            viewModel.setEffect(AppInfoDismissEffect)
        }
    }
}
