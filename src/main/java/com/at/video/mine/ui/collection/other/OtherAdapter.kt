/*
 * Binds saved novel or atlas entries into one layout with a cover, a name and a selection
 * checkbox, using the same edit-mode pattern as the movies list. The constructor's mType only
 * chooses the cover placeholder, while each entry's own type chooses the screen a tap opens. In
 * edit mode a row tap is passed to the checkbox, so selection goes through the adapter's child
 * click listener. setEdit switches the mode and rebinds every row through the payload convert,
 * which refreshes only the checkbox.
 */
package com.at.video.mine.ui.collection.other

import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.at.video.mine.R
import com.at.video.mine.entity.CollectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import java.lang.ref.WeakReference

class OtherAdapter(private val mType: Int) :
    BaseQuickAdapter<CollectBean, BaseViewHolder>(R.layout.mine_item_other) {

    /**
     * Every bind reads this flag, and so does the row click handler at the moment of the tap, so
     * the handler follows the current mode without a rebind.
     */
    private var mIsEdit: Boolean = false

    init {
        // Both direct checkbox taps and the performClick below reach the host's child click
        // listener only because of this registration.
        addChildClickViewIds(R.id.iv_selected)
    }

    override fun convert(holder: BaseViewHolder, item: CollectBean) {

        // When mType is 2, the novel placeholder is shown while loading and on error; every other
        // value uses the atlas placeholder.
        if (mType == 2) {
            holder.getView<ImageView>(R.id.div_image)
                .loadByGlide(
                    GlideImageConfig(
                        imageUrl(item.cover),
                        0,
                        0,
                        null,
                        com.video.module_widget.R.drawable.common_ic_image_novel_default,
                        null,
                        com.video.module_widget.R.drawable.common_ic_image_novel_default
                    ),
                    reqManager = WeakReference(context)
                )
        } else {
            holder.getView<ImageView>(R.id.div_image)
                .loadByGlide(
                    GlideImageConfig(
                        imageUrl(item.cover),
                        0,
                        0,
                        null,
                        com.video.module_widget.R.drawable.common_ic_image_altas_default,
                        null,
                        com.video.module_widget.R.drawable.common_ic_image_altas_default
                    ),
                    reqManager = WeakReference(context)
                )
        }

        holder.setText(R.id.tv_name, item.name)

        holder.setGone(R.id.iv_selected, !mIsEdit)
        changeCheck(holder, item)

        holder.itemView.setOnClickListener {
            if(mIsEdit){
                // Passing the tap to the checkbox makes the whole row a selection target while
                // editing, so the row does not navigate.
                holder.getView<ImageView>(R.id.iv_selected).performClick()
            }else{
                // type 3 is a novel, everything else opens the atlas detail
                if (item.type == 3) {
                    // A null name is sent as an empty title.
                    Router.instance
                        .build("/novel/NovelDetailActivity")
                        .withString("novelId", item.resource_id.toString())
                        .withString("title", item.name ?: "")
                        .navigation()
                } else {
                    Router.instance
                        .build("/atlas/DetailActivity")
                        .withString("atlasId", item.resource_id.toString())
                        .navigation()
                }
            }

        }
    }

    /**
     * Payload rebinds, such as those setEdit sends, change only the checkbox's visibility and
     * image.
     */
    override fun convert(holder: BaseViewHolder, item: CollectBean, payloads: List<Any>) {
        holder.setGone(R.id.iv_selected, !mIsEdit)
        changeCheck(holder, item)
    }

    /**
     * Works the same way as in the movies list: is_selected chooses between the tinted layered
     * selected image and the plain normal one.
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
            // Skipped when the mode has not changed; otherwise the "notify" payload sends all
            // rows, 0 to data.size - 1, through the partial convert.
            notifyItemRangeChanged(0, data.size, "notify")
        }
    }
}
