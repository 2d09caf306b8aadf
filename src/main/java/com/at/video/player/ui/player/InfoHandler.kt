/*
 * Applies a VideoBean to the like and collect buttons, setting each label and icon from is_star
 * and is_collect; a null bean leaves the buttons unchanged.
 */
package com.at.video.player.ui.player

import com.at.video.player.entity.VideoBean

internal class InfoHandler(
    private val activity: PlayerActivity
) : (VideoBean?) -> Unit {
    override fun invoke(bean: VideoBean?) {
        bean?.let {
            val binding = activity.requireBinding()
            binding.apply {
                mbPraise.text = if (it.is_star) "已点赞" else "点赞"
                // is_collect is an Int, and only 1 counts as collected.
                mbCollect.text = if (it.is_collect == 1) "已收藏" else "收藏"
                mbPraise.setIconResource(activity.getPraiseResId(it.is_star))
                mbCollect.setIconResource(activity.getCollectResId(it.is_collect == 1))
            }
        }
    }
}
