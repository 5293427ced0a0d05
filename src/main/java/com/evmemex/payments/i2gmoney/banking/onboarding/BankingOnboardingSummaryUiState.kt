/*
 * Immutable screen state: carousel items, current page index, loading flag and an optional account
 * number.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

data class BankingOnboardingSummaryUiState(
    val carouselItems: List<BankingOnboardingSummaryData> = emptyList(),
    val currentPageState: Int = 0,
    val isLoading: Boolean = false,
    val lastFourAccountNumber: String? = null,
)
