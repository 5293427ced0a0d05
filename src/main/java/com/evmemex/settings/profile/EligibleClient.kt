package com.evmemex.settings.profile

/**
 * A client who may be asked for a review, as listed by the eligible clients request.
 */
data class EligibleClient(val id: String, val name: String, val email: String)
