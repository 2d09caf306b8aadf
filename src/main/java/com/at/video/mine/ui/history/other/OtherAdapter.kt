/*
 * Binds novel and atlas history entries to rows with a cover, a name, a reading-progress label and
 * a selection checkbox. mType only picks which default cover image is used, while each item's own
 * type picks where a tap navigates. The full convert draws everything, and setEdit toggles the
 * shared mIsEdit flag and rebinds all rows with a payload so the second convert only refreshes the
 * checkbox visibility and image.
 */
package com.at.video.mine.ui.history.other

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.at.video.mine.R
import com.at.video.mine.entity.HistoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.video.module_widget.imageUrl
import com.video.module_widget.strToFloat
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import java.lang.ref.WeakReference

/**
 * mType 2 selects the novel placeholder; any other value selects the atlas placeholder.
 */
class OtherAdapter(private val mType: Int) :
    BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.mine_history_item_other) {

    init {
        // Forwarded taps in edit mode reach the adapter's child-click listener through this
        // registration.
        addChildClickViewIds(R.id.iv_selected)
    }

    /**
     * Read both at bind time and inside the click listener, so a tap obeys the mode current at
     * that moment.
     */
    private var mIsEdit = false
    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        //小说
        if (mType == 2) {
            holder.getView<ImageView>(R.id.div_image)
                .loadByGlide(
                    GlideImageConfig(
                        url = item.cover.imageUrl(),
                        error = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                        placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default
                    ), WeakReference(context)
                )
        } else {
            holder.getView<ImageView>(R.id.div_image)
                .loadByGlide(
                    GlideImageConfig(
                        url = item.cover.imageUrl(),
                        error = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                        placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default
                    ), WeakReference(context)
                )
        }
        holder.setText(R.id.tv_name, item.name)
        holder.setGone(R.id.iv_selected, mIsEdit.not())
        changeCheck(holder, item.is_selected)
        //阅读进度
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)
        // Here percentage holds a fraction and is scaled by 100 and truncated: a value of 0.456
        // from strToFloat becomes 45 and shows as "观看至45%". A null value counts as 0.
        try {
            val progress =
                ((item.percentage?.strToFloat() ?: 0f) * 100).toInt()
            // Below 1 shows the under-1% text, 100 or more shows finished, anything else shows the
            // whole percent.
            tvProgress.text = when {
                progress < 1 -> "观看不足1%"
                progress >= 100 -> "已看完"
                else -> "观看至${progress}%"
            }

        } catch (e: Exception) {

        }
        getItemPosition(item)
        // The time label is always hidden in this layout, since these rows show no duration.
        holder.getView<TextView>(R.id.tv_history_time_label).visibility = View.GONE
        holder.itemView.setOnClickListener {
            if (mIsEdit) {
                holder.getView<ImageView>(R.id.iv_selected).performClick()
            } else {
                // The route depends on the item's own type field, not on mType: type 3 opens the
                // novel detail and passes the name (or an empty string), while any other type
                // opens the atlas detail.
                if (item.type == 3) {
                    // resource_id must be non-null or the tap throws.
                    Router.getInstance().build("/novel/NovelDetailActivity")
                        .withString("novelId", item.resource_id!!)
                        .withString("title", item.name ?: "")
                        .navigation()
                } else {
                    Router.getInstance().build("/atlas/DetailActivity")
                        .withString("atlasId", item.resource_id!!)
                        .navigation()
                }
            }
        }
    }

    /**
     * New drawables are built on every bind; the selected image layers a tinted background under a
     * foreground mark.
     */
    private fun changeCheck(holder: BaseViewHolder, isSelect: Boolean) {
        val select = VectorDrawableCompat.create(
            context.resources,
            R.drawable.mine_ic_checkbox_selected_bg,
            context.theme
        )
        val select2 = VectorDrawableCompat.create(
            context.resources,
            R.drawable.mine_ic_checkbox_selected_1,
            context.theme
        )
        select?.apply {
            setTint(StyleUtils.primaryColor_2.toArgb())
        }
        val selectDrawable = LayerDrawable(arrayOf(select, select2))
        val normal = VectorDrawableCompat.create(
            context.resources,
            R.drawable.mine_ic_checkbox_normal,
            context.theme
        )
        holder.setImageDrawable(
            R.id.iv_selected,
            if (isSelect) {
                selectDrawable
            } else {
                normal
            }
        )
    }

    /**
     * Handles payload rebinds from setEdit, updating only the checkbox and keeping the rest of the
     * row untouched.
     */
    override fun convert(holder: BaseViewHolder, item: HistoryBean, payloads: List<Any>) {
        holder.setGone(R.id.iv_selected, mIsEdit.not())
        changeCheck(holder, item.is_selected)
    }

    /**
     * Repeated calls with the same value trigger no rebind; a change rebinds all rows with the
     * "notify" payload.
     */
    fun setEdit(isEdit: Boolean) {
        if (mIsEdit != isEdit) {
            mIsEdit = isEdit
            notifyItemRangeChanged(0, data.size, "notify")
        }
    }
}
