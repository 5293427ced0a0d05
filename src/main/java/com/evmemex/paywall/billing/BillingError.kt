/*
 * Base Throwable for billing failures, keeping the billing response code beside the message.
 */
package com.evmemex.paywall.billing

open class BillingError(val responseCode: Int, errorMessage: String) : Throwable(errorMessage)
