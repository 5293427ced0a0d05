/*
 * Wraps the continuation string, the transaction summary and the transaction list into one
 * CardPaymentsTransaction.Update command, emitted as a one-item stream.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransactionSummary

import io.reactivex.Observable

internal object FetchTransactionsUpdate :
        (Triple<String, I2gCcpTransactionSummary, List<I2gCcpTransaction>>) -> Observable<Any> {

    override fun invoke(
        args: Triple<String, I2gCcpTransactionSummary, List<I2gCcpTransaction>>
    ): Observable<Any> {
        // Destructured in Triple order (first, second, third), so whoever builds the Triple must
        // put the continuation string first, the summary second and the transaction list third.
        val (continuation, summary, transactions) = args
        return Observable.just(
                I2gCcpContract.Command.CardPaymentsTransaction.Update(
                        continuation,
                        summary,
                        transactions
                )
        )
    }
}
