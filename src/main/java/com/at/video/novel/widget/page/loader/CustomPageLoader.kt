/*
 * Feeds the base PageLoader with chapter text already held on the novel entity, and asks the
 * ReadViewModel for anything missing. Construction requests the chapter menu. refreshChapterList
 * later copies the novel's chapters into mChapterList and opens a chapter if none is open. When
 * pages are turned, a small window of chapters around the current position is checked, and those
 * without content are handed to the page change listener.
 */
package com.at.video.novel.widget.page.loader

import android.content.Context
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.entity.Chapter
import com.at.video.novel.ui.read.ReadUiEvent
import com.at.video.novel.ui.read.ReadViewModel
import com.at.video.novel.widget.page.PageLoader
import com.at.video.novel.widget.page.PageView
import com.at.video.novel.widget.page.utils.IOUtils
import java.io.BufferedReader

class CustomPageLoader(
    pageView: PageView,
    novel: ArticleDetail,
    private val viewModel: ReadViewModel
) : PageLoader(pageView, novel) {

    private var mContext: Context = pageView.context

    init {
        // The loader stays in the parsing status until the chapter list is supplied through
        // refreshChapterList.
        mStatus = STATUS_PARING
        viewModel.sendEvent(ReadUiEvent.GetMenu(novel.id!!))
    }

    override fun refreshChapterList() {
        // An empty chapter list returns early, so the previously loaded list and status are kept.
        if (novel.chapters!!.isEmpty()) return
        mChapterList.clear()
        novel.chapters?.let { mChapterList.addAll(it) }
        setChapterListPrepare(true)
        mPageChangeListener?.onChaptersFinished(mChapterList)
        if (!isChapterOpen()) openChapter()
    }

    override fun openSpecifyChapter(specifyChapter: Int) {
        // The position is set before the refresh, so a chapter opened during the refresh starts at
        // the requested index.
        mCurChapterPos = specifyChapter
        refreshChapterList()
    }

    override fun getChapterReader(chapter: Chapter): BufferedReader {
        return BufferedReader(IOUtils.stringToReader(chapter.content!!))
    }

    override fun hasChapterData(chapter: Chapter, chapterPos: Int): Boolean {
        val content = chapter.content
        // Checking a chapter also starts fetching it: an empty body sends GetCondition with its
        // position.
        if (content.isNullOrEmpty()) viewModel.sendEvent(ReadUiEvent.GetCondition(chapterPos, chapter))
        return !chapter.content.isNullOrEmpty()
    }

    override fun parsePrevChapterExt() {
        if (mStatus == STATUS_FINISH) {
            loadPrevChapter()
        } else if (mStatus == STATUS_LOADING) {
            loadCurrentChapter()
        }
    }

    private fun loadCurrentChapter() {
        if (mPageChangeListener != null) {
            var begin = mCurChapterPos
            var end = mCurChapterPos
            // For example, with 10 chapters and current 5 the window is 4..6; at current 9 the end
            // stays 9.
            if (end < mChapterList.size) {
                end += 1
                if (end >= mChapterList.size) end = mChapterList.size - 1
            }
            if (begin != 0) {
                begin -= 1
                if (begin < 0) begin = 0
            }
            requestChapters(begin, end)
        }
    }

    private fun loadPrevChapter() {
        if (mPageChangeListener != null) {
            var end = mCurChapterPos
            // For example, current 1 gives begin clamped to 0, so chapters 0..1 are checked.
            var begin = end - 2
            if (begin < 0) begin = 0
            requestChapters(begin, end)
        }
    }

    private fun requestChapters(begin: Int, ed: Int) {
        var begin = begin
        var end = ed
        if (begin < 0) begin = 0
        // With an empty chapter list, end becomes -1 and the loop below runs zero times.
        if (end >= mChapterList.size) end = mChapterList.size - 1
        //下载缓存不存在的章节
        val chapters: MutableList<Chapter> = ArrayList()
        for (i in begin..end) {
            val chapter = mChapterList[i]
            if (!hasChapterData(chapter, i)) {
                chapters.add(chapter)
            }
        }
        // The listener is called only when at least one chapter in the window lacks content.
        if (chapters.isNotEmpty()) {
            mPageChangeListener?.chapterContents(chapters)
        }
    }

}
