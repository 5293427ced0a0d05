/*
 * Holds the pair of tokens returned when starting Plaid bank linking.
 */
package com.evmemex.payments.i2gmoney.data

data class I2gMoneyLinkToken(
        val plaidLinkToken: String,
        val customerToken: String
)
