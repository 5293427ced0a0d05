package com.evmemex.payments.i2gmoney.data

/**
 * [I2gMoneyPlaidExitInfo] is a simple structure to contain a single reason for Plaid exit.
 *
 * @param exitReason The reason the plaid component was exited.
 */
data class I2gMoneyPlaidExitInfo(
        val exitReason: String
)
