/*
 * Mutable fields with no synchronisation, so a reader sees whatever was last assigned. Only
 * URL_PATH_SUFFIX is a compile-time constant, and it is inlined into every caller.
 */
package com.at.common.global

/**
 * Values the app sets at start and the modules read: server addresses, app id and name.
 */
object Constants {
    /** Base URL of the backend, ending with "/". */
    var BASE_URL: String = ""
    /** Every configured backend address; the launcher probes them. */
    var BASE_URLS: Array<String> = arrayOf()
    var APP_NAME: String = ""
    var IS_DEBUG: Boolean = false
    /** Sent as belong_app_id. */
    var APP_ID: String = ""
    /** Customer-service host; empty until the settings name one. */
    var SERVICE_URL: String = ""
    /** Path between a base URL and the API paths ("v1/..."), which sit right under the base. */
    const val URL_PATH_SUFFIX: String = ""
}
