/*
 * Binds a section that shows categories in a grid and opens the classify screen when one is
 * tapped. The spacing decoration is added once, when the holder is created, so rebinding never
 * stacks it. Each bind then makes a new adapter that maps Category to NovelTypeBinder(type), with
 * a column count that StyleUtils.getSpanCount derives from spanCount.
 */
package com.at.video.novel.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.novel.R
import com.at.video.novel.entity.Category
import com.at.video.novel.ui.home.NovelDecoration
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import com.video.module_widget.utils.StyleUtils

class NovelListTypeBinder(val type: Int = 2, val spanCount: Int = 4) : BaseItemBinder<NovelListTypeBinder.Data, BaseViewHolder>(),
    OnItemClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.novel_list_type_data, parent, false)
        )
        holder.getView<RecyclerView>(R.id.rv_data).addItemDecoration(NovelDecoration())
        return holder
    }

    override fun convert(holder: BaseViewHolder, data: Data) {
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(Category::class.java, NovelTypeBinder(type))
        val dataRv = holder.getView<RecyclerView>(R.id.rv_data)
        dataRv.layoutManager = GridLayoutManager(dataRv.context, StyleUtils.getSpanCount(spanCount))
        dataRv.adapter = adapter
        // getDimensionPixelSize turns dp_16 into whole pixels for the top padding. It reads from
        // the application's resources rather than from the view's context.
        dataRv.setPadding(0, AppInstance.application.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16), 0, 0)
        adapter.setNewInstance(data.data)
        adapter.setOnItemClickListener(this)
    }

    data class Data(
        val data: MutableList<Any>
    )


    /**
     * Every item must be a Category or the cast throws, even though Data accepts any type. An id
     * of "-1" is sent as an empty mCategoryId; any other id is passed unchanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        (item as Category).run {
            Router.getInstance().build("/novel/ClassifyActivity")
                .withString("mCategoryId", if (id != "-1") id else "")
                .navigation()
        }

    }

}
