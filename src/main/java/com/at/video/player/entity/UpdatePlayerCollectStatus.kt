/*
 * Carries clicked outer and inner positions and a collect flag, each defaulting to -1.
 */
package com.at.video.player.entity

class UpdatePlayerCollectStatus(
    val parentPos: Int = -1,// 在上面recyclerview中，点击了第parentPos条
    val childPos: Int = -1,// 在点击的那条播放列表中，点击了第childPos条
    val isCollect: Int = -1// 1或0，表示是否收藏
)
