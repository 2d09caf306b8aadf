/*
 * Applies a fetched Domain to the global network settings and then returns the view model's app
 * info flow. The CMS main domain, with a trailing slash added, becomes the API base URL. The data
 * report domain is stored globally, and the alternate domains are written to the cache.
 */
package com.at.video.main.ui.launch

import com.at.common.global.CacheHelper
import com.at.common.global.Constants
import com.at.video.main.entity.AppInfo
import com.at.video.main.entity.Domain
import com.altemex.network.ApiFactory
import com.video.module_widget.constants.GlobalConsts
import kotlinx.coroutines.flow.Flow

internal class InitDataSaveDomains(
    private val viewModel: LaunchViewModel
) : suspend (Domain) -> Flow<AppInfo?> {
    override suspend fun invoke(domain: Domain) : Flow<AppInfo?> {
        Constants.BASE_URL = "${domain.cms_proxy?.main_domain}/"
        ApiFactory.getInstance().setBaseUrl(Constants.BASE_URL)
        GlobalConsts.DATA_REPORT = domain.data_report?.main_domain.toString()
        // Each list of alternate domains is stored as one string joined with semicolons, so a and
        // b are saved as a;b.
        CacheHelper.getInstance().putString("cmsAlternateDomain", domain.cms_proxy?.alternate_domains?.joinToString(";"))
        CacheHelper.getInstance().putString("rootAlternateDomain", domain.config_distribute?.alternate_domains?.joinToString(";"))
        CacheHelper.getInstance().putString("dataReportAlternateDomain", domain.data_report?.alternate_domains?.joinToString(";"))
        return viewModel.appInfo
    }
}
