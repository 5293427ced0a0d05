/*
 * Turns a fetched page of transactions into either an initial-list command or a next-page command,
 * deciding by the paging header value the mapper was built with.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingTransactionItemData
import io.reactivex.Observable

internal class TransactionsPageCommandMapper(
    private val headerValue: String?
) : (Triple<List<I2gMoneyBankingTransactionItemData>, String, Long>) -> Observable<Any> {
    override fun invoke(triple: Triple<List<I2gMoneyBankingTransactionItemData>, String, Long>): Observable<Any> {
        return with(triple) {
            // No header value means this is the first page
            if (headerValue.isNullOrEmpty()) {
                Observable.just<Any>(
                    Command.ShowInitialTransactions(
                        first,
                        second,
                        third
                    )
                )
            } else {
                Observable.just<Any>(Command.ShowNextPageTransactions(first, second))
            }
        }
    }
}
