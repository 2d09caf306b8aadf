/*
 * Binds a section that lays out category entries in a grid, using a column count derived from
 * StyleUtils.getSpanCount. Each bind builds a new adapter with a single AtlasTypeBinder, installs
 * the grid and one AtlasDecoration, adds top padding and loads the list. Tapping an entry opens
 * the classify screen for that category.
 */
package com.at.video.atlas.ui.atlas.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.atlas.R
import com.at.video.atlas.entity.AtlasTypeInfo
import com.at.video.atlas.ui.atlas.AtlasDecoration
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import com.video.module_widget.utils.StyleUtils

/**
 * type is passed through to AtlasTypeBinder. spanCount is the base value that
 * StyleUtils.getSpanCount turns into the real column count.
 */
class AtlasListTypeBinder(val type: Int = 2, val spanCount: Int = 4) :
    BaseItemBinder<AtlasListTypeBinder.Data, BaseViewHolder>(), OnItemClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.atlas_list_type_data, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * A new adapter and a new layout manager are created on every bind, even when the view is
     * recycled.
     */
    override fun convert(holder: BaseViewHolder, data: Data) {
        val dataAdapter = BaseBinderAdapter()

        dataAdapter.addItemBinder(
            AtlasTypeInfo::class.java,
            AtlasTypeBinder(type),
            callback = null
        )

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_data)

        recyclerView.layoutManager =
            GridLayoutManager(recyclerView.context, StyleUtils.getSpanCount(spanCount))

        // 复用时不重复添加间距
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(AtlasDecoration())
        }

        recyclerView.adapter = dataAdapter

        // The top padding is set from the application's resources on every bind, which overwrites
        // any padding from a previous bind.
        recyclerView.setPadding(
            0,
            AppInstance.application.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16), 0, 0
        )

        dataAdapter.setNewInstance(data.data)

        // 条目点击事件
        dataAdapter.setOnItemClickListener(this)
    }

    /**
     * The cast assumes every item is an AtlasTypeInfo and throws otherwise.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val datas = adapter.getItem(position) as AtlasTypeInfo
        // An id of "-1" is sent as an empty mCategoryId. Any other id is sent as its string form.
        val id = if (datas.id != "-1") datas.id.toString() else ""
        Router.instance.build("/atlas/ClassifyActivity")
            .withString("mCategoryId", id)
            .navigation()
    }

    /**
     * The list is typed as Any so it can be passed straight to BaseBinderAdapter.
     */
    data class Data(val data: MutableList<Any>)
}
