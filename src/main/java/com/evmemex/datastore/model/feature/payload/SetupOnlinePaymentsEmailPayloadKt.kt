/*
 * Only the invoice-payment-adoption variant counts as enabled; control and not-applicable return
 * false.
 */
package com.evmemex.datastore.model.feature.payload

fun SetupOnlinePaymentsEmailPayload.isEnabled(): Boolean =
    variant == SetupOnlinePaymentsEmailPayload.Variant.INVOICE_PAYMENT_ADOPTION
