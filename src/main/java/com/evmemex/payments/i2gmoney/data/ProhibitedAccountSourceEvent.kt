/*
 * Lists four source values, each naming a canvas or banner entry point.
 */
package com.evmemex.payments.i2gmoney.data

enum class ProhibitedAccountSourceEvent {
    ONBOARDING_CANVAS,
    LINK_BANK_FROM_CANVAS,
    LINK_BANK_FROM_BANNER,
    VERIFY_BANK_FROM_BANNER;
}
