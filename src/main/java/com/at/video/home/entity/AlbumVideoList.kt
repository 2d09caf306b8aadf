/*
 * Pairs one album with a VideoList, either of which may be null.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumVideoList (
    val album: AlbumBean?,
    val list: VideoList?,
)
