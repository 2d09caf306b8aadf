/*
 * Binds one category of a star's works as a row that holds its own nested RecyclerView of video
 * cards. Each holder gets its TelevisionWorksAdapter once in onCreateViewHolder, and convert only
 * swaps that adapter's data, so a row reuses its inner list across binds. The binder itself is the
 * click listener of every inner adapter and opens the player for the tapped video.
 */
package com.at.video.player.ui.detail.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.at.video.player.R
import com.at.video.player.entity.StarVideoInfo
import com.at.video.player.entity.StarWorkCategoryInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.widget.decoration.DefaultDecoration

class TelevisionWorksBinderView(private val pool: RecyclerView.RecycledViewPool) : BaseItemBinder<StarWorkCategoryInfo, BaseViewHolder>(),
    OnItemClickListener {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.player_television_works_view, parent, false)
        val holder = BaseViewHolder(view)
        holder.getView<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            itemAnimator = null
            // All rows share the pool passed to the constructor, so card views can be recycled
            // between the inner lists of different rows.
            setRecycledViewPool(pool)
            adapter = TelevisionWorksAdapter().apply { setOnItemClickListener(this@TelevisionWorksBinderView) }
            val horizontal = parent.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16)
            val spacing = parent.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_8)
            addItemDecoration(DefaultDecoration.create(horizontal, 0, horizontal, 0, spacing, 0))
        }
        return holder
    }

    /**
     * A null video_list passes null to setNewInstance; otherwise a mutable copy becomes the
     * adapter's list.
     */
    override fun convert(holder: BaseViewHolder, data: StarWorkCategoryInfo) {
        holder.setText(R.id.tv_title, data.category.name)

        (holder.getView<RecyclerView>(R.id.recycler_view).adapter as TelevisionWorksAdapter).setNewInstance(data.video_list?.toMutableList())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as StarVideoInfo).run {
            Router.instance.build("/player/PlayerActivity")
                .withString("key_data", id!!)
                .navigation()
        }
    }
}
