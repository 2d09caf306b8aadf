package com.altemex.router.api.facade.service

import com.altemex.router.api.facade.template.IProvider

interface SerializationService : IProvider {
    fun object2Json(instance: Any): String
}
