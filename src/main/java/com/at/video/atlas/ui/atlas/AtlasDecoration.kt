package com.at.video.atlas.ui.atlas

/**
 * The category grid of the album home shares its gaps evenly between the columns.
 */
typealias AtlasDecoration = com.at.video.home.ui.home.IntervalDecoration
