/*
 * Runs the novel reading screen. handleEvent routes each UI event to a coroutine that calls one of
 * several endpoints: chapter list, chapter content, like, collect, watch history or data report.
 * Results come back either as state (the chapter menu in ReadUiState) or as one-off effects such
 * as toasts, loading and dismiss, SendMenu and PraCollect. The chapter and chapterIndex fields are
 * shared between events: RecordHis only stores them, and a later UpdateHis reads them, so
 * RecordHis must come first or the history goes out with an index of 0 and a resource id of the
 * string "null". getContent writes into menu[pos], so getMenu must have filled the menu before it
 * runs.
 */
package com.at.video.novel.ui.read

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.export.mine.IMineService
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.entity.Chapter
import com.at.video.novel.http.ApiService
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.getFloatDigits
import com.video.module_widget.utils.DataUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadViewModel @Inject constructor(application: Application): BaseAndroidViewModel<ReadUiState, ReadUiEvent, ReadUiEffect>(application) {
    /**
     * Written only by the RecordHis event and read by recordHis when UpdateHis arrives.
     */
    var chapter: Chapter? = null
    var chapterIndex: Int = 0
    override fun handleEvent(event: ReadUiEvent) {
        when (event) {
            is ReadUiEvent.GetMenu -> getMenu(event.id)
            is ReadUiEvent.GetCondition -> getContent(event.pos,event.chapter)
            is ReadUiEvent.ThumbUp -> thumbUp(event.novel)
            is ReadUiEvent.Collect -> collect(event.novel)
            is ReadUiEvent.RecordHis -> {
                // Nothing is sent here; the values are only cached for the next UpdateHis.
                chapterIndex = event.chapterIndex
                chapter = event.chapter
            }
            is ReadUiEvent.UpdateHis  -> recordHis(event.progress,event.total)
            is ReadUiEvent.UpdateHeat -> updateHeat(event.id)
            else -> {}
        }
    }

    private fun recordHis(progress: Int,total: Int) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            params["type"] = 3
            // With no chapter recorded, the safe call plus toString sends the string "null".
            params["resource_id"] = chapter?.article_id.toString()
            // progress carries the chapter index, while episode below carries the caller's
            // progress plus one, so that progress counts from zero.
            params["progress"] = chapterIndex.toString()
            // For example, index 3 of 12 chapters gives 3f/12 = 0.25 before getFloatDigits(2) is
            // applied.
            params["percentage"] =  (chapterIndex.toFloat()/total).getFloatDigits(2)
            params["episode"] =  (progress+1).toString()
            val res = ApiFactory.getInstance().create(CommonApiService::class.java).watchHistory(params)
            if (res.success()){
                Log.i("TAG", "recordHis: 已记录")
            }else{
                Log.i("TAG", "recordHis: 记录失败")
            }
        }
    }

    private fun collect(novel:ArticleDetail) {
        viewModelScope.launch {
            setEffect { ReadUiEffect.Loading() }
            val params = mutableMapOf<String, Any>()
            params["type"] = 3
            params["resource_id"] = novel.id.toString()
            // Both the single id and a one-element list are sent, so the same map serves
            // deleteCollect and collect.
            params["resource_id_list"] = mutableListOf(novel.id.toString())
            val collectAction = try {
                // The current flag chooses the call: true removes the collection, false adds it.
                if (novel.is_collect) {
                    ApiFactory.getInstance().create(CommonApiService::class.java).deleteCollect(params)
                } else {
                    ApiFactory.getInstance().create(CommonApiService::class.java).collect(params)
                }
            } catch (e: Exception) {
                // On an exception the loading indicator is dismissed and the coroutine ends with
                // no toast and no flag change.
                setEffect { ReadUiEffect.Dismiss }
                return@launch
            }
            setEffect { ReadUiEffect.Dismiss }
            if (collectAction.success()){
                // The toast text is chosen before the flag flips, so it describes the action just
                // done. Only then is the flag toggled and the same novel object sent back through
                // PraCollect.
                setEffect { ReadUiEffect.Toast(if (novel.is_collect)"已取消" else "收藏成功,可在\"我的\"页面查看", false)  }
                novel.is_collect = !novel.is_collect
                setEffect { ReadUiEffect.PraCollect(novel) }
            }else{
                setEffect { ReadUiEffect.Toast(if (novel.is_collect)"取消收藏失败" else "收藏失败", false)  }
            }
        }
    }

    private fun thumbUp(novel:ArticleDetail) {
        viewModelScope.launch {
            setEffect { ReadUiEffect.Loading() }
            val params = mutableMapOf<String, Any>()
            params["type"] = 3
            params["resource_id"] = novel.id.toString()
            val starAction = try {
                // Same pattern as collect: is_star picks deleteStar or star, and the flag flips
                // only on success.
                if (novel.is_star) {
                    ApiFactory.getInstance().create(CommonApiService::class.java).deleteStar(params)
                } else {
                    ApiFactory.getInstance().create(CommonApiService::class.java).star(params)
                }
            } catch (e: Exception) {
                setEffect { ReadUiEffect.Dismiss }
                return@launch
            }
            setEffect { ReadUiEffect.Dismiss }
            if (starAction.success()){
                setEffect { ReadUiEffect.Toast(if (novel.is_star) "已取消" else "谢谢你的喜欢", false ) }
                novel.is_star = !novel.is_star
                setEffect { ReadUiEffect.PraCollect(novel) }
            }else{
                setEffect { ReadUiEffect.Toast(if (novel.is_star)"取消点赞失败" else "点赞失败", false ) }
            }
        }
    }

    private fun updateHeat(id:Int) {

    }

    private fun getContent(pos:Int,c:Chapter) {
        // Runs on the IO dispatcher and updates state and effects from there.
        viewModelScope.launch(Dispatchers.IO){
            val param = mutableMapOf<String, Any>()
            // Chapter numbers sent to the server start at 1, and the content goes into menu[pos].
            param["number"] = pos + 1
            // The chapter must carry an article_id, or !! throws inside the coroutine.
            param["article_id"] = c.article_id!!
            val response = ApiFactory.getInstance().create(ApiService::class.java).chapterDetail(param)
            if (response.success()){
                val menu = state.value.menu
                // A read record is reported for every successful content fetch, before the menu is
                // checked.
                dataReport(c.article_id)
                // If no menu has been loaded, the fetched content is dropped. pos must be within
                // the list's bounds. The same list is changed in place, then stored back in state
                // and sent with SendMenu.
                menu?.let {
                    it[pos].content = response.content
                    setState { copy(menu = it) }
                    setEffect { ReadUiEffect.SendMenu(it)  }
                }
            }else {
                setEffect { ReadUiEffect.Toast("获取内容失败") }
            }
        }
    }

    internal fun dataReport(resId:String?){
        viewModelScope.launch {
            val paramsMainAll = mutableMapOf<String,Any>()
            // DataUtils.dataReport(3) must supply a play_record. It is filled with the current
            // user, resource type 2 and the given id, then posted under the read_record key.
            // Failures are only logged.
            val playRecord = DataUtils.dataReport(3).play_record!!
            playRecord.user_id = IMineService.mineService.user.value?.userId
            playRecord.resource_type = 2
            playRecord.resource_id = resId
            paramsMainAll["read_record"] = playRecord
            try {
                // The URL is the GlobalConsts.DATA_REPORT base with the create path appended.
                val res = ApiFactory.getInstance().create(CommonApiService::class.java).dataReport(GlobalConsts.DATA_REPORT+"/v1/basic_record/create",paramsMainAll)
                if (res.success()){
                    Log.d("DATA_REPORT","上报成功")
                }else{
                    Log.d("DATA_REPORT","上报失败")
                }
            }catch (e: Exception) {
                Log.e("Exception",e.message.toString())
            }

        }
    }

    private fun getMenu(id: String) {
        viewModelScope.launch {
            val param = mutableMapOf<String, Any>()
            param["article_id"] = id
            val article = ApiFactory.getInstance().create(ApiService::class.java).getChapterList(param)
            if (article.success()){
                val menu = article.list
                // A null list is stored as a null menu. Both a null list and an empty one lead to
                // the retry toast.
                setState { copy(menu = menu?.toMutableList()) }
                if (menu.isNullOrEmpty())
                    setEffect { ReadUiEffect.Toast("获取文章失败,请稍后重试") }
            }else{
                // On failure the server's own message is shown as the toast.
                setEffect { ReadUiEffect.Toast(article.message) }
            }
        }
    }

    override fun providerInitialState(): ReadUiState {
        return  ReadUiState("data")
    }
}
