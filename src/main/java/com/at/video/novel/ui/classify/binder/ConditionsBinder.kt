/*
 * Shows each Conditions row as a horizontal RecyclerView built in code, with its own
 * ClassifyTypeAdapter. convert stores the row in the view's tag, loads a copy of its options into
 * the adapter, and highlights and scrolls to the chosen option. A tap reads the row back from that
 * tag and sends a Switch event with the row and the tapped position to the view model. Because of
 * this, convert must run on a holder before its clicks can be handled.
 */
package com.at.video.novel.ui.classify.binder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.at.video.novel.entity.ConditionsInfo
import com.at.video.novel.ui.classify.ClassifyTypeAdapter
import com.at.video.novel.ui.classify.ClassifyUiEvent
import com.at.video.novel.ui.classify.ClassifyViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.decoration.DefaultDecoration
import com.video.module_widget.entity.Content

class ConditionsBinder(
    private val pool: RecyclerView.RecycledViewPool,
    private val mViewModel: ClassifyViewModel,
    private val style: Content? = null,
    private val background: String = "rgba(255,255,255,1)"
) : BaseItemBinder<ConditionsBinder.Conditions, BaseViewHolder>(), OnItemClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each holder gets its own adapter, so rows never share option lists or selection state.
        val adapter = ClassifyTypeAdapter(style, "rgba(255,255,255,1)")
        return BaseViewHolder(RecyclerView(parent.context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = resources.getDimensionPixelOffset(R.dimen.dp_8)
            setPadding(0, padding, 0, padding)
            setHasFixedSize(false)
            recycledViewPool.setMaxRecycledViews(viewType, 0)
            // With no item animator, selection changes redraw without animation.
            itemAnimator = null
            setBackgroundColor(Color.WHITE)
            val dimen = resources.getDimensionPixelOffset(R.dimen.dp_16)
            addItemDecoration(DefaultDecoration.create(dimen, 0, dimen, 0, 0, 0))
            this.adapter = adapter
        }).apply {
            // This binder handles clicks for every row and tells the rows apart by the tag set in
            // convert.
            adapter.setOnItemClickListener(this@ConditionsBinder)
        }
    }

    override fun convert(holder: BaseViewHolder, data: Conditions) {
        // onItemClick reads this tag to learn which Conditions the tapped list belongs to.
        holder.itemView.tag = data
        (holder.itemView as RecyclerView).let {
            val adapter = it.adapter as ClassifyTypeAdapter
            // toMutableList copies the options, so changes made through the adapter do not alter
            // data.list.
            adapter.setNewInstance(data.list.toMutableList())
            var selectIndex = data.index
            // Without an explicit choice, fall back to the item marked as selected
            if (selectIndex == 0 && !data.isSwitch) {
                data.list.forEach { info ->
                    if (info.isSelected) {
                        // For example, with index 0, isSwitch false and only option 2 marked,
                        // selectIndex becomes 2. If several options are marked, the last one wins.
                        // indexOf returns the first element equal to info.
                        selectIndex = data.list.indexOf(info)
                    }
                }
            }
            adapter.setSelectIndex(selectIndex)
            // Scrolls so the highlighted option is on screen after a rebind.
            it.scrollToPosition(selectIndex)
        }
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (baseAdapter.recyclerView.tag as Conditions).let {
            // A position at or past the list size is ignored, so no event is sent for it.
            if (it.list.size > position) {
                mViewModel.sendEvent(ClassifyUiEvent.Switch(it, position))
            }
        }
    }

    /**
     * One row of filter options. SwitchCombineFlow checks type 0. index and isSwitch are mutable,
     * and both take part in data-class equality.
     */
    data class Conditions(
        val list: List<ConditionsInfo>,
        val type: Int,
        var index: Int = 0,
        var isSwitch: Boolean = false
    )
}
