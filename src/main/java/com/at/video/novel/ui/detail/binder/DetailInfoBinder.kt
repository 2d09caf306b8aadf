/*
 * Binds the novel detail introduction row: a subtitle joining category, subcategory and serial
 * status, the popularity count, and the introduction text with an optional expand or collapse
 * control. A full bind fills the texts, applies the optional background colour from style, then
 * calls changeMore. A bind with payloads only flips the binder's isExpand flag and calls
 * changeMore again, so toggling is driven by notifying this item with a payload. changeMore reads
 * style.config.moreButton to choose between a rotating arrow icon, a text button or no control.
 */
package com.at.video.novel.ui.detail.binder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.at.video.novel.R
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.util.setDrawable
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.CommonStringUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.ShapeLinearLayoutExt

class DetailInfoBinder(val style: Content? = null) :
    BaseItemBinder<DetailInfoBinder.Intro, BaseViewHolder>() {

    data class Intro(val bean: ArticleDetail)

    /**
     * One expand state is held by the binder, not by each holder, so every Intro item bound by
     * this instance shares it. It starts false, so the first bind shows the collapsed four-line
     * text.
     */
    private var isExpand = false

    override fun convert(holder: BaseViewHolder, data: Intro) {
        val bean = data.bean
        // publish_status 2 labels the book as serialising (连载中). Every other value, including
        // null, labels it as finished (已完结).
        holder.setText(
            R.id.tv_subtitle,
            CommonStringUtils.splicingCommaStrings(
                bean.categ_name.orEmpty(),
                bean.subcateg_name.orEmpty(),
                if (bean.publish_status == 2) {
                    "连载中"
                } else {
                    "已完结"
                }
            )
        ).setText(R.id.tv_hot_num, "${bean.popularity}")
        val introduction = bean.introduction
        // With no introduction, the text and its more control are hidden and the rounded container
        // is removed (GONE). changeMore may still override tv_more's visibility afterwards.
        holder.setVisible(R.id.tv_more, !introduction.isNullOrEmpty())
            .setText(R.id.tv_content, introduction)
            .setVisible(R.id.tv_content, !introduction.isNullOrEmpty())
            .setGone(R.id.sr_content, introduction.isNullOrEmpty())
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvMore = holder.getView<TextView>(R.id.tv_more)
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        val srContent = holder.getView<ShapeLinearLayoutExt>(R.id.sr_content)
        // Only a configured background colour is applied; reBuilder runs either way.
        style?.config?.background?.let {
            srContent.setBackgroundColor(it.toArgb())
        }
        srContent.reBuilder()
        changeMore(tvContent, tvMore, ivMore)
    }

    private fun changeMore(
        tvContent: TextView,
        tvMore: TextView,
        ivMore: ImageView,
    ) {
        // Without a style, config or moreButton the method returns early, leaving the text view's
        // line settings as inflated.
        val config = style?.config ?: return
        val moreButton = config.moreButton ?: return
        if (moreButton.enable) {
            // Style 1 uses the arrow icon; any other style value uses the text button with a top
            // or bottom arrow drawable.
            when (moreButton.style) {
                1 -> {
                    // 向下箭头icon
                    ivMore.visibility = View.VISIBLE
                    tvMore.visibility = View.GONE
                    if (isExpand) {
                        // Expanded: the arrow turns from 0 to 180 degrees around its centre over
                        // 500 ms, and fillAfter keeps it pointing the other way. The ellipsis is
                        // cleared and isSingleLine becomes false, because isExpand is true here,
                        // so the full text shows.
                        val rotate =
                            RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        rotate.fillAfter = true
                        rotate.duration = 500
                        rotate.interpolator = AccelerateInterpolator()
                        ivMore.startAnimation(rotate)
                        tvContent.ellipsize = null
                        tvContent.isSingleLine = !isExpand
                    } else {
                        // Collapsed: a full 0 to 360 degree turn ends at the original orientation,
                        // then the text is cut to four lines with a trailing ellipsis.
                        val rotate = RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        rotate.fillAfter = true
                        rotate.duration = 500
                        rotate.interpolator = AccelerateInterpolator()
                        ivMore.startAnimation(rotate)
                        tvContent.setLines(4)
                        tvContent.ellipsize = TextUtils.TruncateAt.END
                    }
                }

                else -> {
                    ivMore.visibility = View.GONE
                    tvMore.visibility = View.VISIBLE
                    // 更多
                    if (isExpand) {
                        tvContent.ellipsize = null
                        tvContent.isSingleLine = !isExpand
                        tvMore.text = "收起"
                        tvMore.setDrawable(0, 0, R.drawable.novel_arrow_top, 0)
                    } else {
                        tvContent.setLines(4)
                        tvContent.ellipsize = TextUtils.TruncateAt.END
                        tvMore.setDrawable(0, 0, R.drawable.novel_arrow_bottom, 0)
                        tvMore.text = "更多"
                    }
                }
            }
        } else {
            // Disabled button: the text always shows in full and both controls are hidden.
            tvContent.ellipsize = null
            tvContent.isSingleLine = false
            ivMore.visibility = View.GONE
            tvMore.visibility = View.GONE
        }
    }

    /**
     * Partial bind used for toggling: a non-empty payload flips isExpand and re-applies only the
     * expand state, without rebinding the texts or background.
     */
    override fun convert(holder: BaseViewHolder, data: Intro, payloads: List<Any>) {
        isExpand = !isExpand
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvMore = holder.getView<TextView>(R.id.tv_more)
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        changeMore(tvContent, tvMore, ivMore)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.novel_detail_info, parent, false)
        )
    }
}
