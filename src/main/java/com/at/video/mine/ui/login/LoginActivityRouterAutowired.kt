/*
 * Injects the login screen's account and password fields from its launching intent's string
 * extras, and is run by Router.getInstance().inject at the start of LoginActivity.initialize.
 */
package com.at.video.mine.ui.login

import com.altemex.router.api.facade.service.SerializationService
import com.altemex.router.api.facade.template.ISyringe
import com.altemex.router.api.launcher.Router

class `LoginActivity$$Router$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginActivity
        // If there are no extras, or no "account" key, the field keeps its existing value, which
        // is passed as the default to getString.
        substitute.account = if (substitute.intent.extras == null) substitute.account else
            substitute.intent.extras!!.getString("account", substitute.account)
        substitute.password = if (substitute.intent.extras == null) substitute.password else
            substitute.intent.extras!!.getString("password", substitute.password)
    }

}
