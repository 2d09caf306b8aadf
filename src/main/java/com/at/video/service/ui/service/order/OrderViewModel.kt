/*
 * Loads a paged list of work orders through ApiService.workOrderList and publishes loading, empty,
 * success or error states into OrderUiState. Each event sets or resets the paging fields, then
 * initWorkOrder runs in viewModelScope with type 0 for first load, 1 for pull-to-refresh or 2 for
 * load more. The filter and offset live in fields between calls, so refresh and load more reuse
 * whatever InitWorkOrder last set, and load more appends to the current list.
 */
package com.at.video.service.ui.service.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.export.mine.IMineService
import com.at.video.service.http.ApiService
import com.altemex.network.ApiFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

class OrderViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<OrderUiState, OrderUiEvent, OrderUiEffect>(application) {

    /**
     * Paging offset sent to the server; reset to 0 on init and refresh, and advanced only after a
     * full page arrives.
     */
    private var mOffset = 0

    /**
     * Visitor state filter from the last InitWorkOrder, reused by refresh and load more.
     */
    private var status = 0

    private var mLimit = 9

    override fun providerInitialState(): OrderUiState {
        return OrderUiState()
    }

    override fun handleEvent(event: OrderUiEvent) {
        when (event) {
            is OrderUiEvent.InitWorkOrder -> {
                status = event.state
                mOffset = 0
                initWorkOrder(0)
            }
            is OrderUiEvent.RefreshData -> {
                mOffset = 0
                initWorkOrder(1)
            }
            is OrderUiEvent.LoadDataMore -> { // 加载更多
                initWorkOrder(2)
            }
        }
    }

    private fun initWorkOrder(type:Int) {
        viewModelScope.launch {
            val hashMap = linkedMapOf<String, Any>()
            hashMap["visitor_state"] = status
            hashMap["visitor_id"] = IMineService.mineService.user.value?.userId.toString()
            hashMap["offset"] = mOffset
            hashMap["limit"] = mLimit
            when (type) {
                0 -> { // 初始化数据
                    setState {
                        copy(pageStatus = PageStatus.Loading)
                    }
                }
                1 -> { // 下拉刷新
                    setState {
                        copy(refreshStatus = RefreshStatus.RefreshLoading, loadMoreStatus = LoadMoreStatus.LoadMoreIdle)
                    }
                }
                2 -> { // 加载更多
                    setState {
                        copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading)
                    }
                }
            }
            val response = ApiFactory.instance.create(ApiService::class.java).workOrderList(hashMap)
            val data = response.data
            // Only code 6200 with non-null data is handled as success; anything else goes to the
            // failure branch with response.msg.
            if (response.code == 6200 && data != null) {
                val list = data.list
                // An empty first load or refresh shows the empty page; an empty load-more falls to
                // the else branch, adding nothing and leaving mOffset unchanged.
                if (list.isNullOrEmpty() && type != 2) {
                    setState {
                        copy(pageStatus = PageStatus.Empty, workOrderData = list, refreshStatus = RefreshStatus.RefreshSuccess)
                    }
                } else {
                    // True only when a full page arrived: 9 items moves mOffset from 0 to 9, while
                    // 5 items keeps it and passes false to LoadMoreSuccess.
                    val loadEnd = data.list!!.size == mLimit
                    if (loadEnd) mOffset+=mLimit
                    val currentList = if (type == 2) state.value.workOrderData!!.plus(data.list!!) else data.list
                    setState {
                        copy(pageStatus = PageStatus.Success, workOrderData = currentList, refreshStatus = RefreshStatus.RefreshSuccess, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(loadEnd))
                    }
                }
            } else {
                setState {
                    // A failed load-more keeps page and list and only marks load-more failed; the
                    // other types mark both page and refresh failed.
                    if (type == 2) copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(Throwable(response.msg)))
                    else copy(pageStatus = PageStatus.Error(Throwable(response.msg)), refreshStatus = RefreshStatus.RefreshFail(Throwable(response.msg)))
                }
            }

        }
    }


}
