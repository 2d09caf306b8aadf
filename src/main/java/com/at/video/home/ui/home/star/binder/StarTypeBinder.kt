/*
 * Renders a star section: a horizontal row of area tabs above a grid of star cards, with clicks in
 * either list turned into navigation or view-model events. onCreateViewBinding builds both
 * RecyclerViews and their adapters once per view holder. convert then pushes a StarType into them
 * through updateData, which also stores its curPosition on the binder. The binder listens to both
 * adapters, and onItemClick tells them apart by adapter class: a grid card opens the detail route
 * with the star id, while a tab sends StarUiEvent.ChangeType.
 */
package com.at.video.home.ui.home.star.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.at.video.home.databinding.HomeStarTypeViewBinding
import com.at.video.home.entity.Area
import com.at.video.home.ui.home.star.StarDecoration
import com.at.video.home.ui.home.star.StarTypeDecoration
import com.at.video.home.ui.home.star.StarUiEvent
import com.at.video.home.ui.home.star.StarViewModel
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.Content

class StarTypeBinder(
    private val viewModel: StarViewModel,
    private val content: Content? = null,
    private val listStyle: Content? = null
) : QuickViewBindingItemBinder<StarTypeBinder.StarType, HomeStarTypeViewBinding>(),
    OnItemClickListener {

    private val mPadding = AppInstance.getApplication().resources.getDimensionPixelSize(
        R.dimen.dp_16
    )
    /**
     * Held on the binder, not the holder, so it reflects whichever StarType was bound most
     * recently, and that value is echoed back in every ChangeType event.
     */
    var curPosition = 0
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeStarTypeViewBinding {
        return HomeStarTypeViewBinding.inflate(layoutInflater, parent, false).apply {
            rvList.itemAnimator = null
            rvData.itemAnimator = null
            rvList.setHasFixedSize(true)
            rvData.setHasFixedSize(true)
            //创建一个回收池子
            val recycledViewPool = RecyclerView.RecycledViewPool()
            //viewType 0 的item最多缓存10个
            recycledViewPool.setMaxRecycledViews(0, 10)
            // Both lists get the same pool, so a type-0 view released by one list can be reused by
            // the other.
            rvList.setRecycledViewPool(recycledViewPool)
            rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvData.setRecycledViewPool(recycledViewPool)
            rvList.addItemDecoration(StarTypeDecoration())
            val areaAdapter = StartTypeAdapter(contentStyle = content)
            val dataAdapter = BaseBinderAdapter().apply {
                addItemBinder(StarBinder.Data::class.java, StarBinder())
                addItemBinder(NoDataBinder.Data::class.java, NoDataBinder())
            }
            areaAdapter.setOnItemClickListener(this@StarTypeBinder)
            rvList.setAdapter(areaAdapter)
            rvData.adapter = dataAdapter
            rvData.setHasFixedSize(true)
            // The column count is the list style plus two: no style gives 3 columns and style 2
            // gives 4. updateData replaces this manager on every bind.
            rvData.layoutManager = GridLayoutManager(
                context,
                (listStyle?.config?.layout?.style ?: 1) + 2
            )
            rvData.addItemDecoration(StarDecoration())
            dataAdapter.setOnItemClickListener(this@StarTypeBinder)
        }
    }

    override fun convert(
        holder: BinderVBHolder<HomeStarTypeViewBinding>,
        data: StarType
    ) {
        updateData(holder, data)
    }

    override fun convert(
        holder: BinderVBHolder<HomeStarTypeViewBinding>,
        data: StarType,
        payloads: List<Any>
    ) {
        // On a partial update the first payload is taken as the new StarType and the data argument
        // is ignored, so any other payload type fails the cast.
        updateData(holder, payloads[0] as StarType)
    }

    private fun updateData(
        holder: BinderVBHolder<HomeStarTypeViewBinding>,
        data: StarType
    ) {
        val areaAdapter = holder.viewBinding.rvList.adapter as StartTypeAdapter
        val dataAdapter = holder.viewBinding.rvData.adapter as BaseBinderAdapter

        val style = listStyle?.config?.layout?.style ?: 1
        // Reads the first element, so starData needs at least one entry. A NoDataBinder.Data there
        // collapses the grid to one column so the placeholder spans the full width.
        val spanCount: Int = if (data.starData[0] is NoDataBinder.Data) {
            1
        } else {
            style + 2
        }
        holder.viewBinding.rvData.layoutManager =
            GridLayoutManager(context, spanCount)
        // setNewInstance replaces each list outright, and the selected index is applied after the
        // new tab list is in place.
        areaAdapter.setNewInstance(data.data)
        areaAdapter.setSelectIndex(data.position)
        dataAdapter.setNewInstance(data.starData)
        curPosition = data.curPosition
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is BaseBinderAdapter) {
            // Only star cards react to clicks; a NoDataBinder.Data click falls through the when
            // and does nothing.
            when (val item = adapter.getItem(position)) {
                is StarBinder.Data -> {
                    Router.getInstance()
                        .build("/player/DetailActivity")
                        .withString("key_data", item.data.id!!)
                        .navigation()
                }
            }
        } else {
            // Any adapter that is not a BaseBinderAdapter is taken to be the tab adapter, whose
            // items are Area; its tapped position travels in the event.
            val item = adapter.getItem(position) as Area
            viewModel.sendEvent(
                StarUiEvent.ChangeType(
                    item,
                    position = position,
                    curPosition = curPosition
                )
            )
        }
    }

    data class StarType(
        val data: MutableList<Area>,
        val starData: MutableList<Any>,
        var position: Int = 0,
        var curPosition: Int = 0
    )
}
