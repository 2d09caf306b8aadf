/*
 * Holds a main domain and its alternate domains, all nullable, for JSON binding.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DomainConfig(
    val alternate_domains: List<String?>?,
    val main_domain: String?
)
