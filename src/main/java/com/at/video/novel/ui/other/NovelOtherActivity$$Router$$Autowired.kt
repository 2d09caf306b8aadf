/*
 * Copies the "sort" string extra from a NovelOtherActivity's intent into its sort field, and keeps
 * the field's current value when the intent has no extras or no such key.
 */
package com.at.video.novel.ui.other

import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

// Looked up by name when the router injects the activity's extras
open class `NovelOtherActivity$$Router$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as NovelOtherActivity
        // getString with a default returns the current sort when the key is absent, so the !!
        // fails only if the extra is present but holds null.
        substitute.sort =
            (if (substitute.intent.extras == null) substitute.sort else substitute.intent.extras!!.getString(
                "sort",
                substitute.sort
            ))!!
    }

}
