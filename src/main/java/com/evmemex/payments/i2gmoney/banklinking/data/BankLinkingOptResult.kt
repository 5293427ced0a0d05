/*
 * Holds a phone number together with the verification token that goes with it.
 */
package com.evmemex.payments.i2gmoney.banklinking.data

data class BankLinkingOptResult(
    val phoneNumber: String,
    val verificationToken: String
)
