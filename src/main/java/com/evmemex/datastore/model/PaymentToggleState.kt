/*
 * Holds the three per-document payment switches that getPaymentToggleStateForDocument builds.
 */
package com.evmemex.datastore.model

data class PaymentToggleState(
        val cardPayment: Boolean,
        val paypal: Boolean,
        val bankTransfer: Boolean)
