/*
 * Sealed set of reader events, each carrying its inputs as immutable fields, so a when over
 * ReadUiEvent can cover every case without else.
 */
package com.at.video.novel.ui.read

import com.at.common.mvi.IUiEvent
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.entity.Chapter

sealed class ReadUiEvent : IUiEvent {
    /**
     * chapterIndex is optional and defaults to null.
     */
    data class GetMenu(val id: String, val chapterIndex: Int?=null) : ReadUiEvent()
    data class GetCondition(val pos: Int, val chapter: Chapter) : ReadUiEvent()
    data class ThumbUp(val novel: ArticleDetail) : ReadUiEvent()
    data class Collect(val novel: ArticleDetail) : ReadUiEvent()
    data class RecordHis(val chapter: Chapter,val chapterIndex: Int) : ReadUiEvent()
    data class UpdateHeat(val id: Int) : ReadUiEvent()
    data class UpdateHis(val progress: Int, val total: Int) : ReadUiEvent()
}
