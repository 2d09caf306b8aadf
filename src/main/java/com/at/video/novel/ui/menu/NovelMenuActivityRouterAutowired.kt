/*
 * Copies the "novel" and "curChapter" intent extras into a NovelMenuActivity, cast to
 * ArticleDetail and Chapter.
 */
package com.at.video.novel.ui.menu

import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.entity.Chapter
import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

class `NovelMenuActivity$$Router$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Throws ClassCastException if target is not a NovelMenuActivity; a missing extra leaves its
     * field null.
     */
    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val _target = target as NovelMenuActivity
        _target.novel = _target.intent.getSerializableExtra("novel") as ArticleDetail?
        _target.curChapter = _target.intent.getSerializableExtra("curChapter") as Chapter?
    }
}
