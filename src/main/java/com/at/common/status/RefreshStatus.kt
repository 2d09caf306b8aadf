/*
 * Sealed like PageStatus, and only the failure case carries its Throwable.
 */
package com.at.common.status

/**
 * State of a pull-to-refresh.
 */
sealed class RefreshStatus {
    object RefreshIdle : RefreshStatus()
    object RefreshLoading : RefreshStatus()
    object RefreshSuccess : RefreshStatus()
    data class RefreshFail(val error: Throwable) : RefreshStatus()
}
