/*
 * Converts a pair of banking data and CCP settings into the commands that refresh the screen, and
 * adds a transaction fetch only when the banking data reports approval.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import io.reactivex.Observable

internal object BankingDataMapper : (Pair<I2gMoneyBankingData, I2gCcpSettings>) -> Observable<Any> {
    override fun invoke(pair: Pair<I2gMoneyBankingData, I2gCcpSettings>): Observable<Any> {
        val (bankingData, ccpSettings) = pair
        return with(bankingData) {
            // An approved account emits two commands in order: first the data update, then
            // FetchTransactions, so the update is dispatched before transactions are requested.
            if (isApproved()) {
                Observable.just<Any>(
                    Command.UpdateI2gMoneyData(
                        bankingData,
                        ccpSettings
                    ),
                    Command.FetchTransactions
                )
            } else {
                Observable.just<Any>(
                    Command.UpdateI2gMoneyData(
                        bankingData,
                        ccpSettings
                    )
                )
            }
        }
    }
}
