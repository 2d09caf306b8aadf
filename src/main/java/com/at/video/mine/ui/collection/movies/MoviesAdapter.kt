/*
 * Binds saved video entries into two item layouts, a free one for item type 1 and a paid one for
 * item type 2, each with a cover, a name and a selection checkbox. The full convert loads the
 * cover and makes a row tap open the player with the entry's resource_id. The payload convert only
 * refreshes the checkbox. setEdit switches edit mode and sends every row through that payload
 * path, and changeCheck draws the checkbox from item.is_selected.
 */
package com.at.video.mine.ui.collection.movies

import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.at.video.mine.R
import com.at.video.mine.entity.CollectBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import java.lang.ref.WeakReference

class MoviesAdapter :
    BaseMultiItemQuickAdapter<CollectBean, BaseViewHolder>() {

    /**
     * Every row reads this flag, and only setEdit changes it; while it is false the checkbox stays
     * hidden.
     */
    private var mIsEdit: Boolean = false

    init {
        addItemType(1, R.layout.mine_item_movies_free)
        addItemType(2, R.layout.mine_item_movies_pay)
        // Registering iv_selected sends its taps to the host through the adapter's child click
        // listener, where the selection can be toggled.
        addChildClickViewIds(R.id.iv_selected)
    }

    override fun convert(holder: BaseViewHolder, item: CollectBean) {

        holder.getView<ImageView>(R.id.div_image)
            .loadByGlide(
                GlideImageConfig(
                    imageUrl(item.cover),
                    0,
                    0,
                    null,
                    com.video.module_widget.R.drawable.common_ic_image_video_default,
                    null,
                    com.video.module_widget.R.drawable.common_ic_image_video_default
                ),
                reqManager = WeakReference(context)
            )
        holder.setText(R.id.tv_name, item.name)

        holder.setGone(R.id.iv_selected, !mIsEdit)
        changeCheck(holder, item)

        holder.itemView.setOnClickListener {
            Router.instance
                .build("/player/PlayerActivity")
                .withString("key_data", item.resource_id.toString())
                .navigation()
        }
    }

    /**
     * Runs for rebinds that carry a payload, such as the one setEdit sends, so switching edit mode
     * neither reloads the cover nor resets the row click listener.
     */
    override fun convert(holder: BaseViewHolder, item: CollectBean, payloads: List<Any>) {
        holder.setGone(R.id.iv_selected, !mIsEdit)
        changeCheck(holder, item)
    }

    /**
     * Uses item.is_selected to pick the image: a selected entry gets a LayerDrawable with the
     * tinted background under the check mark, and an unselected entry gets the plain normal
     * vector. All three drawables are created again on every bind.
     */
    private fun changeCheck(holder: BaseViewHolder, item: CollectBean) {
        val normal = VectorDrawableCompat.create(
            context.resources, R.drawable.mine_ic_checkbox_selected_bg, context.theme
        )
        val drawable = VectorDrawableCompat.create(
            context.resources, R.drawable.mine_ic_checkbox_selected_1, context.theme
        )
        normal?.setTint(StyleUtils.primaryColor_2.toArgb())
        val selectedDrawable = LayerDrawable(arrayOf(normal, drawable))

        val normalDrawable = VectorDrawableCompat.create(
            context.resources, R.drawable.mine_ic_checkbox_normal, context.theme
        )
        holder.setImageDrawable(
            R.id.iv_selected,
            if (item.is_selected) selectedDrawable else normalDrawable
        )
    }

    fun setEdit(isEdit: Boolean) {
        if (mIsEdit != isEdit) {
            mIsEdit = isEdit
            // The non-empty payload sends every row to the partial convert. For example, with 6
            // items, turning edit on rebinds positions 0 to 5 and only shows their checkboxes. A
            // call that repeats the current mode does nothing.
            notifyItemRangeChanged(0, data.size, "notify")
        }
    }
}
