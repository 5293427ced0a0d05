/*
 * Lists the states the bank-linking view can be in.
 */
package com.evmemex.payments.i2gmoney.banklinking

enum class BankLinkingViewType {
    NONE,
    LOADING,
    INSTANT_PAYOUT_INELIGIBLE_DIALOG,
}
