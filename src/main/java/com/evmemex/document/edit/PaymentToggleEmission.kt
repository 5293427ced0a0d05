package com.evmemex.document.edit

/**
 * The two I2G_MONEY entries have no PaymentInfoEmission counterpart, unlike the first three.
 */
enum class PaymentToggleEmission {
    STRIPE_CARD_PAYMENTS,
    PAYPAL,
    STRIPE_BANK_TRANSFER,
    I2G_MONEY_BANKING,
    I2G_MONEY_CCP
}
