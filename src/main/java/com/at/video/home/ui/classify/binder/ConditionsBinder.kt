/*
 * Renders one filter row as a horizontal RecyclerView created in code, with its own
 * ClassifyTypeAdapter. onCreateViewHolder builds the view and adapter once per holder, and both
 * convert overloads only pass the Conditions to that adapter. Tapping an inner item sends
 * ClassifyUiEvent.Switch to the view model with the adapter's current Conditions and the tapped
 * position. ConditionsCallback lets a diffing adapter match rows by key and mark an index-only
 * change with a payload.
 */
package com.at.video.home.ui.classify.binder

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.at.video.home.entity.ConditionsInfo
import com.at.video.home.ui.classify.ClassifyTypeAdapter
import com.at.video.home.ui.classify.ClassifyUiEvent
import com.at.video.home.ui.classify.ClassifyViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.decoration.DefaultDecoration
import com.video.module_widget.entity.Content

class ConditionsBinder(
    private val pool: RecyclerView.RecycledViewPool,
    private val mViewModel: ClassifyViewModel,
    val style: Content? = null
) :
    BaseItemBinder<ConditionsBinder.Conditions, BaseViewHolder>(), OnItemClickListener {

    /**
     * Builds the view without a layout file, giving it 8dp top and bottom padding, a white
     * background and a DefaultDecoration built from a 16dp offset.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Log.d("onCreateViewHolder", "onCreateViewHolder")
        val innerAdapter = ClassifyTypeAdapter(style)
        val rvConditions: RecyclerView = RecyclerView(parent.context)
        rvConditions.layoutManager =
            LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val pY = parent.resources.getDimensionPixelOffset(R.dimen.dp_8)
        rvConditions.setPadding(0, pY, 0, pY)
        rvConditions.layoutParams = lp
        rvConditions.setHasFixedSize(false)
        rvConditions.setBackgroundColor(Color.WHITE)
        // Keeps zero recycled views of this view type in the inner list's pool.
        rvConditions.recycledViewPool.setMaxRecycledViews(viewType, 0)
        // With a null item animator, changes after setConditions redraw without animation.
        rvConditions.itemAnimator = null
        rvConditions.setBackgroundColor(Color.WHITE)
        val pH = parent.resources.getDimensionPixelOffset(R.dimen.dp_16)
        rvConditions.addItemDecoration(DefaultDecoration.create(pH, 0, pH, 0, 0, 0))
        rvConditions.adapter = innerAdapter
        // The binder itself is the listener, so every row's adapter reports to the one onItemClick
        // below.
        innerAdapter.setOnItemClickListener(this)
        return BaseViewHolder(rvConditions)
    }

    override fun convert(holder: BaseViewHolder, data: Conditions) {
        val rv = holder.itemView as RecyclerView
        val adapter = rv.adapter as ClassifyTypeAdapter
        adapter.setConditions(data)

    }

    /**
     * Every payload, including notify, takes the same path as a full bind.
     */
    override fun convert(holder: BaseViewHolder, data: Conditions, payloads: List<Any>) {
        val rv = holder.itemView as RecyclerView
        val adapter = rv.adapter as ClassifyTypeAdapter
        adapter.setConditions(data)
    }

    /**
     * The Conditions are read from the tapped adapter, so the event names the row that was tapped.
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = baseAdapter.getItem(position)!!
        Log.d("convert click", (item as ConditionsInfo).name)
        val adapter = baseAdapter as ClassifyTypeAdapter
        mViewModel.sendEvent(ClassifyUiEvent.Switch(adapter.getConditions(), position))
    }

    data class Conditions(
        val list: List<ConditionsInfo>,
        val key: String,
        var index: Int = 0,
    )

    /**
     * Rows match by key, and their contents are compared as whole data classes. For example, the
     * same key with index going from 0 to 2 gives the payload notify. The same key and index with
     * a changed list gives null, which means a full rebind.
     */
    class ConditionsCallback : DiffUtil.ItemCallback<Conditions>() {
        override fun areItemsTheSame(oldItem: Conditions, newItem: Conditions): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: Conditions, newItem: Conditions): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Conditions, newItem: Conditions): Any? {
            return if (oldItem.index != newItem.index) "notify" else null
        }
    }
}
