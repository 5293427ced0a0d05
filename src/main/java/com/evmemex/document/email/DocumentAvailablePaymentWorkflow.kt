/*
 * Defines how a document's payable amount and its accepted card brands, PayPal and bank transfer
 * options are fetched as one asynchronous result.
 */
package com.evmemex.document.email

import io.reactivex.Single

/**
 * Provides the available payment methods for a document
 */
interface DocumentAvailablePaymentWorkflow {

    fun getAvailablePayment(): Single<AvailablePayment>

    /**
     * Built with no arguments, an instance shows empty text and no payment methods.
     */
    data class AvailablePayment(
        val displayedAmount: CharSequence = "",
        val amountSubtitle: CharSequence = "",
        val hasMasterCard: Boolean = false,
        val hasVisa: Boolean = false,
        val hasDiscover: Boolean = false,
        val hasAmex: Boolean = false,
        val hasPaypalPayment: Boolean = false,
        val hasBankTransfer: Boolean = false
    )
}
