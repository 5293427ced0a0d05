/*
 * Holds the available, pending and on-hold balances as amounts with an optional currency, built
 * from the network bank summary.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import com.evmemex.payments.i2gmoney.network.response.I2gCcpTransactionResponse
import java.util.Currency

data class I2gCcpTransactionSummary(
        val available: Details,
        private val pending: Details,
        private val onHold: Details) {
    data class Details(
            val amount: Long,
            private val currency: Currency?) {
        companion object {
            val EMPTY = Details(0, null)
            /**
             * A missing response entry maps to the shared EMPTY value (zero, no currency) instead
             * of null, so callers never handle a null balance.
             */
            fun from(details: I2gCcpTransactionResponse.BankSummary.Details?) =
                    if (details == null) {
                        EMPTY
                    } else {
                        Details(details.number, details.currency)
                    }
        }
    }

    companion object {
        private val EMPTY = I2gCcpTransactionSummary(Details.EMPTY, Details.EMPTY, Details.EMPTY)
    }
}
