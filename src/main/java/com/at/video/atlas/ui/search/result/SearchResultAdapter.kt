/*
 * Binds album search results: both layouts share a title with the keyword highlighted, a category
 * line, and a cover. Only the paid layout shows a price. Tags and prices hide when
 * StyleUtils.tagEnable is off.
 */
package com.at.video.atlas.ui.search.result

import android.widget.ImageView
import com.at.video.atlas.R
import com.at.video.atlas.entity.PictureBean
import com.at.video.atlas.ui.search.stringToHighLight
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.CommonStringUtils
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import java.lang.ref.WeakReference

/**
 * Search results: item type 0 is a free album row, 1 a paid one with its price; the keyword is
 * highlighted in each title.
 */
class SearchResultAdapter : BaseMultiItemQuickAdapter<PictureBean, BaseViewHolder>(null) {
    /**
     * Setting it redraws every row, so highlights follow the new keyword whether it is set before
     * or after the data.
     */
    var keyword: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * PictureBean.itemType picks one of these layouts per row.
     */
    init {
        addItemType(0, R.layout.atlas_item_free_view)
        addItemType(1, R.layout.atlas_item_pay_view)
    }

    override fun convert(holder: BaseViewHolder, item: PictureBean) {
        // A null name shows as an empty, unhighlighted title; the category line joins categ_name
        // and subcateg_name.
        holder.setText(R.id.tv_title, (item.name ?: "").stringToHighLight(keyword))
            .setText(R.id.tv_category, CommonStringUtils.splicingObliqueLineStrings(item.categ_name, item.subcateg_name))
        // The context goes in a WeakReference, and a missing or failing cover falls back to the
        // same default album image.
        loadByGlide(
            holder.getView<ImageView>(R.id.div_img), GlideImageConfig(
                imageUrl(item.cover_vertical),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                error = com.video.module_widget.R.drawable.common_ic_image_altas_default
            ), WeakReference(context)
        )
        // Paid rows set the price and hide it when tags are off; free rows hide their stv_tag
        // badge in the same case.
        if (item.itemType == 1) {
            holder.setText(R.id.sb_pay_money, item.price).setGone(R.id.sb_pay_money, !StyleUtils.tagEnable)
        } else {
            holder.setGone(R.id.stv_tag, !StyleUtils.tagEnable)
        }
    }
}
