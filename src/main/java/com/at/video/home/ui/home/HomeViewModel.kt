/*
 * Drives the home screen as an MVI view model: the screen sends HomeUiEvent values to handleEvent,
 * and results go back as state through setState or as one-shot HomeUiEffect values through
 * setEffect. Loading the page starts three separate coroutines. The first combines carousel ads,
 * banner ads and navigation data into the tab list and the page status. The second puts the
 * scrolling notices into state. The third combines popup notices with popup ads and then asks the
 * screen to check for an update. The update check compares a server version code from the shared
 * system config with the installed one, then reads the package size before it emits an update
 * dialog.
 */
package com.at.video.home.ui.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.network.BaseBean
import com.at.common.status.PageStatus
import com.at.module_export_main.IMainService
import com.at.video.home.entity.AppVersionInfo
import com.at.video.home.entity.NavigationBean
import com.at.video.home.entity.NoticeBean
import com.at.video.home.entity.TabInfo
import com.at.video.home.entity.TabsInfo
import com.at.video.home.http.ApiService
import com.at.video.home.service.HeartbeatService
import com.altemex.network.ApiFactory
import com.video.module_widget.api.ApiService as WidgetApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.AdvType
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.getFileSize
import com.video.module_widget.imageUrl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<HomeUiState, HomeUiEvent, HomeUiEffect>(application) {

    /**
     * Each new view model starts from a default HomeUiState, and initData later moves pageStatus
     * to Loading and then to Success or Error.
     */
    override fun providerInitialState() = HomeUiState()

    /**
     * InitLoadData starts every home request at once, and CheckUpdate passes the installed version
     * code on for comparison.
     */
    override fun handleEvent(event: HomeUiEvent) {
        when (event) {
            is HomeUiEvent.InitLoadData -> {
                initData()
            }

            is HomeUiEvent.CheckUpdate -> {
                getAppVersionInfo(event.versionCode)
            }
        }
    }

    private fun initData() {
        // The tab pipeline runs in its own coroutine on the IO dispatcher, so the notice requests
        // started after this launch run alongside it and do not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            // Ad type codes are the enum ordinal plus one, so an entry at ordinal 0 is sent as
            // type 1.
            val flowList = listOf(
                getAd(AdvType.CarouselAdv.ordinal.plus(1)),
                getAd(AdvType.BannerAdv.ordinal.plus(1)),
                getTab() //菜单
            )

            // combine emits only after every flow has produced a value, and result follows
            // flowList order: 0 is carousel ads, 1 is banner ads, 2 is the navigation tabs.
            // Reordering flowList breaks the casts below. If any request throws, the whole combine
            // stops and the catch shows the error page.
            combine(flowList) { result ->
                val navigationBean = (result[2] as NavigationBean)
                // 视频tab菜单信息
                val tabInfoList = mutableListOf<TabInfo>()
                // 固定菜单
                tabInfoList.add(TabInfo("recommend", "推荐", 100))
                // The list order is recommend, latest, hottest, then each category, then person,
                // then each album. Latest and hottest share code 101, recommend uses 100,
                // categories use 1, person uses 102 and albums use 103.
                tabInfoList.add(TabInfo("created_at", "最新", 101))
                tabInfoList.add(TabInfo("popularity", "最热", 101))
                //影视分类
                navigationBean.category_list?.list?.forEach {
                    // A null id or name throws here, which ends the combine through the catch, so
                    // no tabs are published and the error page shows.
                    tabInfoList.add(TabInfo(it.id!!, it.name!!, 1))
                }
                // The person tab always sits between the server categories and the albums, even
                // when either server list is null and adds nothing.
                tabInfoList.add(TabInfo("person", "影人", 102))
                // 专题
                navigationBean.album_list?.list?.forEach {
                    // As with the categories, a null album id or name throws and ends in the error
                    // page.
                    tabInfoList.add(TabInfo(it.id!!, it.name!!, 103))
                }

                //轮播广告
                val carouselList = result[0] as List<AdvertisingBean>?
                //横幅广告
                val bannerList = result[1] as List<AdvertisingBean>?

                val tabsInfo = TabsInfo(
                    tabs = tabInfoList,
                    carouselAdv = carouselList,
                    bannerAdv = bannerList
                )
                //启动心跳服务
                HeartbeatService.start()
                // Success is set only after HeartbeatService.start has run. The tabs field carries
                // the built tab list plus the two ad lists, and either ad list may be null.
                setState {
                    copy(
                        pageStatus = PageStatus.Success, tabs = tabsInfo
                    )
                }
            }.onStart {
                // onStart runs before any request is collected, so Loading stays up while all
                // three requests are pending.
                setState {
                    copy(
                        pageStatus = PageStatus.Loading
                    )
                }
            }.catch {
                // Receives any throwable from the three requests or from building the tabs, and
                // stores it in the Error status.
                setState { copy(pageStatus = PageStatus.Error(it)) }
            }.collect()
        }
        //获取底部滚动公告
        getScrollNotice()
        //获取弹窗公告和广告
        getDialogNoticeAndAd()
    }

    /**
     * 获取弹窗公告and广告
     */
    private fun getDialogNoticeAndAd() {
        // No dispatcher is given, so this runs on the default dispatcher of viewModelScope, which
        // is Dispatchers.Main.immediate.
        viewModelScope.launch {
            // Type 2 asks for popup notices with limit Int.MAX_VALUE, so no client-side cap is
            // requested.
            val flowList = listOf(
                getNotice(2, Int.MAX_VALUE),
                getAd(AdvType.PopAdv.ordinal.plus(1))
            )

            combine(flowList) { result ->
                val noticeList = result[0] as List<NoticeBean>?
                val adList = result[1] as List<AdvertisingBean>?
                if (!adList.isNullOrEmpty()) {
                    // Effects go out in this order: ad dialog, then notices, then CheckUpdate. A
                    // null or empty list skips only its own effect.
                    setEffect {
                        HomeUiEffect.DialogAd(adList)
                    }
                }
                if (!noticeList.isNullOrEmpty()) {
                    setEffect {
                        HomeUiEffect.Notice(noticeList)
                    }
                }

                setEffect {
                    HomeUiEffect.CheckUpdate
                }
            }.catch {
                // Even when either request fails, CheckUpdate is still sent, so a failed notice or
                // ad request never blocks the update check.
                setEffect {
                    HomeUiEffect.CheckUpdate
                }
            }.collect()
        }
    }


    /**
     * 获取广告
     * @param type 广告类型
     */
    private fun getAd(type: Int) = flow {
        // Emits exactly one value, the ad list or null when the response list is null or empty, so
        // combine always gets an entry from this flow.
        val params = mutableMapOf<String, Any>()
        params["type"] = type
        params["library_id"] = GlobalConsts.LIBRARY_ID
        val advertisingBean = ApiFactory.instance.create(WidgetApiService::class.java)
            .getAdvertisingList(params)
        if (advertisingBean.list.isNullOrEmpty()) {
            emit(null)
        } else {
            emit(advertisingBean.list)
        }
    }


    /**
     * 获取tabs
     */
    private fun getTab(): Flow<NavigationBean> {
        // Sends an empty parameter map and emits the response unchanged. initData casts this value
        // to NavigationBean.
        return flow<NavigationBean> {
            val params = mutableMapOf<String, Any>()
            val bean = ApiFactory.instance.create(ApiService::class.java)
                .getTabs(map = params)
            emit(bean)
        }
    }

    /**
     * 获取专辑的tabs
     */
    private fun getAlbumTab(): Flow<BaseBean<List<TabInfo?>?>> {
        // Emits the album tab response as a single BaseBean without checking whether it succeeded.
        return flow {
            val bean = ApiFactory.instance.create(ApiService::class.java)
                .getAlbumTab()

            emit(bean)
        }
    }

    /**
     * 获取底部滚动公告
     */
    private fun getScrollNotice() {
        // Failures are dropped by the empty catch. A null or empty result leaves the earlier
        // notices in state.
        viewModelScope.launch {
            // Type 1 is the bottom scrolling notice, limited to 10 items.
            getNotice(1, 10)
                .catch {
                }.collect {
                    if (!it.isNullOrEmpty()) {
                        setState {
                            copy(notices = it)
                        }
                    }
                }
        }
    }

    /**
     * 获取公告
     * @param type 公告类型  1.底部滚动公告 2.弹窗公告
     * @param limit 数据条数
     */
    private fun getNotice(type: Int, limit: Int) = flow<List<NoticeBean>?> {
        val map = mutableMapOf<String, Any>()
        //1.底部滚动公告 2.弹窗公告
        map["style"] = type
        // 来源
        map["source"] = 2
        // 数据条数
        map["limit"] = limit
        // 数据偏移量
        map["offset"] = 0
        // 站长id
        map["belong_webmaster_id"] = GlobalConsts.WEB_MASTER_ID
        // A response that is not successful becomes a thrown Error with the server message.
        // getScrollNotice ignores it, and getDialogNoticeAndAd answers it with CheckUpdate.
        val baseBean = ApiFactory.instance.create(ApiService::class.java).getNotice(map)
        if (!baseBean.success()) {
            throw Error(baseBean.message)
        }
        // The emitted list may be null even on success, so every caller checks isNullOrEmpty.
        emit(baseBean.list)
    }

    /**
     * The config values are read on the calling thread. The dialog is offered only when the server
     * code is strictly greater: server 12 against app 11 shows it, while 12 against 12 does
     * nothing.
     */
    private fun getAppVersionInfo(appCode: Long) {
        val sysConfig = IMainService.mainService.sysConfig

        val serverCode = sysConfig.getAppCode()

        if (serverCode > appCode) {
            val downloadUrl = sysConfig.getAppAddress()
            val minoUrl = sysConfig.getAppMinoAddress()
            val appContent = sysConfig.getAppContent()
            val appName = sysConfig.getAppName()
            val forceUpgrade = sysConfig.isForceUpgrade()
            val versionName = sysConfig.getVersionName()

            viewModelScope.launch(Dispatchers.IO) {
                // imageUrl turns the configured address into the request URL. When imageUrl
                // returns null, no request is made and the fallback below runs.
                val responseBody = imageUrl(downloadUrl)?.let { url ->
                    Log.e("Update", url)
                    ApiFactory.instance.create(ApiService::class.java).download(url)
                }

                //处理获取文件大小为-1异常
                val contentLength = responseBody?.contentLength()
                // ResponseBody.contentLength returns -1 when the length is unknown. The download
                // here is used only to read that size for the dialog.
                if (contentLength != null && contentLength != -1L) {
                    setEffect {
                        HomeUiEffect.UpdateDialog(
                            AppVersionInfo(
                                appName = appName,
                                size = getFileSize(contentLength!!),
                                packageName = versionName,
                                forciblyUpdate = forceUpgrade,
                                downUrl = downloadUrl,
                                code = serverCode,
                                updateLog = appContent
                            )
                        )
                    }
                } else {
                    // The fallback requests minoUrl as given, without passing it through imageUrl.
                    // This AppVersionInfo sets no code, and no effect is sent when this length is
                    // also -1.
                    val body =
                        ApiFactory.instance.create(ApiService::class.java).download(minoUrl)
                    val contentMinLength = body.contentLength()
                    if (contentMinLength != -1L) {
                        setEffect {
                            HomeUiEffect.UpdateDialog(
                                AppVersionInfo(
                                    appName = appName,
                                    size = getFileSize(contentMinLength),
                                    packageName = versionName,
                                    forciblyUpdate = forceUpgrade,
                                    downUrl = minoUrl,
                                    updateLog = appContent
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
