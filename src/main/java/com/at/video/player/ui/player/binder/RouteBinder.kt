/*
 * Renders a RouteData item as a titled nested list of LineBean tags, with every row sharing one
 * RecycledViewPool. Each created row gets its own TagAdapter that reports clicks back to this
 * binder. convert stores the RouteData in the nested RecyclerView's tag and loads its list and
 * selected index. A tag click reads that tag back and passes the RouteData and the clicked
 * position to OnRouterListener, so convert must run before clicks can be handled.
 */
package com.at.video.player.ui.player.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.at.common.R
import com.at.video.player.databinding.PlayerTitleListViewBinding
import com.at.video.player.entity.LineBean
import com.at.video.player.ui.player.TagAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.altemex.widget.decoration.DefaultDecoration

class RouteBinder(
    private val pool: RecyclerView.RecycledViewPool,
    private val mOnRouterListener: OnRouterListener
) : QuickViewBindingItemBinder<RouteBinder.RouteData, PlayerTitleListViewBinding>(),
    OnItemClickListener {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PlayerTitleListViewBinding {
        val binding = PlayerTitleListViewBinding.inflate(layoutInflater, parent, false)
        binding.tvTitle.text = "播放线路"
        binding.rvList.apply {
            itemAnimator = null
            setHasFixedSize(true)
            // Rows share the pool, so tag views can be reused across rows instead of being
            // inflated for each row.
            setRecycledViewPool(pool)
            val space16 = parent.context.resources.getDimensionPixelSize(R.dimen.dp_16)
            val space12 = parent.context.resources.getDimensionPixelSize(R.dimen.dp_12)
            addItemDecoration(
                DefaultDecoration.create(
                    0,
                    0,
                    space16,
                    0,
                    space12
                )
            )
            val adapter = TagAdapter()
            adapter.setOnItemClickListener(this@RouteBinder)
            setAdapter(adapter)
        }
        return binding
    }

    override fun convert(holder: BinderVBHolder<PlayerTitleListViewBinding>, data: RouteData) {
        // The tag links the nested list to its row data, and rebinding a recycled row replaces it.
        holder.viewBinding.rvList.tag = data
        val tagAdapter = holder.viewBinding.rvList.adapter as TagAdapter
        tagAdapter.setNewInstance(data.list)
        tagAdapter.setIndex(data.index)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tag was set in convert; if it is still null, the non-null cast throws.
        val data = adapter.recyclerView.tag as RouteData
        mOnRouterListener.onRouter(data, position)
    }

    /**
     * index is the selected entry in list, passed to TagAdapter.setIndex; it defaults to 0.
     */
    data class RouteData(val list: MutableList<LineBean>, var index: Int = 0)

    interface OnRouterListener {
        fun onRouter(data: RouteData, position: Int)
    }
}
