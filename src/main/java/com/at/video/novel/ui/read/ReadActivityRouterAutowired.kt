/*
 * Fills a ReadActivity's novel field from the launching intent's serializable "novel" extra when
 * the router injects it.
 */
package com.at.video.novel.ui.read

import com.at.video.novel.entity.ArticleBean
import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

class `ReadActivity$$Router$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target that is not a ReadActivity throws ClassCastException here.
        val substitute = target as ReadActivity
        substitute.novel = substitute.intent.getSerializableExtra("novel") as ArticleBean?
    }
}
