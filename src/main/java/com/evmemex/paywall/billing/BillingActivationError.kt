package com.evmemex.paywall.billing

/**
 * Billing error that occurred during the activation process.
 */
class BillingActivationError(responseCode: Int, errorMessage: String) : BillingError(responseCode, errorMessage)
