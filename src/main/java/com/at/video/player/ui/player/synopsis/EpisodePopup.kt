/*
 * Shows a bottom sheet that lists the episodes of one LevelData in a six-column grid and reports
 * the tapped episode back through the OnLevelListener. The adapter is created when the popup is
 * constructed, so setStyle and setIndex can reach it before or after onCreate. onCreate fills the
 * adapter with data.list and then marks data.index as current. Tapping an item notifies the
 * listener and then dismisses the sheet; the close icon only dismisses it.
 */
package com.at.video.player.ui.player.synopsis

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.player.R
import com.at.video.player.ui.player.LevelAdapter
import com.at.video.player.ui.player.binder.LevelBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.altemex.widget.decoration.DefaultDecoration
import com.video.module_widget.entity.Content

class EpisodePopup(
    context: Context,
    val data: LevelBinder.LevelData,
    val type: Int = 1,
    private val mOnLevelListener: LevelBinder.OnLevelListener
) :
    BottomPopupView(context), View.OnClickListener, OnItemClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.player_popup_episode
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_data)
        val layoutManager = GridLayoutManager(context, 6)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // toMutableList gives the adapter its own copy of data.list, so the position passed to
        // onLevel indexes data.list as it was when the popup was created.
        adapter.setNewInstance(data.list.toMutableList())
        val dimension = context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_8)
        val decoration = DefaultDecoration.create(dimension)
        recyclerView.addItemDecoration(decoration)
        adapter.setIndex(data.index)
        adapter.setOnItemClickListener(this)
    }

    fun setStyle(mStyle: Content?) {
        adapter.setStyle(mStyle)
    }

    var adapter = LevelAdapter(true)

    fun setIndex(index: Int) {
        adapter.setIndex(index)
    }

    override fun onClick(view: View?) {
        dismiss()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mOnLevelListener.onLevel(data, position)
        dismiss()
    }
}
