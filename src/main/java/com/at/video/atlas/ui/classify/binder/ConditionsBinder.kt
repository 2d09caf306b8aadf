/*
 * Shows each filter row of the classify screen as its own horizontal RecyclerView backed by a
 * ClassifyTypeAdapter. onCreateViewHolder builds that list and registers this binder as its click
 * listener. convert fills the list from a Conditions value, picks the highlighted index and stores
 * the Conditions in the list's tag. onItemClick reads that tag back and sends a Switch event with
 * the tapped position to the view model, so convert must have run before any tap is handled.
 */
package com.at.video.atlas.ui.classify.binder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.at.video.atlas.entity.ConditionsInfo
import com.at.video.atlas.ui.classify.ClassifyUiEvent
import com.at.video.atlas.ui.classify.ClassifyViewModel
import com.at.video.novel.ui.classify.ClassifyTypeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.decoration.DefaultDecoration
import com.video.module_widget.entity.Content

class ConditionsBinder(
    private val pool: RecyclerView.RecycledViewPool,
    private val mViewModel: ClassifyViewModel,
    val style: Content?,
    private val background: String ="rgba(255,255,255,1)"
) : BaseItemBinder<ConditionsBinder.Conditions, BaseViewHolder>(), OnItemClickListener {

    /**
     * index is the chosen position; an index of 0 with isSwitch false makes convert take the
     * position from the entries' isSelected flags instead.
     */
    data class Conditions(val list: List<ConditionsInfo>, val type: Int, var index: Int = 0, var isSwitch: Boolean = false)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val adapter = ClassifyTypeAdapter(style,background)
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = parent.resources.getDimensionPixelOffset(R.dimen.dp_8)
        recyclerView.updatePadding(top = padding,
            bottom = padding)
        recyclerView.layoutParams = params
        recyclerView.setHasFixedSize(false)
        recyclerView.recycledViewPool.setMaxRecycledViews(viewType, 0)
        recyclerView.itemAnimator = null
        recyclerView.setBackgroundColor(Color.WHITE)
        parent.resources.getDimensionPixelOffset(R.dimen.dp_16).let {
            recyclerView.addItemDecoration(DefaultDecoration.create(it, 0, it, 0, 0, 0))
        }

        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)

        return BaseViewHolder(recyclerView)
    }

    override fun convert(holder: BaseViewHolder, data: Conditions) {
        holder.itemView.tag = data
        val recyclerView = holder.itemView as RecyclerView
        val adapter = recyclerView.adapter as ClassifyTypeAdapter
        // Copies each entry into the novel package's ConditionsInfo, keeping name, val and
        // isSelected.
        adapter.setNewInstance(data.list.map { com.at.video.novel.entity.ConditionsInfo(it.name, it.`val`, it.isSelected) }.toMutableList())
        var index = data.index
        // Only an unswitched row at index 0 falls back to the flags. When several entries are
        // selected, the last one wins; when none is, index stays 0. For example, [A, B selected,
        // C] gives 1.
        if (index == 0 && !data.isSwitch){
            data.list.forEach {
                if (it.isSelected){
                    index = data.list.indexOf(it)
                }
            }
        }
        adapter.setSelectIndex(index)

        // Scrolls so the highlighted entry is in view.
        recyclerView.scrollToPosition(index)
    }

    /**
     * 点击筛选条件时发送切换事件
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tag was set on this same RecyclerView in convert.
        val conditions = baseAdapter.recyclerView.tag as Conditions
        mViewModel.sendEvent(ClassifyUiEvent.Switch(conditions, position))
    }
}
