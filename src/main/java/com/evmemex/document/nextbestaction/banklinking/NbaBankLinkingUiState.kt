package com.evmemex.document.nextbestaction.banklinking

/**
 * UI state for the NBA Canvas Bank Linking component: a loading flag and the customer token
 * used for bank linking.
 */
data class NbaBankLinkingUiState(
    val isLoading: Boolean,
    val customerToken: String?,
) {
    companion object {
        /**
         * Defaults: not loading, no customer token.
         */
        val EMPTY: NbaBankLinkingUiState = NbaBankLinkingUiState(false, null)
    }
}
