/*
 * Display values for the instant payout card, built by InstantPayoutMapper.
 */
package com.evmemex.home.instantpayout

data class InstantPayoutHomeCardUiData(
    val availableAmountText: String,
    val lastUpdatedText: String?,
    val isGetItNowEnabled: Boolean
)
