/*
 * Turns each player UI effect collected from a flow into an action on the hosting PlayerActivity,
 * such as loading dialogs, toasts, partial item refreshes, ads, pay prompts or starting playback.
 * For playback, magnet links go through a disk-path cache, while other URLs stop any torrent
 * stream and play directly. Effects with no branch are ignored.
 */
package com.at.video.player.ui.player

import android.util.Log

import com.at.common.global.CacheHelper
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.player.utils.CacheUtils

import java.io.File
import java.net.URLDecoder

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理 UI 副作用
 */
class PlayerEffectCollector(private val activity: PlayerActivity) :
    FlowCollector<PlayerUiEffect> {
    override suspend fun emit(value: PlayerUiEffect) {
        when (value) {
            is PlayerUiEffect.Loading -> LoadingUtil.showLoading(activity, value.content)
            is PlayerUiEffect.Dismiss -> LoadingUtil.dismiss()
            is PlayerUiEffect.Toast -> ToastUtils.show(value.msg)
            is PlayerUiEffect.ChangeDataEffect -> activity.mAdapter.notifyItemChanged(
                value.pos, value.data
            )

            is PlayerUiEffect.PlayBeforeAd -> {
                // The pre-roll ad is applied only once the activity has a homeStyle; otherwise the
                // effect is dropped.
                if (activity.homeStyle != null) {
                    activity.requireBinding().pvPlayer.setAd(value.info)
                }
            }

            is PlayerUiEffect.PayForPlay -> activity.requireBinding().pvPlayer.setPay(value.info)
            is PlayerUiEffect.PlayLoading -> activity.requireBinding().pvPlayer.loading()
            is PlayerUiEffect.Play -> {
                with(activity.requireBinding()) {
                    // Each check shows a toast and returns from emit, so a missing route list,
                    // level list or URL ends this effect without playing.
                    if (value.router.list.isNullOrEmpty()) {
                        ToastUtils.show("播放线路异常!")
                        return
                    }
                    if (value.level.list.isNullOrEmpty()) {
                        ToastUtils.show("播放异常")
                        return
                    }
                    // The level's index picks the entry, so index 2 plays the third URL.
                    val yzUrl = value.level.list[value.level.index].url
                    if (yzUrl.isNullOrEmpty()) {
                        ToastUtils.show("播放资源异常")
                        return
                    }
                    if (yzUrl.startsWith("magnet:?")) {
                        // The decoded link both derives the cache key and is passed to loadVideo.
                        val magnetLink = URLDecoder.decode(yzUrl, "utf-8")
                        val cacheKey = CacheUtils.hashKeyForDisk(magnetLink)
                        Log.i("cache key", "=$cacheKey")
                        if (CacheHelper.getInstance().contains(cacheKey)) {
                            val getPath = CacheHelper.getInstance().getString(cacheKey, null)
                            val mFile = if (getPath == null) {
                                null
                            } else {
                                File(getPath)
                            }
                            // A cached path is used only if it is non-empty and the file still
                            // exists; a stale entry falls back to loading the magnet.
                            if (!getPath.isNullOrEmpty() && mFile?.exists() == true) {
                                activity.normalPlayUrl(
                                    CacheHelper.getInstance().getString(cacheKey, ""), ""
                                )
                            } else {
                                activity.loadVideo(magnetLink, value, this)
                            }
                        } else {
                            activity.loadVideo(magnetLink, value, this)
                        }
                    } else {
                        // Any earlier torrent stream is stopped before a plain URL plays.
                        activity.mTorrentDownload?.stopStream()
                        activity.normalPlayUrl(yzUrl, "")
                    }
                }
            }

            is PlayerUiEffect.PlayPauseAd -> {
                with(activity.requireBinding()) {
                    // The pause ad appears only when the player state equals 6 and the home style
                    // enables it; a null home style skips it.
                    if (pvPlayer.state == 6 && activity.homeStyle?.playerPauseAdv?.show == true) {
                        pvPlayer.setPauseAd(value.info, activity.homeStyle?.playerPauseAdv)
                    }
                }
            }

            is PlayerUiEffect.VideoInfoFail -> ToastUtils.show("资源不存在")
            else -> {}
        }
    }

}
