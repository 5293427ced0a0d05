package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.helpers.DebitCardItemMapper
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse

interface DebitCardContract {
    /**
     * Defaults describe an empty screen: no banking data, no statements, and blank tokens and
     * account numbers.
     */
    data class ViewState(
        val data: I2gMoneyBankingData? = null,
        val bankStatements: List<I2gBankingBankStatementResponse.BankStatement> = listOf(),
        val plaidLinkToken: String = "",
        val plaidCustomerToken: String = "",
        val bankAccountNumber: String = "",
        val bankAccountRoutingNumber: String = "",
        val isManualTransferSuccessful: Boolean = false,
        val bankLinkingSource: BankLinkingSource = BankLinkingSource.TRANSFER_BUTTON,
    ) : com.evmemex.ViewState {
        fun itemList(): List<DebitCardItem> {
            // Only the data, the statements and the two account numbers shape the rows. The Plaid
            // tokens, the transfer flag and the linking source never change the list.
            val bankInfoItems = DebitCardItemMapper.itemList(
                data,
                bankStatements,
                bankAccountNumber,
                bankAccountRoutingNumber,
            )

            return bankInfoItems
        }
    }
}
