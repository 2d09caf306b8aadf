/*
 * Cuts the chapters of a novel into pages and draws one of them into a bitmap that PageView shows.
 * A chapter's text is read through getChapterReader only after hasChapterData reports it is there,
 * and dealLoadPageList turns that text into mCurPageList and sets mStatus, which drawPage uses to
 * choose between the page and a status tip. The loader tracks the chapter and page being read,
 * changes them in prev, next and the skip methods, and remembers the page from before a turn so
 * that pageCancel can restore it. Nothing is laid out until PageView reports its size through
 * prepareDisplay, and every settings change is also written to ReadSettingManager.
 */
package com.at.video.novel.widget.page

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.altemex.utils.DensityUtils
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.entity.Chapter
import com.at.video.novel.widget.event.OnPageChangeListener
import com.at.video.novel.widget.page.bean.ReadRecordBean
import com.at.video.novel.widget.page.model.PageMode
import com.at.video.novel.widget.page.model.PageStyle
import com.at.video.novel.widget.page.model.TxtPage
import com.at.video.novel.widget.page.utils.DateUtil
import java.io.BufferedReader

/**
 * Cuts the chapters of a novel into pages that fit the page view at the current text size, keeps
 * the reading position and draws the current page. Subclasses say where chapters and their text
 * come from.
 */
abstract class PageLoader(private val mPageView: PageView, val novel: ArticleDetail) {
    /** The novel being read; the same object as [novel]. */
    val article: ArticleDetail get() = novel

    /**
     * Shared with subclasses; changeChapters replaces its contents in place, so the list object
     * itself never changes.
     */
    protected val mChapterList: MutableList<Chapter> = mutableListOf()
    protected var mPageChangeListener: OnPageChangeListener? = null
    /**
     * Holds one of the STATUS_ constants. dealLoadPageList sets LOADING, FINISH, EMPTY or ERROR,
     * openChapter may set CATEGORY_EMPTY, and drawPage draws page text only when the status is
     * FINISH.
     */
    protected var mStatus = STATUS_LOADING
    protected var mCurChapterPos = 0

    private var mLastChapterPos = 0
    /**
     * Changed only through setChapterListPrepare; while it is false no chapter is opened and no
     * page is turned.
     */
    private var isChapterListPrepare = false
    /**
     * Becomes true after the first chapter is successfully cut in openChapter; later opens then
     * start at page 0 instead of the saved record page.
     */
    private var isChapterOpen = false
    /**
     * Cleared by the first openChapter call. After that, prepareDisplay opens the chapter itself,
     * which covers an open that was requested before the view had a size.
     */
    private var isFirstOpen = true
    /**
     * The pages of the current chapter. It is null while the chapter's text is not there, and a
     * chapter with no text gets one blank page, so a non-null list is never empty.
     */
    private var mCurPageList: List<TxtPage>? = null
    private var mCurPage: TxtPage? = null
    /**
     * The page and chapter shown before the last turn, saved by keepCancelPage so that pageCancel
     * can go back to them.
     */
    private var mCancelPage: TxtPage? = null
    private var mCancelChapterPos = 0
    /**
     * Only the first successful open reads its pagePos, to pick the starting page.
     */
    private var mBookRecord = ReadRecordBean()

    private val mContext = mPageView.context
    private val mSettingManager = ReadSettingManager.getInstance()
    /**
     * The last day style chosen. It is kept apart from night mode so that switching night mode off
     * returns to it.
     */
    private var mPageStyle = mSettingManager.pageStyle
    private var isNightMode = mSettingManager.isNightMode
    /**
     * The text area is the display size minus twice these margins on each axis.
     */
    private val mMarginWidth = DensityUtils.dp2px(mContext, 15f)
    private val mMarginHeight = DensityUtils.dp2px(mContext, 28f)
    private var mVisibleWidth = 0
    private var mVisibleHeight = 0
    private var mDisplayWidth = 0
    private var mDisplayHeight = 0
    private var mTextSize = 0
    private var mTitleSize = 0
    private var mBatteryLevel = 100
    private var mBgColor = 0
    private val mTipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = DensityUtils.sp2px(mContext, 12f).toFloat() }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }

    /**
     * Applies the saved text size, style and page mode. In night mode the night colours are shown
     * while mPageStyle keeps the saved day style.
     */
    init {
        setUpTextParams(mSettingManager.textSize)
        setPageStyle(if (isNightMode) PageStyle.NIGHT else mPageStyle)
        mPageView.setPageMode(mSettingManager.pageMode)
    }

    /** The chapter being read, or null before the chapter list is there. */
    val curChapter: Chapter? get() = mChapterList.getOrNull(mCurChapterPos)

    val chapterPos: Int get() = mCurChapterPos

    abstract fun refreshChapterList()

    abstract fun openSpecifyChapter(specifyChapter: Int)

    /**
     * Called only after hasChapterData returned true for the chapter; any exception it throws sets
     * STATUS_ERROR.
     */
    protected abstract fun getChapterReader(chapter: Chapter): BufferedReader

    /** Whether the chapter's text is there; a subclass may start fetching it when it is not. */
    protected abstract fun hasChapterData(chapter: Chapter, chapterPos: Int): Boolean

    /** Runs after a move to the previous chapter. */
    protected open fun parsePrevChapterExt() {}

    /**
     * If the chapter list is already ready, the new listener is given it immediately, so a
     * listener set late still learns about the chapters.
     */
    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        mPageChangeListener = listener
        if (isChapterListPrepare) listener.onChaptersFinished(mChapterList)
    }

    protected fun setChapterListPrepare(prepare: Boolean) {
        isChapterListPrepare = prepare
    }

    protected fun isChapterOpen() = isChapterOpen

    /** Replaces the chapters (with the text fetched so far) and shows a chapter that waited for its text. */
    fun changeChapters(chapters: List<Chapter>) {
        // The shared novel object gets the new list as well.
        novel.chapters = chapters
        mChapterList.clear()
        mChapterList.addAll(chapters)
        // Reopens only a chapter that was already shown and is waiting for its text; otherwise the
        // new list is just stored.
        if (isChapterOpen && mStatus == STATUS_LOADING) openChapter()
    }

    fun setBookRecord(record: ReadRecordBean) {
        mBookRecord = record
        // Only the chapter is applied here; the first openChapter reads the page position.
        mCurChapterPos = record.chapterPos
    }

    /**
     * Returns without drawing until the view has a size. prepareDisplay calls it again at that
     * point, because isFirstOpen is already false.
     */
    protected fun openChapter() {
        isFirstOpen = false
        if (!mPageView.isPrepare()) return
        if (!isChapterListPrepare) {
            mStatus = STATUS_LOADING
        } else if (mChapterList.isEmpty()) {
            mStatus = STATUS_CATEGORY_EMPTY
        } else if (dealLoadPageList(mCurChapterPos)) {
            // getCurPage clamps the saved page, so a record of page 99 in a 20-page chapter shows
            // page 19.
            mCurPage = getCurPage(if (isChapterOpen) 0 else mBookRecord.pagePos)
            isChapterOpen = true
            // Gives the subclass a chance to start on the next chapter's text in advance.
            preLoadNextChapter()
        } else {
            // While the text is not there the current page is a blank TxtPage, and drawPage shows
            // the status tip for LOADING or ERROR instead.
            mCurPage = TxtPage()
        }
        mPageView.drawCurPage(false)
    }

    fun skipToChapter(pos: Int) {
        // Out-of-range positions are ignored, and on an empty list every position is out of range.
        if (pos !in mChapterList.indices) return
        mCurChapterPos = pos
        openChapter()
    }

    /** Opens the chapter picked in the chapter list. */
    fun skipChapter(pos: Int) = skipToChapter(pos)

    /** Moves within the chapter to a progress given in hundredths of a percent (0..10000). */
    fun skipToPage(progress: Int) {
        // Ignored unless the current chapter has been cut. Example: 5000 on a 20-page chapter
        // gives 0.5 × 20 = page 10, and 10000 gives 20, which is clamped to page 19.
        val pages = mCurPageList ?: return
        if (mStatus != STATUS_FINISH) return
        mCurPage = getCurPage((progress / 10000f * pages.size).toInt())
        mPageView.drawCurPage(false)
    }

    fun skipToNextChapter(): Boolean = skipChapterBy(1)

    fun skipToPreChapter(): Boolean = skipChapterBy(-1)

    /**
     * Used by both chapter skips. It returns false and changes nothing when the list is not ready
     * or there is no chapter in that direction, and it always opens the new chapter at page 0,
     * even when going back, unlike prev.
     */
    private fun skipChapterBy(step: Int): Boolean {
        val pos = mCurChapterPos + step
        if (!isChapterListPrepare || pos !in mChapterList.indices) return false
        mLastChapterPos = mCurChapterPos
        mCurChapterPos = pos
        mCurPage = if (dealLoadPageList(pos)) getCurPage(0) else TxtPage()
        // Going back runs the subclass hook; going forward asks about the chapter after the new
        // one.
        if (step < 0) parsePrevChapterExt() else preLoadNextChapter()
        mPageView.drawCurPage(false)
        return true
    }

    /**
     * Saved immediately. The day style survives because setPageStyle never saves NIGHT.
     */
    fun setNightMode(nightMode: Boolean) {
        mSettingManager.isNightMode = nightMode
        isNightMode = nightMode
        setPageStyle(if (nightMode) PageStyle.NIGHT else mPageStyle)
    }

    fun setPageStyle(style: PageStyle) {
        // Only day styles are remembered, so NIGHT never becomes the saved style.
        if (style != PageStyle.NIGHT) {
            mPageStyle = style
            mSettingManager.pageStyle = style
        }
        // In night mode a chosen day style is saved for later but not shown, and the night colours
        // stay.
        if (isNightMode && style != PageStyle.NIGHT) return
        val textColor = ContextCompat.getColor(mContext, style.fontColor)
        mBgColor = ContextCompat.getColor(mContext, style.bgColor)
        mTextPaint.color = textColor
        mTitlePaint.color = textColor
        mTipPaint.color = textColor
        mPageView.drawCurPage(false)
    }

    /** Text size in pixels; it is kept, and the chapter is cut into pages again. */
    fun setTextSize(textSize: Int) {
        setUpTextParams(textSize)
        mSettingManager.textSize = textSize
        // Only a chapter that is shown and fully cut is cut again now; any other chapter picks up
        // the new size the next time it is cut.
        if (isChapterListPrepare && mStatus == STATUS_FINISH) {
            val pos = mCurPage?.position ?: 0
            if (dealLoadPageList(mCurChapterPos)) mCurPage = getCurPage(pos)
        }
        mPageView.drawCurPage(false)
    }

    fun setPageMode(pageMode: PageMode) {
        mSettingManager.pageMode = pageMode
        mPageView.setPageMode(pageMode)
        mPageView.drawCurPage(false)
    }

    /**
     * Redraws only when no turn is running, so a page being animated is not painted over. Passing
     * isUpdate as true keeps the page-change callback silent.
     */
    fun updateBattery(level: Int) {
        mBatteryLevel = level
        if (!mPageView.isRunning()) mPageView.drawCurPage(true)
    }

    fun updateTime() {
        if (!mPageView.isRunning()) mPageView.drawCurPage(true)
    }

    /**
     * The title is 4 sp larger than the body text; a 42 px body at 3 px per sp gives a 54 px
     * title.
     */
    private fun setUpTextParams(textSize: Int) {
        mTextSize = textSize
        mTitleSize = textSize + DensityUtils.sp2px(mContext, 4f)
        mTextPaint.textSize = mTextSize.toFloat()
        mTitlePaint.textSize = mTitleSize.toFloat()
    }

    /**
     * Called by PageView each time it gets a size. Before any chapter is shown, it draws the
     * status and carries out an open that was already requested. After that, it cuts the current
     * chapter again for the new area and keeps the page number.
     */
    fun prepareDisplay(w: Int, h: Int) {
        mDisplayWidth = w
        mDisplayHeight = h
        // Example: a 1080 × 2200 view with 45 px and 84 px margins leaves 990 × 2032 for text.
        mVisibleWidth = w - mMarginWidth * 2
        mVisibleHeight = h - mMarginHeight * 2
        if (!isChapterOpen) {
            mPageView.drawCurPage(false)
            if (!isFirstOpen) openChapter()
        } else {
            if (mStatus == STATUS_FINISH) {
                val pos = mCurPage?.position ?: 0
                if (dealLoadPageList(mCurChapterPos)) mCurPage = getCurPage(pos)
            }
            mPageView.drawCurPage(false)
        }
    }

    fun getMarginHeight() = mMarginHeight

    /** Turns to the previous page (or the last page of the previous chapter); false when there is none. */
    fun prev(): Boolean {
        if (!canTurnPage()) return false
        val page = mCurPage
        if (mStatus == STATUS_FINISH && page != null && page.position > 0) {
            keepCancelPage()
            mCurPage = getCurPage(page.position - 1)
        } else {
            // At the first chapter it returns false before saving anything, so no turn starts.
            if (mCurChapterPos - 1 !in mChapterList.indices) return false
            keepCancelPage()
            mLastChapterPos = mCurChapterPos
            mCurChapterPos -= 1
            mCurPage = if (dealLoadPageList(mCurChapterPos)) getCurPage(Int.MAX_VALUE) else TxtPage()
            parsePrevChapterExt()
        }
        // The new page is drawn into the next bitmap; PageView swaps the two bitmaps when the turn
        // finishes.
        mPageView.drawNextPage()
        return true
    }

    /** Turns to the next page (or the first page of the next chapter); false when there is none. */
    fun next(): Boolean {
        if (!canTurnPage()) return false
        val page = mCurPage
        val pages = mCurPageList
        // pages.size - 1 is the last index; turning from that page moves to the next chapter.
        if (mStatus == STATUS_FINISH && page != null && pages != null && page.position < pages.size - 1) {
            keepCancelPage()
            mCurPage = getCurPage(page.position + 1)
        } else {
            if (mCurChapterPos + 1 !in mChapterList.indices) return false
            keepCancelPage()
            mLastChapterPos = mCurChapterPos
            mCurChapterPos += 1
            mCurPage = if (dealLoadPageList(mCurChapterPos)) getCurPage(0) else TxtPage()
            preLoadNextChapter()
        }
        mPageView.drawNextPage()
        return true
    }

    /** The turn was taken back: the page (and chapter) before it come back. */
    fun pageCancel() {
        if (mCancelChapterPos != mCurChapterPos) {
            mCurChapterPos = mCancelChapterPos
            dealLoadPageList(mCurChapterPos)
        }
        mCurPage = getCurPage(mCancelPage?.position ?: 0)
        mPageChangeListener?.onPageChange(mCurPage?.position ?: 0)
    }

    private fun keepCancelPage() {
        mCancelPage = mCurPage
        mCancelChapterPos = mCurChapterPos
    }

    /**
     * No turn is allowed while the list is not ready or parsing is underway. An error status is
     * reset to loading so that the turn attempts the load again.
     */
    private fun canTurnPage(): Boolean {
        if (!isChapterListPrepare || mStatus == STATUS_PARSE_ERROR || mStatus == STATUS_PARING) return false
        if (mStatus == STATUS_ERROR) mStatus = STATUS_LOADING
        return true
    }

    /**
     * The answer is not used; the call is made only so the subclass sees the chapter after the
     * current one.
     */
    private fun preLoadNextChapter() {
        val next = mCurChapterPos + 1
        if (next in mChapterList.indices) hasChapterData(mChapterList[next], next)
    }

    /**
     * Clamps any index into the list, so -1 gives the first page and Int.MAX_VALUE the last.
     * mCurPageList must already be set.
     */
    private fun getCurPage(pos: Int): TxtPage {
        val pages = mCurPageList!!
        return pages[pos.coerceIn(0, pages.size - 1)]
    }

    /** Cuts the chapter into pages; false while its text is not there yet. */
    private fun dealLoadPageList(chapterPos: Int): Boolean {
        val chapter = mChapterList[chapterPos]
        mCurPageList = try {
            if (hasChapterData(chapter, chapterPos)) loadPages(chapter, getChapterReader(chapter)) else null
        } catch (e: Exception) {
            mStatus = STATUS_ERROR
            null
        }
        mCurPageList?.let {
            mStatus = if (it.isEmpty()) STATUS_EMPTY else STATUS_FINISH
            // An empty chapter still gets one page, so getCurPage always has an item to return.
            if (it.isEmpty()) mCurPageList = listOf(TxtPage())
        } ?: run { if (mStatus != STATUS_ERROR) mStatus = STATUS_LOADING }
        mPageChangeListener?.onChapterChange(mCurChapterPos)
        mPageChangeListener?.onPageCountChange(mCurPageList?.size ?: 0)
        return mCurPageList != null
    }

    /**
     * Lays out lines from top to bottom and subtracts each line's size plus half a size of spacing
     * from the remaining height, rHeight. The title comes first, in the title paint, followed by
     * each non-blank paragraph, trimmed and indented. Example: with a visible height of 2032 and a
     * 42 px body, each body line costs 42 + 21 = 63, with another 21 after each paragraph.
     */
    private fun loadPages(chapter: Chapter, reader: BufferedReader): List<TxtPage> {
        val pages = mutableListOf<TxtPage>()
        val lines = mutableListOf<String>()
        val title = chapter.name ?: ""
        var rHeight = mVisibleHeight
        var titleLines = 0
        var showTitle = true
        var paragraph: String? = title
        // Numbers the page by its index in the list, then resets the height budget and the
        // title-line count for the next page.
        fun addPage() {
            pages.add(TxtPage().also {
                it.position = pages.size
                it.title = title
                it.lines.addAll(lines)
                it.titleLines = titleLines
            })
            lines.clear()
            rHeight = mVisibleHeight
            titleLines = 0
        }
        // The first pass uses the title instead of reading a line; each later pass reads one
        // paragraph until the reader returns null.
        while (showTitle || reader.readLine().also { paragraph = it } != null) {
            var text = paragraph!!
            if (!showTitle) {
                text = text.trim()
                if (text.isEmpty()) continue
                // Two full-width spaces indent each paragraph.
                text = "\u3000\u3000$text"
            } else {
                // The title takes an extra title size of height on top of its own lines.
                rHeight -= mTitleSize
            }
            val paint = if (showTitle) mTitlePaint else mTextPaint
            val size = if (showTitle) mTitleSize else mTextSize
            while (text.isNotEmpty()) {
                // A line's height is charged before it is placed. If it no longer fits, the page
                // is closed and the same text continues on a new page.
                rHeight -= size
                if (rHeight <= 0) {
                    // A page too small for one line ends the cutting rather than looping.
                    if (lines.isEmpty()) return pages
                    addPage()
                    continue
                }
                // breakText reports how many characters fit in the visible width. At least one is
                // always taken, so a glyph wider than the page still lets the loop move on.
                val count = paint.breakText(text, true, mVisibleWidth.toFloat(), null).coerceAtLeast(1)
                lines.add(text.substring(0, count))
                if (showTitle) titleLines++
                rHeight -= size / 2
                text = text.substring(count)
            }
            // Half a line size of space follows the title and each paragraph.
            if (showTitle) {
                rHeight -= mTitleSize / 2
                showTitle = false
            } else if (lines.isNotEmpty()) {
                rHeight -= mTextSize / 2
            }
        }
        // Any lines left over make up the last page.
        if (lines.isNotEmpty()) addPage()
        return pages
    }

    /** Draws the current page (or the state of the chapter) into the bitmap. */
    fun drawPage(bitmap: Bitmap, isUpdate: Boolean) {
        val canvas = Canvas(bitmap)
        canvas.drawColor(mBgColor)
        val tipTop = mMarginHeight / 2f
        val page = mCurPage
        if (mStatus == STATUS_FINISH && page != null) {
            canvas.drawText(page.title, mMarginWidth.toFloat(), tipTop, mTipPaint)
            // Page numbers are shown from 1, so position 0 of 20 pages reads 1/20.
            canvas.drawText("${page.position + 1}/${mCurPageList?.size ?: 1}", mMarginWidth.toFloat(),
                mDisplayHeight - mMarginHeight / 3f, mTipPaint)
            var top = mMarginHeight.toFloat()
            page.lines.forEachIndexed { i, line ->
                val title = i < page.titleLines
                val size = if (title) mTitleSize else mTextSize
                // drawText takes a baseline, so the line's size is added before drawing. After the
                // last title line a full title size of space follows; after other lines, half a
                // size.
                top += size
                canvas.drawText(line, mMarginWidth.toFloat(), top, if (title) mTitlePaint else mTextPaint)
                top += if (title && i == page.titleLines - 1) mTitleSize else size / 2
            }
            // Only full redraws report the page; battery and time updates pass isUpdate, so the
            // listener is not told again.
            if (!isUpdate) mPageChangeListener?.onPageChange(page.position)
        } else {
            // Each status has its own tip; any other status, such as STATUS_CATEGORY_EMPTY, falls
            // to the else branch.
            val tip = when (mStatus) {
                STATUS_LOADING -> "正在拼命加载中..."
                STATUS_ERROR -> "加载失败(点击边缘重试)"
                STATUS_EMPTY -> "文章内容为空"
                STATUS_PARING -> "正在排版请等待..."
                STATUS_PARSE_ERROR -> "文件解析错误"
                else -> "目录列表为空"
            }
            canvas.drawText(tip, (mDisplayWidth - mTextPaint.measureText(tip)) / 2, mDisplayHeight / 2f, mTextPaint)
        }
        val right = mDisplayWidth - mMarginWidth.toFloat()
        val time = DateUtil.dateConvert(System.currentTimeMillis(), "HH:mm")
        val battery = "$mBatteryLevel%"
        canvas.drawText(battery, right - mTipPaint.measureText(battery), mDisplayHeight - mMarginHeight / 3f, mTipPaint)
        // Measuring battery and time together gives the sum of their widths, so the time ends one
        // margin width to the left of where the battery text begins.
        canvas.drawText(time, right - mTipPaint.measureText(battery + time) - mMarginWidth, mDisplayHeight - mMarginHeight / 3f, mTipPaint)
    }

    /**
     * drawPage and canTurnPage compare against these values, so they only need to be distinct.
     */
    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_FINISH = 2
        const val STATUS_ERROR = 3
        const val STATUS_EMPTY = 4
        const val STATUS_PARING = 5
        const val STATUS_PARSE_ERROR = 6
        const val STATUS_CATEGORY_EMPTY = 7
    }
}
