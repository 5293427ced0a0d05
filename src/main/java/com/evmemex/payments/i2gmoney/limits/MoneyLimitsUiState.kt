/*
 * Holds one immutable snapshot of the money limits screen: whether it is loading or prohibited,
 * the current limit, optional banking and CCP settings, whether the first limit fetch finished,
 * and which dialog is shown.
 */
package com.evmemex.payments.i2gmoney.limits

import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimit

data class MoneyLimitsUiState(
    val isLoading: Boolean,
    val isProhibited: Boolean,
    val limit: MoneyLimit,
    val bankingSettings: BankingSettings?,
    val ccpSettings: I2gCcpSettings?,
    val isInitialLimitFetched: Boolean,
    val isProhibitedDialogShown: Boolean,
    val isRequestBlockedDialogShown: Boolean,
) {
    companion object {
        /**
         * Starting state: limit is None, both settings are null, and every flag is false.
         */
        val EMPTY = MoneyLimitsUiState(
            isLoading = false,
            isProhibited = false,
            limit = MoneyLimit.None,
            bankingSettings = null,
            ccpSettings = null,
            isInitialLimitFetched = false,
            isProhibitedDialogShown = false,
            isRequestBlockedDialogShown = false,
        )
    }
}
