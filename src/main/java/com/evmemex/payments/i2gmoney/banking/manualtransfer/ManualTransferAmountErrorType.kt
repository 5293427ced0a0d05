/*
 * Lists the kinds of amount validation error, each paired with the string sent as its tracking
 * value, plus a NO_ERROR case.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

 enum class ManualTransferAmountErrorType(val trackingValue: String) {
    MORE_THEN_ZERO("more_than_zero"),
    BALANCE_EXCEED("balance_exceeded"),
    EXCEEDS_DAILY_LIMIT("exceeds_daily_limit"),
    EXCEEDS_MONTHLY_LIMIT("exceeds_monthly_limit"),
    EXCEEDS_REMAINING_DAILY("exceeds_remaining_daily"),
    EXCEEDS_REMAINING_MONTHLY("exceeds_remaining_monthly"),
    NO_ERROR("")
}
