/*
 * Popup for choosing an episode from a list of VideoUrl entries. setData loads the list and the
 * current index into the adapter, which renders the selected row with its background disabled.
 * Tapping a row passes its position to the callback set through setCallback and then dismisses the
 * popup. The adapter's selection changes only through setData.
 */
package com.at.video.player.custom

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.at.video.player.R
import com.at.video.player.entity.VideoUrl
import com.at.video.player.ui.player.binder.LevelBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.PositionPopupView
import com.altemex.widget.decoration.DefaultDecoration

/**
 * @description 选集
 */
class LevelPopup(context: Context) : PositionPopupView(context), OnItemClickListener {

    /**
     * Null until setCallback is called; until then, a click only dismisses the popup.
     */
    private var mCallback: ((index: Int) -> Unit)? = null

    private val mAdapter = LevelAdapter()

    private lateinit var mRecyclerView: RecyclerView

    override fun getImplLayoutId(): Int {
        return R.layout.player_custom_level
    }

    override fun onCreate() {
        super.onCreate()
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // The dp_20 dimension, converted to pixels, is passed as each of the six spacing arguments
        // of the decoration.
        val space = context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20)
        mRecyclerView.addItemDecoration(
            DefaultDecoration.create(
                space, space, space, space, space, space, 0, true
            )
        )
    }

    fun setData(levelData: LevelBinder.LevelData) {
        mAdapter.setNewInstance(levelData.list.toMutableList())
        mAdapter.setIndex(levelData.index)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mCallback?.invoke(position)
        dismiss()
    }

    fun setCallback(callback: (index: Int) -> Unit) {
        mCallback = callback
    }

    class LevelAdapter : BaseQuickAdapter<VideoUrl, BaseViewHolder>(R.layout.player_custom_item_level) {

        /**
         * Position of the selected row. It defaults to the first row until setIndex is called.
         */
        private var mSelectIndex = 0

        override fun convert(holder: BaseViewHolder, item: VideoUrl) {
            holder.setText(R.id.tv_level, item.name.toString())
                .setEnabled(R.id.sfl_level_background, holder.bindingAdapterPosition != mSelectIndex)
        }

        /**
         * Payload updates from setIndex rebind only the enabled state and leave the text as it
         * was.
         */
        override fun convert(holder: BaseViewHolder, item: VideoUrl, payloads: List<Any>) {
            holder.setEnabled(R.id.sfl_level_background, holder.bindingAdapterPosition != mSelectIndex)
        }

        fun setIndex(index: Int) {
            val oldIndex = mSelectIndex
            mSelectIndex = index
            // Both the new and the old position are refreshed with a payload, so only their
            // enabled state changes. For example, going from 0 to 3 disables row 3 and re-enables
            // row 0. With equal indices, the same row is notified twice.
            notifyItemChanged(index, "notify")
            notifyItemChanged(oldIndex, "notify")
        }

    }

}
