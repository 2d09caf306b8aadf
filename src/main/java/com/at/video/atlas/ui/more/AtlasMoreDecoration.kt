package com.at.video.atlas.ui.more

/**
 * The "more" grid is spaced like the classify grid: full-row items get no gap, cells share it.
 */
typealias AtlasMoreDecoration = com.at.video.home.ui.classify.ClassifyDecoration
