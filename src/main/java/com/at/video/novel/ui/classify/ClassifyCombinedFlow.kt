/*
 * Merges several list flows into one view-model state update per combination, and emits Unit after
 * each update. combineTransform waits until every flow has emitted once, then reruns the block
 * with the latest value of each flow whenever any of them emits. The first two lists go through
 * dealFilter and the third is the atlas list. Each of the four empty/non-empty cases writes a
 * different state.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.video.module_widget.binder.NoDataBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * flows needs at least three elements, since indices 0 to 2 are read; isRefresh picks which status
 * fields are written.
 */
class ClassifyCombinedFlow(val flows:Array<Flow<List<Any>?>>,val viewModel: ClassifyViewModel,val isRefresh:Boolean):Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        combineTransform(*flows){
            // the first two results form the filter list, the third is the atlas list
            @Suppress("UNCHECKED_CAST")
            val array = it as Array<List<Any>>
            val characterList = viewModel.dealFilter(array[0],array[1])
            val atlasList = array[2]
            // Both lists have items: the page succeeds and data is rebuilt. Only the refresh path
            // also sets RefreshSuccess; the other path leaves refreshStatus as it was.
            if (!characterList.isNullOrEmpty()&&!atlasList.isNullOrEmpty()){
                if (isRefresh) {
                    viewModel.setState {
                        val mutable = viewModel.dataTransfer(characterList, atlasList)
                        copy(
                            pageStatus = PageStatus.Success,
                            refreshStatus = RefreshStatus.RefreshSuccess,
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
                            data = mutable,
                        )
                    }
                } else {
                    viewModel.setState {
                        val mutable = viewModel.dataTransfer(characterList, atlasList)
                        copy(
                            pageStatus = PageStatus.Success,
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
                            data = mutable,
                        )
                    }
                }
            }else if (characterList.isNullOrEmpty()&&atlasList.isNullOrEmpty()){
                // Neither list has items: the page becomes Empty and data is not replaced.
                viewModel.setState {
                    copy(
                        pageStatus = PageStatus.Empty,
                        refreshStatus = if (isRefresh)RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                    )
                }
            }else if (!characterList.isNullOrEmpty()&&atlasList.isNullOrEmpty()){
                // Filters but no atlas items: a single no-data row stands in for the atlas list,
                // so three filter entries give dataTransfer(those three, [no-data row]).
                viewModel.setState {
                    copy(
                        pageStatus = PageStatus.Success,
                        refreshStatus = if (isRefresh)RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                        loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
                        data =  viewModel.dataTransfer(characterList, mutableListOf(NoDataBinder.Data("暂无数据"))),
                    )
                }
            }else if (characterList.isNullOrEmpty()&&!atlasList.isNullOrEmpty()){
                // This branch is reached when characterList is null or empty, so null is swapped
                // for an empty list before dataTransfer.
                viewModel.setState {
                    copy(
                        pageStatus = PageStatus.Success,
                        refreshStatus = if (isRefresh)RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                        loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
                        data =  viewModel.dataTransfer(characterList ?: mutableListOf(), atlasList),
                    )
                }
            }
            // Emits after every combination.
            emit(Unit)
        }.collect(collector)
    }
}
