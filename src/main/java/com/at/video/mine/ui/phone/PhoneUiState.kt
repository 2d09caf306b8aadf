/*
 * The typed number and the fetched country codes; both start empty.
 */
package com.at.video.mine.ui.phone

import com.at.common.mvi.IUiState
import com.at.video.mine.entity.CountryCode

data class PhoneUiState(
    val phone: String = "",
    val countryCodes: MutableList<CountryCode> = mutableListOf(),
) : IUiState
