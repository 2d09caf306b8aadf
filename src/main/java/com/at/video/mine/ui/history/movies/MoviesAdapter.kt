/*
 * Binds watch-history entries to rows with a cover, a name, a duration label, a progress bar with
 * text and a selection checkbox. A full bind runs convert with the item alone, while setEdit flips
 * the shared mIsEdit flag and rebinds every row with a payload so the second convert only
 * refreshes the checkbox. Outside edit mode a row tap routes to the player with the item's
 * resource_id; in edit mode it forwards to iv_selected, whose clicks reach the adapter's
 * child-click listener.
 */
package com.at.video.mine.ui.history.movies

import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.at.video.mine.R
import com.at.video.mine.TimeUtils
import com.at.video.mine.entity.HistoryBean
import com.at.video.mine.widget.VideoHistoryProgress
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.video.module_widget.getFloatDigits
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import java.lang.ref.WeakReference

class MoviesAdapter :
    BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.mine_history_item_movies) {

    init {
        // Registering iv_selected lets the adapter's child-click listener receive the forwarded
        // row taps made in edit mode.
        addChildClickViewIds(R.id.iv_selected)
    }

    /**
     * The click listener reads this flag when tapped, not when bound, so a tap follows the current
     * mode.
     */
    private var mIsEdit = false
    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        holder.getView<ImageView>(R.id.div_image)
            .loadByGlide(
                GlideImageConfig(
                    url = item.cover.imageUrl(),
                    error = com.video.module_widget.R.drawable.common_ic_image_video_default,
                    placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default
                ), WeakReference(context)
            )
        //视频时长
        if (!item.percentage.isNullOrEmpty()) {
            // percentage is multiplied by 1000 before formatting; a non-numeric value makes toLong
            // throw and the raw string is shown instead.
            val durationStr = try {
                TimeUtils.stringForTime(item.percentage!!.toLong() * 1000)
            } catch (e: Exception) {
                item.percentage
            }
            // The label is hidden when the formatted or raw text ends up empty.
            holder.setGone(R.id.tv_history_time, durationStr.isNullOrEmpty())
            holder.setText(R.id.tv_history_time, durationStr)
        } else {
            holder.setGone(R.id.tv_history_time, true)
        }
        holder.setText(R.id.tv_name, item.name)
        holder.setGone(R.id.iv_selected, mIsEdit.not())
        changeCheck(holder, item.is_selected)

        //播放进度
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)
        val videoProgress = holder.getView<VideoHistoryProgress>(R.id.video_progress)
        videoProgress.setProgressStartColor(StyleUtils.primaryColor)
        videoProgress.setProgressEndColor(StyleUtils.primaryColor)
        // Null or empty values count as zero, so a missing duration sends the bind to the else
        // branch that clears the bar.
        val currentPlayer = if (item.progress.isNullOrEmpty()) 0f else item.progress!!.toFloat()
        val currentDuration = if (item.percentage.isNullOrEmpty()) 0L else item.percentage!!.toLongOrNull() ?: 0L
        //播放的中的progress设置
        if (currentDuration > 0) {
            // For example, progress "30" with percentage "120" gives 0.25 before getFloatDigits(2)
            // is applied and the result is scaled by 100 into the 0–100 range.
            var progress: Float = currentPlayer / currentDuration
            progress = progress.getFloatDigits(2).toFloat() * 100
            // When duration is 0 the bar and text are cleared below, so a recycled row does not keep
            // the previous item's progress.
            videoProgress.progressCurrent = progress
            tvProgress.text = when {
                progress < 1 -> "观看不足1%"
                progress >= 100 -> "已看完"
                else -> "观看至${progress.toInt()}%"
            }
        } else {
            videoProgress.progressCurrent = 0f
            tvProgress.text = ""
        }
        // The listener is replaced on each bind, so it always captures the item currently in this
        // row.
        holder.itemView.setOnClickListener {
            if (mIsEdit) {
                holder.getView<ImageView>(R.id.iv_selected).performClick()
            } else {
                // resource_id is force-unwrapped, so a null value throws when the row is tapped.
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", item.resource_id!!)
                    .navigation()
            }
        }
    }

    /**
     * Builds new drawables on every call; the selected state is a two-layer drawable whose bottom
     * layer is tinted with primaryColor_2.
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
     * Runs for payload updates such as the one setEdit sends, leaving the cover, texts and
     * progress as they were.
     */
    override fun convert(holder: BaseViewHolder, item: HistoryBean, payloads: List<Any>) {
        holder.setGone(R.id.iv_selected, mIsEdit.not())
        changeCheck(holder, item.is_selected)
    }

    fun setEdit(isEdit: Boolean) {
        // Unchanged input does nothing; otherwise every row is rebound through the payload
        // convert.
        if (mIsEdit != isEdit) {
            mIsEdit = isEdit
            notifyItemRangeChanged(0, data.size, "notify")
        }
    }
}
