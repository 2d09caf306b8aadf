package com.at.video.home.entity

/**
 * One home tab: id (category/album id or a fixed key such as "recommend"), its title, and reType,
 * which picks the page (100 recommend, 101 newest/hottest, 102 stars, 103 album, else category).
 */
data class TabInfo(val id: String, val name: String, val reType: Int)
