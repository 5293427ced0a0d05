/*
 * Holds which bank-linking view to show, plus an optional customer token.
 */
package com.evmemex.payments.i2gmoney.banklinking

data class BankLinkingUiState(
    val bankLinkingViewType: BankLinkingViewType,
    val customerToken: String? = null,
) {
    companion object {
        val EMPTY = BankLinkingUiState(BankLinkingViewType.NONE)
    }
}
