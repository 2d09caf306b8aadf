/*
 * Copies the "atlasId" intent extra into a DetailActivity when the router injects it, and keeps
 * the field's current value when the extra is missing or null. It also fetches the router's
 * serialization service.
 */
package com.at.video.atlas.ui.detail

import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

class `DetailActivity$$Router$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DetailActivity
        substitute.atlasId =
            substitute.intent.extras?.getString("atlasId", substitute.atlasId) ?: substitute.atlasId
    }

}
