package com.at.video.atlas.ui.atlas

import com.at.common.mvi.IUiEffect
import com.at.video.atlas.ui.atlas.binder.AtlasListBinder

//副作用，用于跟UI相关的一次性消费
sealed class AtlasUiEffect : IUiEffect {

    //切换数据
    data class ChangeDataEffect(val data: AtlasListBinder.Data, val position: Int) : AtlasUiEffect()

    //数据未切换，附带提示信息
    data class NoChangeDataEffect(val msg: String) : AtlasUiEffect()
}
