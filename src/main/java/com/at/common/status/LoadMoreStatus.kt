/*
 * Sealed, so a when over it can be exhaustive; LoadMoreSuccess(false) marks the last page, as
 * ClearConditionsState sets it.
 */
package com.at.common.status

/**
 * State of loading the next page; hasMore tells whether another page follows.
 */
sealed class LoadMoreStatus {
    object LoadMoreIdle : LoadMoreStatus()
    object LoadMoreLoading : LoadMoreStatus()
    data class LoadMoreSuccess(val hasMore: Boolean) : LoadMoreStatus()
    data class LoadMoreFail(val error: Throwable) : LoadMoreStatus()
}
