/*
 * Immutable bundle of payment action items plus boolean flags controlling which payment controls
 * appear.
 */
package com.evmemex.document.actions

data class PaymentSection(
    val transactionHistory: ActionItem,
    val chargeCard: ChargeACardProviderInfo,
    val recordPayment: Boolean,

    val showReceipt: Boolean,
    val showMarkAsPaid: Boolean,
    val showQrCode: Boolean,
    val showQrCodeNewLabel: Boolean
)
