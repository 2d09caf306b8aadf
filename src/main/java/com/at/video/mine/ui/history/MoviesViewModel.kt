/*
 * Drives a paged, selectable watch-history list. UI events arrive through handleEvent, loads go
 * through the getHis flow, results are folded into MoviesUiState via setState, and one-off
 * messages go out via setEffect. Paging is held in mOffset, which each full page advances by
 * mLimit; refresh resets it to 0 before fetching, and load-more reuses the current value.
 * Selection is tracked separately in mSelectList, keyed by list position, and the selection,
 * delete and refresh paths keep that map in step with the is_selected flags in state.data. mType
 * is set by a HeadData event and is sent with both list and delete requests, so it should arrive
 * before the first load.
 */
package com.at.video.mine.ui.history

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.mine.entity.HistoryBean
import com.at.video.mine.entity.HistoryList
import com.at.video.mine.http.ApiService
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MoviesViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<MoviesUiState, MoviesUiEvent, MoviesUiEffect>(application) {

    /**
     * Offset sent as the start of the next page; it grows by mLimit only after a page that came
     * back full.
     */
    private var mOffset = 0
    /**
     * Page size; a page of exactly 9 items is taken as a sign that more may follow.
     */
    private val mLimit = 9
    private var mType = 1
    /**
     * Selected items keyed by their index in state.data, so the keys are only valid while the list
     * order is unchanged.
     */
    private val mSelectList = mutableMapOf<Int, HistoryBean>()

    override fun providerInitialState(): MoviesUiState {
        return MoviesUiState()
    }

    /**
     * HeadData only stores the type and triggers no load; Cancel clears the selection map without
     * touching state.
     */
    override fun handleEvent(event: MoviesUiEvent) {
        when (event) {
            is MoviesUiEvent.HeadData -> {
                mType = event.type
            }

            MoviesUiEvent.InitLoadData -> initLoadData()
            MoviesUiEvent.RefreshData -> refreshData()
            MoviesUiEvent.LoadDataMore -> loadDataMore()
            is MoviesUiEvent.SelectOrUnselect -> {
                selectOrUnselect(event.info, event.position)
            }

            MoviesUiEvent.Cancel -> cancel()
            MoviesUiEvent.SelectAll -> selectAll()
            MoviesUiEvent.Delete -> delete()
            MoviesUiEvent.CancelAll -> cancelAll()

        }
    }

    /**
     * 删除
     */
    private fun delete() {
        // Shows a loading effect and posts the selected resource ids with mType. Whatever the
        // outcome, it dismisses the loader before toasting the result.
        viewModelScope.launch {
            setEffect { MoviesUiEffect.Loading("删除中...") }
            val ids = mutableListOf<String>()
            mSelectList.forEach {
                // resource_id is asserted non-null; a selected item without one throws inside the
                // coroutine.
                ids.add(it.value.resource_id!!)
            }
            val map = mutableMapOf<String, Any>()
            map["resource_id_list"] = ids
            map["type"] = mType
            // A thrown request error dismisses the loader, toasts failure and leaves both the
            // selection and the list untouched.
            val response = try {
                ApiFactory.instance.create(CommonApiService::class.java).deleteHis(map)
            } catch (e: Exception) {
                setEffect { MoviesUiEffect.Dismiss }
                setEffect { MoviesUiEffect.Toast("删除失败") }
                return@launch
            }
            setEffect { MoviesUiEffect.Dismiss }
            if (response.success()) {
                // When every loaded item was selected, the list is emptied and a refresh reloads
                // it from offset 0.
                if (mSelectList.size == state.value.data.size) {
                    mSelectList.clear()
                    setState {
                        copy(
                            pageStatus = PageStatus.Empty,
                            data = listOf(),
                            isDelete = false,
                            isSelectAll = false
                        )
                    }
                    refreshData()
                } else {
                    val newList = state.value.data.toMutableList()
                    // Pulls the offset back by the number of deleted rows, never below 0; for
                    // example, offset 18 with 4 deleted becomes 14, so the next page does not skip
                    // surviving items.
                    mOffset = (mOffset - mSelectList.size).coerceAtLeast(0)
                    val iterator = mSelectList.iterator()
                    while (iterator.hasNext()) {
                        // Removal relies on HistoryBean equality with the selected copy stored in
                        // the map, and each entry is dropped from the map as it is processed.
                        newList.remove(iterator.next().value)
                        iterator.remove()
                    }
                    setState { copy(data = newList.toList(), isDelete = false, isSelectAll = false) }
                }
                setEffect { MoviesUiEffect.Toast("删除成功") }
            } else {
                // A non-success response keeps the selection so the user can retry.
                setEffect { MoviesUiEffect.Toast(response.message ?: "删除失败") }
            }
        }
    }

    /**
     * Clears each selected row's flag using its stored index, then drops the map entries and turns
     * off the delete and select-all flags.
     */
    private fun cancelAll() {
        viewModelScope.launch {
            val list = state.value.data.toMutableList()
            val iterator = mSelectList.iterator()
            while (iterator.hasNext()) {
                val k = iterator.next()
                list[k.key] = k.value.copy(is_selected = false)
                iterator.remove()
            }
            setState { copy(data = list.toList(), isDelete = false, isSelectAll = false) }
        }
    }

    /**
     * 初始化加载数据
     */
    private fun initLoadData() {
        // onStart shows the full-page loader. An exception becomes an error page, while a null or
        // empty result becomes the empty page.
        viewModelScope.launch {
            getHis()
                .onStart { setState { copy(pageStatus = PageStatus.Loading) } }
                .catch { setState { copy(pageStatus = PageStatus.Error(it)) } }
                .collect {
                    if (it == null || (it.day.isEmpty() && it.history.isEmpty())) {
                        setState { copy(pageStatus = PageStatus.Empty) }
                        return@collect
                    }
                    it.day
                    val history = mutableListOf<HistoryBean>()
                    history.addAll(it.history)

                    // 是否还有更多数据
                    val hasNext = it.history.size == mLimit
                    // For example, 9 items returned with mLimit 9 move the offset from 0 to 9,
                    // while 5 items leave it at 0 and report no further pages.
                    if (hasNext) {
                        mOffset += mLimit
                    }

                    setState {
                        copy(
                            pageStatus = PageStatus.Success,
                            // 上拉加载更多状态
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasNext),
                            data = history
                        )
                    }
                }
        }
    }

    /**
     * Tags each given item with the hisTag label used for today's entries.
     */
    private fun dealDay(days: MutableList<HistoryBean>) {
        days.forEach { it.hisTag = "今日" }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The offset is reset before the flow is collected, so getHis reads 0 when the request
        // runs.
        viewModelScope.launch {
            mOffset = 0
            getHis()
                .onStart {
                    setState {
                        copy(
                            refreshStatus = RefreshStatus.RefreshLoading,
                            loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                        )
                    }
                }
                .catch { setState { copy(refreshStatus = RefreshStatus.RefreshFail(Error(it))) } }
                .collect {
                    // Any previous selection is dropped, because the reloaded list replaces the
                    // indices the map pointed at.
                    mSelectList.clear()
                    if (it == null || (it.day.isEmpty() && it.history.isEmpty())) {
                        setState {
                            copy(
                                pageStatus = PageStatus.Empty,
                                isDelete = false,
                                isSelectAll = false,
                                refreshStatus = RefreshStatus.RefreshSuccess
                            )
                        }
                        return@collect
                    }
                    it.day
                    val history = mutableListOf<HistoryBean>()
                    history.addAll(it.history)

                    // 是否还有更多数据
                    val hasNext = it.history.size == mLimit
                    if (hasNext) {
                        mOffset += mLimit
                    }

                    setState {
                        copy(
                            pageStatus = PageStatus.Success,
                            // 刷新状态
                            refreshStatus = RefreshStatus.RefreshSuccess,
                            // 上拉加载更多状态
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasNext),
                            data = history,
                            isDelete = false,
                            isSelectAll = false
                        )
                    }
                }
        }
    }

    /**
     * 加载更多数据
     */
    private fun loadDataMore() {
        // Uses the current mOffset, which only advanced if the last page was full.
        viewModelScope.launch {
            getHis()
                .onStart { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) } }
                .catch { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(Error(it))) } }
                .collect {
                    // A null or empty page just ends paging; existing data stays as it was.
                    if (it == null || it.history.isEmpty()) {
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                        return@collect
                    }

                    // 是否还有更多数据
                    val hasNext = it.history.size == mLimit
                    if (hasNext) {
                        mOffset += mLimit
                    }

                    // New items are appended after the current data, so existing indices in
                    // mSelectList stay valid.
                    setState {
                        copy(
                            // 上拉加载更多状态
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasNext),
                            data = data + it.history
                        )
                    }
                }
        }
    }

    /**
     * 获取播放历史
     */
    private fun getHis(): Flow<HistoryList?> {
        // The request runs only when the flow is collected, reading mType, mOffset and mLimit at
        // that moment.
        return flow {
            val map = mutableMapOf<String, Any>()
            map["type"] = mType
            map["offset"] = mOffset
            map["limit"] = mLimit
            val info =
                ApiFactory.instance.create(ApiService::class.java).getWatchHisList(map)
            if (!info.success()) {
                // A non-success response is thrown as an Error, which the callers' catch operators
                // turn into their failure states.
                throw Error(info.message)
            }
            // A null list maps to a null result, which each caller treats as empty; day is always
            // an empty list here.
            val result = if (info.list == null) null else
                HistoryList(day = mutableListOf(), history = info.list)
            emit(result)
        }
    }

    /**
     * 选中或取消选中
     */
    @Synchronized
    private fun selectOrUnselect(info: HistoryBean, position: Int) {
        // Toggles one row. A selected row is removed from the map by resource_id, and an
        // unselected one is stored under its position. The row is then replaced in a copy of the
        // list.
        viewModelScope.launch {
            val newInfo = if (info.is_selected) {
                removeInfo(info)
                info.copy(is_selected = false)
            } else {
                info.copy(is_selected = true).also {
                    mSelectList[position] = it }
            }
            val newList = state.value.data.toMutableList()
            newList[position] = newInfo
            setState { copy(data = newList.toList()) }

            // isSelectAll is true only when the map holds as many entries as the list, for example
            // 3 of 3 rows selected.
            setState {
                copy(
                    data = newList.toList(),
                    isDelete = mSelectList.isNotEmpty(),
                    isSelectAll = newList.size == mSelectList.size
                )
            }

        }
    }

    /**
     * Removes the first map entry whose resource_id matches and returns at once, so only one entry
     * is dropped even if ids repeat.
     */
    @Synchronized
    fun removeInfo(info: HistoryBean) {
        mSelectList.forEach {
            if (it.value.resource_id == info.resource_id) {
                mSelectList.remove(it.key)
                return
            }
        }
    }

    private fun cancel() {
        mSelectList.clear()
    }

    /**
     * Acts as a toggle. With everything selected it clears all; otherwise it selects each row not
     * already in the map, keyed by index.
     */
    private fun selectAll() {
        viewModelScope.launch {
            val newList = state.value.data.toMutableList()
            // An empty list leaves state unchanged.
            if (newList.size == 0) {
                return@launch
            }
            if (newList.size == mSelectList.size) {
                val iterator = mSelectList.iterator()
                while (iterator.hasNext()) {
                    val k = iterator.next()
                    newList[k.key] = k.value.copy(is_selected = false)
                    iterator.remove()
                }
            } else {
                newList.forEachIndexed { index, data ->
                    if (!mSelectList.containsKey(index)) {
                        val selected = data.copy(is_selected = true)
                        mSelectList[index] = selected
                        newList[index] = selected
                    }
                }
            }
            setState {
                copy(
                    data = newList.toList(),
                    isDelete = mSelectList.isNotEmpty(),
                    isSelectAll = newList.size == mSelectList.size
                )
            }
        }
    }


}
