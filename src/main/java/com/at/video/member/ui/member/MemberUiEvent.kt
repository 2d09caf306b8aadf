/*
 * The member screen's events: set the plan type first, then ask for the initial load, a refresh or
 * the next page.
 */
package com.at.video.member.ui.member

import com.at.common.mvi.IUiEvent

sealed class MemberUiEvent : IUiEvent {
    /** The plan type to list ("1" membership plans when null). */
    data class Type(val type: String?) : MemberUiEvent()
    object InitLoadData : MemberUiEvent()
    object RefreshData : MemberUiEvent()
    object LoadDataMore : MemberUiEvent()
}
