/*
 * Groups three optional DomainConfig values, with a generated Moshi adapter.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Domain(
	val cms_proxy: DomainConfig?,
	val config_distribute: DomainConfig?,
	val data_report: DomainConfig?
)
