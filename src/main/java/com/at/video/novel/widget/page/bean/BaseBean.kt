package com.at.video.novel.widget.page.bean

import java.io.Serializable

/**
 * Supertype of the novel entities, so that they travel as Serializable extras.
 */
open class BaseBean : Serializable
