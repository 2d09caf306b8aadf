/*
 * Callbacks the page loader uses to report chapter, page and chapter-list changes to the reading
 * screen.
 */
package com.at.video.novel.widget.event

import com.at.video.novel.entity.Chapter

/**
 * What the page loader tells its reader screen.
 */
interface OnPageChangeListener {
    fun onChapterChange(pos: Int)
    fun onPageCountChange(count: Int)
    fun onPageChange(pos: Int)
    fun chapterContents(requestChapters: MutableList<Chapter>)
    /**
     * Also called right away when a listener is set after the list is already ready.
     */
    fun onChaptersFinished(chapters: List<Chapter>)
}
