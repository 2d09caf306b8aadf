/*
 * Carries parent and child positions plus a collect flag, each defaulting to -1.
 */
package com.at.video.home.entity

data class UpdateMoreCollectStatus(val parentPos: Int = -1, val childPos: Int = -1, val isCollect: Int = -1)
