package com.evmemex

/**
 * CloseTermsPage is the only effect, and both Cancel and AcceptTerms emit it.
 */
sealed class ViewEffect {
    object CloseTermsPage : ViewEffect()
}
