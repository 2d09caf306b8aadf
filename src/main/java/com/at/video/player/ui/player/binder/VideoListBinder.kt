/*
 * Binds one list row that holds a nested RecyclerView of free and paid video items, sets its grid
 * by the row's type, and styles its title and switch button. A full bind builds a new child
 * adapter, registers the two item binders, picks the column count, applies styling, then loads the
 * items and wires clicks. The payload overload reuses the attached child adapter and swaps only
 * its items. Item taps open the player screen with the item's id. Taps on the collect icon are
 * passed, with the row position, to the listener given to the constructor.
 */
package com.at.video.player.ui.player.binder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.player.R
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.altemex.router.api.launcher.Router
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.getSp
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.utils.StyleUtils
import com.at.video.home.ui.home.IntervalDecoration

class VideoListBinder(
    private val onChild: OnItemChildLsViewClickListener,
    private val style: Content? = null
) : BaseItemBinder<VideoListBinder.Data, BaseViewHolder>(), OnItemClickListener {
    override fun convert(holder: BaseViewHolder, data: Data) {
        val adapter = BaseBinderAdapter()
        // Both child binders receive the row's type so each child item can match the parent's
        // layout mode.
        adapter.addItemBinder(ItemFreeBinder.Free::class.java, ItemFreeBinder(data.type))
        adapter.addItemBinder(ItemPayBinder.Pay::class.java, ItemPayBinder(data.type))
        // 设置样式
        val rvData = holder.getView<RecyclerView>(R.id.rv_data)
        rvData.adapter = adapter
        // Type 1 gives two columns and type 2 gives three. Any other value leaves the RecyclerView
        // with whatever layout manager it already has.
        when (data.type) {
            1 -> {
                rvData.layoutManager = GridLayoutManager(rvData.context, 2)
                // Removing before adding keeps a recycled row from stacking the same shared
                // decoration twice when it is bound again.
                rvData.removeItemDecoration(intervalDecoration)
                rvData.addItemDecoration(intervalDecoration)
            }

            2 -> {
                rvData.layoutManager = GridLayoutManager(rvData.context, 3)
                rvData.removeItemDecoration(intervalDecoration)
                rvData.addItemDecoration(intervalDecoration)
            }

            else -> {}
        }
        // When the style config has a title, its color falls back to the string "rgba(0,0,0,1)" if
        // none is set. The value from getSp is applied as raw pixels.
        style?.config?.let { config ->
            config.title?.let { title ->
                holder.setTextColor(
                    R.id.tv_title,
                    (title.color ?: "rgba(0,0,0,1)").toArgb()
                )
                holder.getView<TextView>(R.id.tv_title).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.getSp(title.size)
                )
            }
        }
        // The switch button is styled from the global StyleUtils.change. When that is null the
        // button keeps its layout defaults. It is hidden whenever enable is false.
        StyleUtils.change?.let { change ->
            val button = holder.getView<MaterialButton>(R.id.mb_switch)
            holder.setGone(R.id.mb_switch, !change.enable)
            when (change.style) {
                1 -> {
                    // Style 1 moves the icon to the text start and sets only the background, so
                    // the icon tint set earlier stays as it was.
                    button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                    button.backgroundTintList = StyleUtils.createColorStateList(
                        context.toColor(R.color.color_FFF8F8F8), context.toColor(R.color.color_FFF8F8F8)
                    )
                }

                2 -> {
                    button.iconTint = StyleUtils.createColorStateList(
                        context.toColor(R.color.color_FF4B5363), context.toColor(R.color.color_FF4B5363)
                    )
                    button.backgroundTintList = StyleUtils.createColorStateList(
                        context.toColor(R.color.color_FFF8F8F8), context.toColor(R.color.color_FFF8F8F8)
                    )
                    button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                }

                else -> {
                    button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                    button.iconTint = StyleUtils.createColorStateList(
                        context.toColor(R.color.color_FFFF613F), context.toColor(R.color.color_FFFF613F)
                    )
                    button.backgroundTintList = StyleUtils.createColorStateList(
                        context.toColor(R.color.color_FFFFF6F4), context.toColor(R.color.color_FFFFF6F4)
                    )
                }
            }
        }
        // 设置数据
        adapter.setNewInstance(data.data.toMutableList())
        // This binder is itself the child item click handler, and onItemClick does the routing.
        adapter.setOnItemClickListener(this)
        adapter.addChildClickViewIds(R.id.iv_collect)
        // layoutPosition is read when the click happens, so the listener receives the row's
        // current position, not its position at bind time.
        adapter.setOnItemChildClickListener { childAdapter, view, position ->
            onChild.onlistViewClick(holder.layoutPosition, childAdapter, view, position)
        }
    }

    /**
     * An empty payload list does nothing here. The casts assume a full bind has already attached a
     * BaseBinderAdapter to rv_data.
     */
    override fun convert(holder: BaseViewHolder, data: Data, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // The collect-status payload reloads the row's own items. A Data payload replaces
                // them with that payload's items.
                if (payload == REFRESH_COLLECT_STATUS) {
                    val rvData = holder.getView<RecyclerView>(R.id.rv_data)
                    val adapter = rvData.adapter as BaseBinderAdapter
                    adapter.setNewInstance(data.data.toMutableList())
                    adapter.notifyDataSetChanged()
                } else if (payload is Data) {
                    val rvData = holder.getView<RecyclerView>(R.id.rv_data)
                    val adapter = rvData.adapter as BaseBinderAdapter
                    adapter.setNewInstance(payload.data.toMutableList())
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = BaseViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.player_video_list, parent, false)
    )

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The !! throws if the child adapter has no item at this position. Items that are neither
        // Free nor Pay are ignored.
        val item = adapter.getItem(position)!!
        if (item is ItemFreeBinder.Free) {
            // Free and paid items route the same way and pass the info id under "key_data". The
            // id!! throws if the id is null.
            Router.getInstance()
                .build("/player/PlayerActivity")
                .withString("key_data", item.info.id!!)
                .navigation()
        } else if (item is ItemPayBinder.Pay) {
            Router.getInstance()
                .build("/player/PlayerActivity")
                .withString("key_data", item.info.id!!)
                .navigation()
        }
    }

    interface OnItemChildLsViewClickListener {
        fun onlistViewClick(parentPos: Int, adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    /**
     * This binder reads only data, the mixed Free and Pay child items, and type, which selects the
     * grid mode.
     */
    data class Data(
        val data: List<Any>,
        val type: Int = 1,
        val datas: List<List<Any>>? = null,
        val curPos: Int = 0
    )

    /**
     * A single decoration instance is shared by every row this binder binds.
     */
    private val intervalDecoration = IntervalDecoration()

    companion object {
        /**
         * A payload matches this constant by string equality in the payload convert.
         */
        const val REFRESH_COLLECT_STATUS = "refresh_collect_status"
    }
}
