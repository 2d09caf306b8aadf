// combineInternal is @PublishedApi internal in kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.at.video.player.ui.player

import android.util.Log

import com.at.common.global.CacheHelper
import com.at.common.status.PageStatus
import com.at.video.player.entity.LineBean
import com.at.video.player.ui.player.binder.ItemFreeBinder
import com.at.video.player.ui.player.binder.ItemPayBinder
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder
import com.at.video.player.ui.player.binder.SynopsisBinder
import com.at.video.player.ui.player.binder.VideoListBinder
import com.squareup.moshi.Types
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Turns the latest values of several list flows into the player page. It picks the play, pay or
 * not-found outcome, restores the last watched route and episode, and builds the ordered page
 * items from the style config. The result goes into viewModel state and effects.
 */
internal class CombinedLoadFlow(
    private val flowArray: Array<Flow<List<Any>?>>,
    private val viewModel: PlayerViewModel
) : Flow<Unit>{

    /**
     * combineInternal waits until every flow in flowArray has emitted once. After that it runs the
     * block with the latest value of each flow whenever any of them emits, so this whole pass
     * repeats on every upstream update. args keeps flowArray's order: args[0] is the list handled
     * before playback and args[1] is the detail list.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        collector.combineInternal(flowArray, FlowArrayFactory(flowArray), {args: Array<List<Any>?> ->
            val list = mutableListOf<Any>()
            // args[1] must not be null, and its expected layout is synopsis at 0, route at 1 and
            // level at 2.
            args[1]!!.let {data->
                val info = (data.firstOrNull() as? SynopsisBinder.SynopsisData)?.data
                // Fewer than three entries means there is no route or level data. A paid title
                // (price_type 2) still shows its synopsis and asks for payment, while any other
                // title counts as missing. An empty list gives a null info and falls to the
                // not-found branch.
                if (data.size <=2 && info?.price_type?.toInt() == 2) {// 付费影片，线路在购买后才下发
                    viewModel.setEffect(PayForPlayEffect(info))
                    viewModel.setState { copy(pageStatus = PageStatus.Success, data = data, info = info) }
                } else if (data.size <=2) {// 无基本信息
                    viewModel.setState(ResourceNotFoundStateUpdate)
                }else{
                    // This branch is reached only with three or more entries, so indexes 1 and 2
                    // exist.
                    val levelData = args[1]!![2] as LevelBinder.LevelData
                    val routeData = args[1]!![1] as RouteBinder.RouteData

                    //watchHistory   watchHistory   播放线路	索引值  播放集数	索引值
                    var level = 1
                    // Example: play_index "3" and episode "5" give route index 2. If route 2
                    // exists, the episode list becomes that route's urls, and if it has at least
                    // five entries the episode index becomes 4. A play_index of "0" or none clamps
                    // to route 0. Without history, level stays 1.
                    if (viewModel.state.value.watchHistory != null) {
                        var playRouteIndex = viewModel.state.value.watchHistory!!.play_index?.toInt()?: 1
                        level = viewModel.state.value.watchHistory!!.episode?.toInt()?: 1
                        routeData.index = if (playRouteIndex- 1 < 0) 0 else playRouteIndex- 1
                        // An out-of-range stored route leaves the episode list unchanged, and an
                        // out-of-range episode leaves levelData.index as it was.
                        if (routeData.index < routeData.list.size) {
                            val route = routeData.list[routeData.index] as LineBean
                            levelData.list = route.urls?.toMutableList()?: mutableListOf()
                        }
                        if (level - 1 < levelData.list.size) {
                            levelData.index = level - 1
                        }
                        Log.e("Level", "handleEvent: 播放线路:$playRouteIndex , 播放集数: $level")
                    }

                    // The effect is chosen before the item list is built, and a paid title gets
                    // PayForPlayEffect here even though it has route data.
                    val playBean = (args[1]!![0] as SynopsisBinder.SynopsisData).data
                    if (playBean.price_type?.toInt() == 2) {
                        viewModel.setEffect(PayForPlayEffect(playBean))// 付费影片
                    } else {
                        // 播放列表如果不为空，优先使用，空，则使用默认的
                        if (args[0] == null || args[0]!!.isEmpty()) {
                            // When the pre-play list is null or empty, playback starts directly
                            // with the restored route and episode. Otherwise PlayBeforeAdEffect
                            // receives those items instead.
                            viewModel.setEffect(PlayEffect(playBean,routeData,levelData))
                        }else{
                            viewModel.setEffect(PlayBeforeAdEffect(args[0]!!))
                        }
                    }

                    // Synopsis and route always lead the list, and the rest follows the order of
                    // style.content. A null style leaves only these two items.
                    list.add(args[1]!![0])
                    list.add(routeData)

                    viewModel.style?.let {style->
                        style.content?.forEach {
                            when (it.type) {
                                "bannerAdv" -> {
                                    // The cached JSON is read under the key "bannerAdv", and a
                                    // parse failure becomes null through runCatching so the
                                    // section is skipped. An image_type of 3 becomes a text ad,
                                    // and every other value an image ad.
                                    val allAdv = runCatching { JsonUtils.moshi.adapter<List<AdvertisingBean>?>(Types.newParameterizedType(MutableList::class.java, AdvertisingBean::class.java)).fromJson(CacheHelper.getInstance().getString("bannerAdv", "")) }.getOrNull()
                                    val advAd = allAdv?.let { DataUtils.filterAdvPosition(it, "1006") }
                                    advAd?.let { it.map { bean -> if (bean.image_type == 3) AdTextBinder.Data(bean) else AdImageBinder.Data(bean) } }?.let { it1 ->
                                        list.addAll(it1)
                                    }
                                }
                                "parts" -> {
                                    it.config?.let {
                                        var type = it.style
                                    }
                                    // The episode index here is the restored episode minus one, or
                                    // 0 without history. It is taken regardless of the bounds
                                    // check above.
                                    list.add(LevelBinder.LevelData(levelData.list,level - 1, it))
                                }
                                "videoGrid" -> {
                                    // The layout style defaults to 1 when config or layout is
                                    // missing.
                                    val gridType = it.config?.layout?.style?: 1
                                    val gridCount = StyleUtils.getGridCountByType(gridType)

                                    val another = mutableListOf<List<Any>>()
                                    val sourceList = mutableListOf<Any>()
                                    // A price_type of 1 maps to a free item, and any other value,
                                    // null included, maps to a paid one.
                                    viewModel.likeList?.map { bean -> if (bean.price_type?.toInt() == 1) ItemFreeBinder.Free(bean) else ItemPayBinder.Pay(bean) }?.toMutableList()?.let {
                                        sourceList.addAll(it)
                                    }

                                    // Items are split into pages of gridCount. For example, 7
                                    // items with gridCount 3 give pages [0,3) and [3,6) plus the
                                    // remainder [6,7).
                                    val completePageCount: Int = sourceList.size / gridCount
                                    for (i in 0 until completePageCount) {
                                        another.add(sourceList.subList(i * gridCount, (i + 1) * gridCount))
                                    }
                                    // 剩余的数据
                                    if ((completePageCount * gridCount) < sourceList.size) {
                                        another.add(sourceList.subList(completePageCount * gridCount, sourceList.size))
                                    }
                                    // The first page is shown, all pages are kept, and the page
                                    // index starts at 0. With no items this section is left out.
                                    if (sourceList.isNotEmpty()) {
                                        list.add(VideoListBinder.Data(
                                            another[0].toMutableList(),
                                            gridType,
                                            another,
                                            0
                                        ))
                                    }

                                }
                                "swiperAdv" -> {
                                    // This is the same parse as the banner case but reads from
                                    // "carouselAdv", and the whole filtered list becomes a single
                                    // BannerInfo item.
                                    val allAdv = runCatching { JsonUtils.moshi.adapter<List<AdvertisingBean>?>(Types.newParameterizedType(MutableList::class.java, AdvertisingBean::class.java)).fromJson(CacheHelper.getInstance().getString("carouselAdv", "")) }.getOrNull()
                                    val advAd = allAdv?.let { DataUtils.filterAdvPosition(it, "1006") }
                                    advAd?.let { BannerBinder.BannerInfo(it) }?.let { it1 ->
                                        list.add(it1)
                                    }
                                }

                            }
                        }
                    }
                    // Items are appended, so listDatas grows with every combination that reaches
                    // this line.
                    viewModel.listDatas.addAll(list)
                    // levelData and routeData carry the restored indexes set above.
                    viewModel.setState(SuccessStateUpdate(list,playBean,levelData,routeData))
                }
            }
            // A Unit is emitted on every pass, including the pay-only and not-found branches.
            emit(Unit)
        })
    }

}
