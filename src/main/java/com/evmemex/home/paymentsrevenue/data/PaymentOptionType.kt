/*
 * Enumerates the three payment option kinds: credit card, ACH banking and PayPal.
 */
package com.evmemex.home.paymentsrevenue.data

enum class PaymentOptionType {
    CREDIT_CARD,
    ACH_BANKING,
    PAYPAL
}
