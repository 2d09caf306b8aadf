/*
 * Pairs each page background with its text colour as colour resource ids. PageLoader resolves both
 * when a style is applied, and the saved style is stored by ordinal.
 */
package com.at.video.novel.widget.page.model

import androidx.annotation.ColorRes
import com.at.video.novel.R

/**
 * Page backgrounds: the font colour and the background colour of each.
 */
enum class PageStyle(@ColorRes val fontColor: Int, @ColorRes val bgColor: Int) {
    BG_0(R.color.read_font_one, R.color.read_bg_one),
    BG_1(R.color.read_font_two, R.color.read_bg_two),
    BG_2(R.color.read_font_three, R.color.read_bg_three),
    BG_3(R.color.read_font_four, R.color.read_bg_four),
    BG_4(R.color.read_font_five, R.color.read_bg_five),
    /**
     * Applied only in night mode; PageLoader never saves it as the day style.
     */
    NIGHT(R.color.read_font_night, R.color.read_bg_night);
}
