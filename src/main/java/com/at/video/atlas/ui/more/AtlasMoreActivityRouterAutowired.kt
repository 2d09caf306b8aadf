/*
 * Copies the intent's "parameter" string into `AtlasMoreActivity.parameter`.
 */
package com.at.video.atlas.ui.more

import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

class `AtlasMoreActivity$$Router$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The target must be an `AtlasMoreActivity`. If the extras or the key are missing, the
        // field keeps its current value.
        val substitute = target as AtlasMoreActivity?
        substitute!!.parameter = substitute.intent.extras?.getString("parameter", substitute.parameter) ?: substitute.parameter
    }
}
