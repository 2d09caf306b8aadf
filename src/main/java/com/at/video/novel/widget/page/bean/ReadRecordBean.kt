/*
 * Saved chapter and page indexes that PageLoader resumes reading from.
 */
package com.at.video.novel.widget.page.bean

/**
 * Where reading stands: the chapter and the page within it.
 */
class ReadRecordBean : BaseBean() {
    var chapterPos = 0
    var pagePos = 0
}
