/*
 * NONE, NEXT and PRE are horizontal; UP and DOWN are vertical.
 */
package com.at.video.novel.widget.page.model

enum class Direction(val isHorizontal: Boolean) {
    NONE(true),
    NEXT(true),
    PRE(true),
    UP(false),
    DOWN(false);
}
