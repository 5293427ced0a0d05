package com.evmemex.document.edit

/**
 * The payment method a toggle row of the document editor belongs to (DocumentPaymentsImpl.toggleEmission).
 */
enum class PaymentToggleEmission {
    STRIPE_CARD_PAYMENTS,
    STRIPE_BANK_TRANSFER,
    PAYPAL,
    I2G_MONEY_BANKING,
    I2G_MONEY_CCP
}
