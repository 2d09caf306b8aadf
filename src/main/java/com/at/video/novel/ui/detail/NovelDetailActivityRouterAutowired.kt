/*
 * Copies the "novelId" and "title" intent extras into a NovelDetailActivity. Each field keeps its
 * current value when the extras bundle is absent or does not contain that key.
 */
package com.at.video.novel.ui.detail

import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

class `NovelDetailActivity$$Router$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any target that is not a NovelDetailActivity.
        val substitute = target as NovelDetailActivity
        substitute.novelId =
            if (substitute.intent.extras == null) substitute.novelId else substitute.intent.extras!!
                .getString("novelId", substitute.novelId)
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)

    }
}
