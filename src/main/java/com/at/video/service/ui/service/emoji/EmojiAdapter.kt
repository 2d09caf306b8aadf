/*
 * Shows emoji pages, one page per list of entries, each page being a seven-column grid built in
 * code around its own item adapter. Clicks from every inner grid are forwarded to one outer
 * listener.
 */
package com.at.video.service.ui.service.emoji

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The layout id 0 is never inflated, because onCreateDefViewHolder builds the page view itself.
 */
class EmojiAdapter(private val pool: RecyclerView.RecycledViewPool) : BaseQuickAdapter<List<EmojiEntry>, BaseViewHolder>(0), OnItemClickListener {

    /**
     * Stays null until setItemClickListener is called, and clicks are dropped until then.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutManager = GridLayoutManager(parent.context, 7)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.setHasFixedSize(true)
        // Removing the animator keeps cells from animating each time a page is rebound.
        recyclerView.itemAnimator = null

        // 缓存复用
        recyclerView.setRecycledViewPool(pool)
        val emojiItemAdapter = EmojiItemAdapter()
        // The outer adapter receives every cell click; the adapter it passes on is the inner one,
        // so position counts within that page.
        emojiItemAdapter.setOnItemClickListener(this)
        recyclerView.adapter = emojiItemAdapter

        return createBaseViewHolder(recyclerView)
    }

    override fun convert(holder: BaseViewHolder, item: List<EmojiEntry>) {
        val recyclerView = holder.itemView as RecyclerView
        val adapter = recyclerView.adapter as EmojiItemAdapter
        // Rebinding a page replaces the inner grid's whole list with a copy of the page's entries.
        adapter.setNewInstance(item.toMutableList())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mOnItemClickListener?.onItemClick(adapter, view, position)
    }
}
