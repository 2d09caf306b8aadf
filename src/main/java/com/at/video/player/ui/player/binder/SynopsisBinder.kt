/*
 * Fills a synopsis row from a VideoBean and an optional Extra: title, like and collection counts,
 * popularity, and an info line. convert derives the score and sub-category texts and sets the
 * simple views. dealPubilshTime then builds the info line from the release date, category,
 * sub-category and score, with the score styled by spans. Views whose text ends up empty are
 * hidden with setGone.
 */
package com.at.video.player.ui.player.binder

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.at.video.player.R
import com.at.video.player.databinding.PlayerSynopsisViewBinding
import com.at.video.player.entity.Extra
import com.at.video.player.entity.RoleBean
import com.at.video.player.entity.VideoBean
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.video.module_widget.hot2String
import com.video.module_widget.strToInt
import com.video.module_widget.utils.CommonStringUtils

class SynopsisBinder : QuickViewBindingItemBinder<SynopsisBinder.SynopsisData, PlayerSynopsisViewBinding>() {
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): PlayerSynopsisViewBinding {
        val binding = PlayerSynopsisViewBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun convert(holder: BinderVBHolder<PlayerSynopsisViewBinding>, data: SynopsisData) {
        // A missing score or an exact zero hides
        // the score.
        val mScoreTxt = if (data.data.score == null || data.data.score?.toFloat() == 0f) {
            ""
        } else {
            "${data.data.score}分"
        }
        var mAreaTxt = ""
        if (data.data.area?.isNotEmpty() == true) {
            mAreaTxt = data.data.area.toString()
        }
        // A null or empty sub-category becomes "" so it can be passed on as a non-null String.
        var mSubCategoryName = data.data.subcateg_name
        if (null == mSubCategoryName || mSubCategoryName.isEmpty()) {
            mSubCategoryName = ""
        } else {
            mSubCategoryName = mSubCategoryName.toString()
        }
        // Popularity is shown one higher than stored, e.g. "99" is displayed as the formatted form
        // of 100. A null chain yields empty text, so the view is
        // hidden.
        val heat = data.data.popularity?.strToInt()?.plus(1)?.hot2String()?.toString() ?: ""
        // tv_publish_time is blanked here and filled later by dealPubilshTime. When extra is null,
        // likes and collections show "0"; when extra exists but a count is null, the safe-call
        // chain yields null text.
        holder
            .setText(R.id.tv_title, data.data.name)
            .setText(R.id.tv_publish_time, "")
            .setText(R.id.tv_like, if (data.extra != null) data.extra.pop_like?.strToInt()?.hot2String() else "0")
            .setText(R.id.tv_collect, if (data.extra != null) data.extra.pop_collection?.strToInt()?.hot2String() else "0")
            .setText(R.id.tv_heat, heat).setGone(R.id.tv_heat, heat.isEmpty())
        // This must run after the chain above, because it overwrites the blank tv_publish_time.
        dealPubilshTime(data, mSubCategoryName, mScoreTxt, holder)
    }

    /**
     * 日期 + 类型 + 子类型，后接加粗高亮的分数
     */
    private fun dealPubilshTime(
        data: SynopsisData,
        subCategoryName: String,
        scoreTxt: String,
        holder: BinderVBHolder<PlayerSynopsisViewBinding>
    ) {
        // A null date or category is replaced with an empty string before joining.
        val originTxt = CommonStringUtils.splicingStrings(data.data.release_date ?: "", data.data.categ_name ?: "", subCategoryName)
        // 发布时间 + 类型 + 子类型 + 分数
        val mSSB = SpannableStringBuilder()
        // startIndex marks where the score begins inside mSSB.
        var startIndex = 0
        if (!originTxt.isNullOrEmpty()) {
            mSSB.append(originTxt)
            startIndex = originTxt.length
        }
        try {
            // Example: with originTxt of length 10 and scoreTxt "8.5分" of length 4, the space
            // moves startIndex to 11, and both spans cover 11 to 15. When originTxt is empty, the
            // score still gets a leading space.
            if (scoreTxt.isNotEmpty()) {
                mSSB.append(" ")
                startIndex += 1
                mSSB.append(scoreTxt)
                // EXCLUSIVE_INCLUSIVE means any text appended right after the score would also
                // take its color and bold.
                mSSB.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFB027")),
                    startIndex,
                    startIndex + scoreTxt.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                mSSB.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + scoreTxt.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } catch (e: Exception) {}
        // mSSB is empty only when both the joined text and the score are empty, and then the view
        // is hidden instead of left blank.
        if (mSSB.isNotEmpty()) {
            holder
                .setText(R.id.tv_publish_time, mSSB)
                .setGone(R.id.tv_publish_time, false)
        } else {
            holder.setGone(R.id.tv_publish_time, true)
        }
    }

    override fun convert(
        holder: BinderVBHolder<PlayerSynopsisViewBinding>,
        data: SynopsisData,
        payloads: List<Any>
    ) {
        super.convert(holder, data, payloads)
    }

    /**
     * extra may be null; convert then shows "0" for likes and collections.
     */
    data class SynopsisData(
        val data: VideoBean,
        val actorList: List<RoleBean>,
        val extra: Extra?,
    )
}
