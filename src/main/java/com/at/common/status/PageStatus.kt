/*
 * Sealed, so a when over it needs no else branch; only Error carries data.
 */
package com.at.common.status

/**
 * State of a whole page: loading, content, nothing to show, or an error.
 */
sealed class PageStatus {
    object Loading : PageStatus()
    object Success : PageStatus()
    object Empty : PageStatus()
    data class Error(val error: Throwable) : PageStatus()
}
