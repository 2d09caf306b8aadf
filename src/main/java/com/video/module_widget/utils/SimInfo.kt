package com.video.module_widget.utils

/**
 * One SIM card: carrier, ICCID, slot, number and country code.
 */
data class SimInfo(
    val carrierName: CharSequence?,
    val iccId: CharSequence?,
    val simSlotIndex: Int,
    val number: CharSequence?,
    val countryIso: CharSequence?
)
