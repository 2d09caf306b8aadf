/*
 * Combines several list flows and, each time any of them emits once all have emitted, turns their
 * latest values into a new ClassifyViewModel state and then emits Unit. The isRefresh flag decides
 * whether the result is reported through refreshStatus or through pageStatus. The file-level
 * suppression is what allows the call to combineInternal, which sits in an internal
 * kotlinx.coroutines package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.video.module_widget.binder.NoDataBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * flowArray must hold at least three flows, because the transform reads indices 0 to 2. A null
 * value is handled like an empty list by the isNullOrEmpty checks.
 */
internal class ClassifyViewModelInitLoadCombine(
    private val flowArray: Array<Flow<List<Any>?>>,
    private val viewModel: ClassifyViewModel,
    private val isRefresh: Boolean
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        collector.combineInternal(
            flows = flowArray,
            arrayFactory = CombineFlowArrayFactory(flowArray),
            transform = {
                // The first two flows are merged into the filter list, the third one carries the data list.
                val filterList = viewModel.dealFilter(it[0], it[1])
                val dataList = it[2]
                when {
                    // With nothing to show, only pageStatus changes, to Empty.
                    filterList.isNullOrEmpty() && dataList.isNullOrEmpty() -> {
                        viewModel.setState {
                            copy(pageStatus = PageStatus.Empty)
                        }
                    }

                    !filterList.isNullOrEmpty() && !dataList.isNullOrEmpty() -> {
                        // A refresh leaves pageStatus as it was and reports success through
                        // refreshStatus. hasMore is read at the moment the state is built.
                        if (isRefresh) {
                            viewModel.setState {
                                copy(
                                    refreshStatus = RefreshStatus.RefreshSuccess,
                                    loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
                                    data = viewModel.dataTransfer(filterList, dataList!!)
                                )
                            }
                        } else {
                            viewModel.setState {
                                copy(
                                    pageStatus = PageStatus.Success, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(
                                        viewModel.hasMore
                                    ), data = viewModel.dataTransfer(filterList, dataList!!)
                                )
                            }
                        }
                    }

                    // Filters without data still render, with a single no-data row as the content.
                    // If the filters are empty but data is not, no branch matches and the state
                    // stays unchanged, though Unit is still emitted.
                    !filterList.isNullOrEmpty() && dataList.isNullOrEmpty() -> {
                        viewModel.setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
                                data = viewModel.dataTransfer(
                                    filterList,
                                    mutableListOf(NoDataBinder.Data("暂无数据"))
                                )
                            )
                        }
                    }
                }
                emit(Unit)
            }
        )
    }
}
