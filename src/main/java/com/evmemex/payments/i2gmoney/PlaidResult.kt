/*
 * Holds the outcome model of a Plaid Link session. Its defaults describe an exit with empty token,
 * account and reason strings.
 */
package com.evmemex.payments.i2gmoney

class PlaidResult {
    data class PlaidResultResponse(val plaidResultState: PlaidResultState = PlaidResultState.EXIT,
                                   val publicToken: String = "",
                                   val accountId: String = "",
                                   val exitReason: String = "",
                                   val isMicroDepositFlow: Boolean = false)

    enum class PlaidResultState {
        SUCCESS,
        EXIT
    }
}
