package com.evmemex

/**
 * CloseTermsPage is the only effect, and both Cancel and AcceptTerms emit it.
 */
sealed class ViewEffect : com.evmemex.ViewEffect {
    object CloseTermsPage : ViewEffect()
}
