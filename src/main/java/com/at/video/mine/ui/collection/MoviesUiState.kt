package com.at.video.mine.ui.collection

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.mine.entity.CollectBean

/**
 * 界面UI数据类
 */
data class MoviesUiState(
    val pageStatus: PageStatus = PageStatus.Loading, //页面状态
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle, //刷新状态
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle, //加载更多状态
    val data: List<CollectBean> = emptyList(), //首页数据
    val isDelete: Boolean = false, //删除按钮显示
    val isSelectAll: Boolean = false, //选中全部
) : IUiState
