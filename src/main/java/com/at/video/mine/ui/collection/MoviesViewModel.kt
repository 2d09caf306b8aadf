/*
 * Drives a paged list of collected items and a multi-select delete mode for one screen. UI events
 * enter through handleEvent, which either stores the type or launches a coroutine. The three
 * loading paths all fetch through getCollect, which reads mType, mOffset and mLimit when it is
 * collected, and they write page, refresh and load-more statuses into the shared state. Selection
 * keeps mSelectList, keyed by list position, in step with the is_selected flags in state.data.
 * selectAll, cancelAll and delete all consume mSelectList, and delete sends the selected resource
 * ids to the server.
 */
package com.at.video.mine.ui.collection

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.mine.entity.CollectBean
import com.at.video.mine.http.ApiService
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MoviesViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<MoviesUiState, MoviesUiEvent, MoviesUiEffect>(application) {

    /**
     * Collection type, sent as "type" in both the list and delete requests; only HeadData changes
     * it, and it is 1 until then.
     */
    private var mType = 1
    /**
     * Offset of the next page to request. refreshData resets it to 0, and each full page advances
     * it by mLimit, so after two full pages it is 18.
     */
    var mOffset = 0
    /**
     * Page size; a page holding exactly this many items is taken to mean more may follow.
     */
    val mLimit = 9
    /**
     * Selected items keyed by their index in state.data, each holding its copy with is_selected =
     * true. Its size compared with the list size decides isSelectAll and whether delete empties
     * the whole list.
     */
    val mSelectList = mutableMapOf<Int, CollectBean>()

    override fun providerInitialState() = MoviesUiState()

    /**
     * HeadData only stores the type without fetching, so it must arrive before InitLoadData or
     * RefreshData for the request to use it. Cancel clears selections without touching the state.
     */
    override fun handleEvent(event: MoviesUiEvent) {
        when (event) {
            is MoviesUiEvent.HeadData -> mType = event.type
            is MoviesUiEvent.InitLoadData -> initLoadData()
            is MoviesUiEvent.RefreshData -> refreshData()
            is MoviesUiEvent.LoadDataMore -> loadDataMore()
            is MoviesUiEvent.SelectOrUnselect -> selectOrUnselect(event.info, event.position)
            is MoviesUiEvent.Cancel -> cancel()
            is MoviesUiEvent.SelectAll -> selectAll()
            is MoviesUiEvent.Delete -> delete()
            is MoviesUiEvent.CancelAll -> cancelAll()
        }
    }

    /**
     * First load shows the full-page loading status, then ends in Empty, Error or Success. It does
     * not reset mOffset, so it requests from whatever offset is current.
     */
    private fun initLoadData() {
        viewModelScope.launch {
            val data = getCollect()
            data.onStart { setState { copy(pageStatus = PageStatus.Loading) } }
                .catch { setState { copy(pageStatus = PageStatus.Error(it)) } }
                .collect {
                    // getCollect emits null for an empty list, so this one check covers both
                    // cases.
                    if (it.isNullOrEmpty()) {
                        setState { copy(pageStatus = PageStatus.Empty) }
                    } else {
                        // With 9 items, hasMore is true and mOffset goes from 0 to 9. With 5
                        // items, hasMore is false and the offset stays where it is.
                        val hasMore = it.size == mLimit
                        if (hasMore) {
                            mOffset += mLimit
                        }
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = it
                            )
                        }
                    }
                }
        }
    }

    /**
     * Pull-to-refresh requests the first page again, and the result replaces data instead of being
     * appended to it.
     */
    private fun refreshData() {
        viewModelScope.launch {
            // Reset before collecting, because the flow reads mOffset only when it is collected
            // below.
            mOffset = 0
            val data = getCollect()
            data
                .onStart {
                    setState {
                        copy(
                            refreshStatus = RefreshStatus.RefreshLoading,
                            loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                        )
                    }
                }
                .catch { setState { copy(refreshStatus = RefreshStatus.RefreshFail(error = Error(it))) } }
                .collect {
                    if (it.isNullOrEmpty()) {
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                pageStatus = PageStatus.Empty
                            )
                        }
                    } else {
                        val hasMore = it.size == mLimit
                        if (hasMore) {
                            mOffset += mLimit
                        }
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = it
                            )
                        }
                    }
                }
        }
    }

    /**
     * Appends the page at mOffset to the current data. An empty page ends loading by reporting
     * that no more items follow.
     */
    private fun loadDataMore() {
        viewModelScope.launch {
            val data = getCollect()
            data.onStart { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) } }
                .catch { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(error = Error(it))) } }
                .collect {
                    if (it.isNullOrEmpty()) {
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    } else {
                        val hasMore = it.size == mLimit
                        if (hasMore) {
                            mOffset += mLimit
                        }
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = this.data + it
                            )
                        }
                    }
                }
        }
    }

    /**
     * Cold flow: the request runs on each collection, using the values of mType, mOffset and
     * mLimit at that moment. A failed result throws an Error carrying the server message, and each
     * caller's catch operator turns it into its own failure status.
     */
    private fun getCollect(): Flow<List<CollectBean>?> = flow {
        val params = mutableMapOf<String, Any>()
        params["type"] = mType
        params["offset"] = mOffset
        params["limit"] = mLimit
        val result = ApiFactory.getInstance()
            .create(ApiService::class.java)
            .collectList(params)
        if (result.success()) {
            val list = result.list
            if (list.isNullOrEmpty()) {
                // An empty list is turned into null, so callers test with isNullOrEmpty.
                emit(null)
            } else {
                emit(list)
            }
        } else {
            throw Error(result.message)
        }
    }

    /**
     * Flips one item, replaces it at position in the state list, and adds that position to
     * mSelectList or removes it. position must be a valid index of state.data, or the list write
     * throws.
     */
    private fun selectOrUnselect(info: CollectBean, position: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            val newItem = if (info.is_selected) {
                mSelectList.remove(position)
                info.copy(is_selected = false)
            } else {
                info.copy(is_selected = true).also {
                    mSelectList[position] = it
                }
            }
            // The state list is copied and not changed in place, so the new state holds a separate
            // list.
            val newList = state.value.data.toMutableList().also { it[position] = newItem }
            setState { copy(data = newList.toList()) }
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
     * Only the map is cleared; items in state keep their is_selected flags.
     */
    private fun cancel() {
        mSelectList.clear()
    }

    /**
     * An empty list returns at once, leaving state and selection unchanged.
     */
    private fun selectAll() {
        viewModelScope.launch(Dispatchers.Default) {
            val listData = state.value.data.toMutableList()
            if (listData.size == 0) {
                return@launch
            }
            // 如果选中列表等于总数,点击就是取消全选
            if (listData.size == mSelectList.size) {
                // Each key is the item's index, so its unselected copy goes back into the same
                // slot while the entry is removed.
                val iterator = mSelectList.iterator()
                while (iterator.hasNext()) {
                    val entrySet = iterator.next()
                    listData[entrySet.key] = entrySet.value.copy(is_selected = false)
                    iterator.remove()
                }
            } else {
                // Only unselected indices are added, so existing entries keep their objects; with
                // 9 items and 2 selected, the other 7 are added and the map size becomes 9.
                for ((index, value) in listData.withIndex()) {
                    if (!mSelectList.containsKey(index)) {
                        val newItem = value.copy(is_selected = true)
                        mSelectList[index] = newItem
                        listData[index] = newItem
                    }
                }
            }
            setState {
                copy(
                    data = listData.toList(),
                    isDelete = mSelectList.isNotEmpty(),
                    isSelectAll = listData.size == mSelectList.size
                )
            }
        }
    }

    /**
     * Runs on IO. It shows a loading effect and sends the id of every selected item with the type.
     * It ends with Dismiss both when the call throws and after any result.
     */
    private fun delete() {
        viewModelScope.launch(Dispatchers.IO) {
            setEffect { MoviesUiEffect.Loading("删除中") }
            val list = arrayListOf<String>()
            for (entry in mSelectList) {
                list.add(entry.value.resource_id.toString())
            }
            val params = mutableMapOf<String, Any>()
            params["resource_id_list"] = list
            params["type"] = mType
            val result = try {
                ApiFactory.getInstance()
                    .create(CommonApiService::class.java)
                    .deleteCollect(params)
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the coroutine is not shown as a
                // toast.
                if (e is CancellationException) throw e
                setEffect { MoviesUiEffect.Toast(e.message.toString()) }
                setEffect { MoviesUiEffect.Dismiss }
                return@launch
            }
            if (result.success()) {
                // When every item is selected, the list becomes empty and the page shows Empty
                // without reloading.
                if (mSelectList.size == state.value.data.size) {
                    mSelectList.clear()
                    setState {
                        copy(
                            data = listOf(),
                            pageStatus = PageStatus.Empty,
                            isDelete = false,
                            isSelectAll = false
                        )
                    }
                } else {
                    val list = state.value.data.toMutableList()
                    val iterator = mSelectList.iterator()
                    while (iterator.hasNext()) {
                        val entrySet = iterator.next()
                        // Removing by value avoids index shifts after earlier removals. Each map
                        // value is the same copy that selection wrote into state.data, so it
                        // matches its list entry.
                        list.remove(entrySet.value)
                        iterator.remove()
                    }
                    setState { copy(data = list.toList(), isDelete = false, isSelectAll = false) }
                }
                setEffect { MoviesUiEffect.Toast("删除成功") }
            } else {
                // On a server failure, the selection and the list stay as they were.
                setEffect { MoviesUiEffect.Toast(result.message.toString()) }
            }
            setEffect { MoviesUiEffect.Dismiss }
        }
    }

    /**
     * Writes an unselected copy back at each stored index and empties the map, then clears
     * isDelete and isSelectAll.
     */
    private fun cancelAll() {
        viewModelScope.launch(Dispatchers.Default) {
            val listData = state.value.data.toMutableList()
            val iterator = mSelectList.iterator()
            while (iterator.hasNext()) {
                val entrySet = iterator.next()
                listData[entrySet.key] = entrySet.value.copy(is_selected = false)
                iterator.remove()
            }
            setState { copy(data = listData.toList(), isDelete = false, isSelectAll = false) }
        }
    }

}
