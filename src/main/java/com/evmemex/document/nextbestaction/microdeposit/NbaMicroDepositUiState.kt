package com.evmemex.document.nextbestaction.microdeposit

/**
 * UI state for the NBA Canvas Micro-Deposit Verification component: a loading flag and
 * the customer token used for bank linking.
 */
data class NbaMicroDepositUiState(
    val isLoading: Boolean,
    val customerToken: String?,
) {
    companion object {
        /**
         * Defaults: not loading, no customer token.
         */
        val EMPTY: NbaMicroDepositUiState = NbaMicroDepositUiState(false, null)
    }
}
