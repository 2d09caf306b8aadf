package com.at.video.atlas.ui.atlas

import com.at.common.mvi.IUiEvent
import com.at.video.atlas.ui.atlas.binder.AtlasListBinder
import com.video.module_widget.entity.HomeStyle

//事件，就是UI传给data的事件
sealed class AtlasUiEvent : IUiEvent {

    //初始化加载数据
    object InitLoadData : AtlasUiEvent()

    //刷新
    object RefreshData : AtlasUiEvent()

    //加载更多
    object LoadDataMore : AtlasUiEvent()

    //接样式
    data class InitStyle(val style: HomeStyle?) : AtlasUiEvent()

    //切换
    data class Switch(val data: AtlasListBinder.Data, val position: Int) : AtlasUiEvent()

}
