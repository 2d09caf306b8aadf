/*
 * Binds search-result Article rows in one of two layouts chosen by itemType. Each title highlights
 * the current keyword, the cover loads with Glide, and the free tag or price button is styled from
 * the global StyleUtils settings. Setting keyword rebinds every row. Both the row and its browse
 * button open the novel detail route when the article has an id.
 */
package com.at.video.novel.ui.search.result

import android.widget.FrameLayout
import android.widget.ImageView

import com.at.common.utils.ToastUtils
import com.at.video.novel.R
import com.at.video.novel.entity.Article
import com.at.video.novel.ui.search.stringToHighLight
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.widget.shape.view.ShapeMaterialButton
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import com.video.module_widget.widget.ShapeTextViewExt

import java.lang.ref.WeakReference

class SearchResultAdapter : BaseMultiItemQuickAdapter<Article, BaseViewHolder>(null) {

    /**
     * This is the backing value read by convert. Write it through keyword so the list redraws.
     */
    private var mKeyword = ""
    var keyword: String
        get() = mKeyword
        set(value) {
            mKeyword = value
            // Rebinds all rows so every title picks up the new highlight.
            notifyDataSetChanged()
        }

    init {
        // Type 0 rows hold stv_tag and type 1 rows hold sb_pay_money. convert picks which view to
        // fetch by the same itemType.
        addItemType(0, R.layout.novel_item_free_view)
        addItemType(1, R.layout.novel_item_pay_view)
    }

    override fun convert(holder: BaseViewHolder, data: Article) {
        // A null name passes null to setText. A null author shows as the text "null" after the
        // label, since string templates print null that way.
        holder.setText(
            R.id.tv_title,
            data.name?.stringToHighLight(mKeyword)
        ).setText(R.id.tv_author, "作者：${data.author}").setText(
            R.id.tv_info,
            data.introduction
        )
        // The placeholder and the error image share one default drawable, and the context is held
        // through a WeakReference.
        loadByGlide(
            holder.getView<ImageView>(R.id.div_img), GlideImageConfig(
                imageUrl(data.cover_vertical),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                error = com.video.module_widget.R.drawable.common_ic_image_novel_default
            ), WeakReference(context)
        )
        // Both branches set visibility on every bind, so a recycled row shows or hides its tag by
        // the current StyleUtils.tagEnable, not by its earlier state.
        if (data.itemType == 1) {
            changeTagStyle(holder.getView<ShapeMaterialButtonExt>(R.id.sb_pay_money))
            holder.setText(R.id.sb_pay_money, data.price)
            holder.setGone(R.id.sb_pay_money, !StyleUtils.tagEnable)
        } else {
            changeTagStyle(holder.getView<ShapeTextViewExt>(R.id.stv_tag))
            holder.setGone(R.id.stv_tag, !StyleUtils.tagEnable)
        }
        // The row and the browse button run the same check. With an id they open the detail route
        // with title and novelId, and without one they show a toast.
        holder.getView<FrameLayout>(R.id.root_content).setOnClickListener {
            // Id is checked; a row with an id and a null name opens with an empty title.
            if (data.id != null) {
                Router.getInstance().build("/novel/NovelDetailActivity")
                    .withString("title", data.name ?: "")
                    .withString("novelId", data.id).navigation()
            } else {
                ToastUtils.show("资源不存在,请稍后重试")
            }
        }
        holder.getView<ShapeMaterialButton>(R.id.smb_browser).setOnClickListener {
            if (data.id != null) {
                Router.getInstance().build("/novel/NovelDetailActivity")
                    .withString("title", data.name ?: "")
                    .withString("novelId", data.id).navigation()
            } else {
                ToastUtils.show("资源不存在,请稍后重试")
            }
        }
    }


    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        // The cast needs the tag's parent to be a FrameLayout, or it throws ClassCastException.
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        // Only styles 2 and 3 change anything. Any other value leaves the radius and margins as
        // they were.
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10)
                // Style 2 rounds with one dp_10 value and sets dp_4 right and top margins.
                params.rightMargin =
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin =
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }

            3 -> {
                // Style 3 passes dp_10 twice and sets only a dp_8 top margin, leaving the right
                // margin untouched.
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin =
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    /**
     * Same as the ShapeTextViewExt overload, but it uses setShapeRadius on the price button.
     */
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10)
                params.rightMargin =
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin =
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }

            3 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin =
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }
}
