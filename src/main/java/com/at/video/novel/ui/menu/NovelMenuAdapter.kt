/*
 * Binds each chapter row with its number and title. Each row is coloured by how its number
 * compares with the current chapter's, using separate palettes for night and day mode.
 */
package com.at.video.novel.ui.menu

import com.at.video.novel.R
import com.at.video.novel.entity.Chapter
import com.at.video.novel.util.color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.utils.StyleUtils

class NovelMenuAdapter(
    private val night:Boolean,
    layoutResId: Int,
    val chapter: Chapter?=null
) : BaseQuickAdapter<Chapter, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Chapter) {
        // Colours are set on every bind, so a recycled row never keeps a previous row's highlight.
        initNight(holder,item.number?.toInt() ?: 0)
        // The title is 第N章 followed by the name; an absent name leaves only the numbered prefix.
        holder.setText(R.id.tv_content_chapter, "第${item.number}章 ${item.name ?: ""}")
            .setText(R.id.tv_content_index,item.number.toString())
    }
    /**
     * With current chapter 5, row 5 gets the primary colour, row 3 the earlier-chapter colour and
     * row 7 the later-chapter colour. Missing numbers count as 0, so with no current chapter every
     * row above 0 uses the later colour.
     */
    private fun initNight(holder: BaseViewHolder, orderNum: Int) {
        val parseInt = chapter?.number?.toInt() ?: 0
        if (night){
            holder.setBackgroundResource(R.id.v_content_line,  R.color.color_FF343535)
                .setTextColor(
                    R.id.tv_content_chapter,
                    if (orderNum==parseInt)StyleUtils.primaryColor else  context.resources.color(if (orderNum < parseInt) R.color.color_FF5F6161 else R.color.color_FF929595)
                )
                .setTextColor(R.id.tv_content_index,
                    if (orderNum==parseInt)StyleUtils.primaryColor else  context.resources.color(if (orderNum < parseInt) R.color.color_FF5F6161 else R.color.color_FF929595)
                )
        }else{
            holder.setBackgroundResource(R.id.v_content_line,  R.color.color_FFF1F3F7)
                .setTextColor(
                    R.id.tv_content_chapter,
                    if (orderNum==parseInt)StyleUtils.primaryColor else  context.resources.color(if (orderNum < parseInt) R.color.color_FF8F9299 else R.color.color_FF484A4D)
                )
                .setTextColor(R.id.tv_content_index,
                    if (orderNum==parseInt)StyleUtils.primaryColor else  context.resources.color(if (orderNum < parseInt) R.color.color_FF8F9299 else R.color.color_FF484A4D)
                )
        }
    }
}
