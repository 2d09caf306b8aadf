/*
 * Fetches a random batch of videos for one grid section and hands the rebuilt section to the UI as
 * an effect. A loading effect is raised before the request, and the finally block raises a dismiss
 * effect even when the request throws. A successful, non-empty response is turned into free or pay
 * items; any other response produces a toast instead.
 */
package com.at.video.player.ui.player

import com.at.video.player.entity.VideoBean
import com.at.video.player.entity.VideoList
import com.at.video.player.http.ApiService
import com.at.video.player.ui.player.binder.ItemFreeBinder
import com.at.video.player.ui.player.binder.ItemPayBinder
import com.at.video.player.ui.player.binder.VideoListBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.utils.StyleUtils

suspend fun switchPlayerData(viewModel: PlayerViewModel, data: VideoListBinder.Data, position: Int) {
    val params = mutableMapOf<String, Any>().apply {
        put("order", "random")
        // The limit comes from the grid count for this section's type.
        put("limit", StyleUtils.getGridCountByType(data.type))
        // category_id is sent only when the current info has a category; otherwise the query is
        // not narrowed by category.
        if (viewModel.state.value.info?.categ_id != null) {
            put("category_id", viewModel.state.value.info?.categ_id!!)
        }
    }
    viewModel.setEffect { PlayerUiEffect.Loading("正在更新") }
    try {
    val list: VideoList = ApiFactory.getInstance().create(ApiService::class.java).getFilmList(params)
    if (list.success() && !list.list.isNullOrEmpty()) {
        val data1 = arrayListOf<Any>().apply {
            list.list!!.forEach { bean: VideoBean ->
                if (bean.price_type?.toInt() == 1) {
                    add(ItemFreeBinder.Free(bean))
                } else {
                    add(ItemPayBinder.Pay(bean))
                }
            }
        }
        // The new section keeps the original section's type and datas and replaces only its items.
        val data1Item = VideoListBinder.Data(data1, data.type, data.datas, 1)
        // position tells the receiver which section to swap for the rebuilt one.
        viewModel.setEffect { PlayerUiEffect.ChangeDataEffect(data1Item, position) }
    } else {
        viewModel.setEffect { PlayerUiEffect.Toast("没有更多数据啦!") }
    }
    } finally {
        viewModel.setEffect { PlayerUiEffect.Dismiss }
    }
}
