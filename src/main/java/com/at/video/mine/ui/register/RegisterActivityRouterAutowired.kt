/*
 * Router injector for RegisterActivity: inject casts the target and copies the "comFrom" intent
 * extra into comFrom.
 */
package com.at.video.mine.ui.register

import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

class `RegisterActivity$$Router$$Autowired` : ISyringe {
    private var serializationService: SerializationService?=null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RegisterActivity
        // If the extra is absent, the current value (default 1) is kept.
        substitute.comFrom = substitute.intent.getIntExtra("comFrom", substitute.comFrom)
    }
}
