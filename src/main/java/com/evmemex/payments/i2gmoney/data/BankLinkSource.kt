package com.evmemex.payments.i2gmoney.data

/**
 * [BankLinkSource] holds the source from which the user started bank linking:
 *  INSTANT_BANK_LINK: Link with plaid. Plaid component handles instant verification.
 *  MICRO_DEPOSIT_LINK: Link bank manually. User should receive two small transactions and enters them for the verification
 *  step using Plaid.
 */
enum class BankLinkSource {
    /**
     * Plaid finishes verification inside its own flow here, so there is no later amount-entry
     * step.
     */
    INSTANT_BANK_LINK,
    MICRO_DEPOSIT_LINK
}
