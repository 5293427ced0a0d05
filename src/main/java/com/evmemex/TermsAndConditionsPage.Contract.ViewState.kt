package com.evmemex

/**
 * Starts false, and the reducer never sets it back to false once enabled.
 */
data class ViewState(val canAcceptTerms: Boolean = false)
