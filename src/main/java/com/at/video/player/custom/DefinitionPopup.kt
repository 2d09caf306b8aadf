/*
 * Popup listing video definition labels. The adapter exists from construction, so setData can fill
 * it before the popup is built. onCreate then attaches the adapter to the layout's recycler view
 * and registers the popup as its click listener. Every row shows its label with the check icon
 * visible.
 */
package com.at.video.player.custom

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.at.video.player.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.PositionPopupView

/**
 * @description 清晰度选择
 */
class DefinitionPopup(context: Context) : PositionPopupView(context), OnItemClickListener {

    private val mAdapter = DefinitionAdapter()

    private lateinit var mRecyclerView: RecyclerView

    override fun getImplLayoutId(): Int {
        return R.layout.player_custom_definition
    }

    override fun onCreate() {
        super.onCreate()
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    fun setData(data: List<String>) {
        // Copies the list into a new mutable list owned by the adapter, replacing any previous
        // rows.
        mAdapter.setNewInstance(data.toMutableList())
    }

    // Item clicks are not handled.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    class DefinitionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.player_custom_item_definition) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // setGone with false leaves the check icon shown on every row, not only on one
            // selected row.
            holder.setText(R.id.tv_definition, item)
                .setGone(R.id.iv_checked, false)
        }

        // Partial updates leave the item unchanged.
        override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {

        }


    }

}
