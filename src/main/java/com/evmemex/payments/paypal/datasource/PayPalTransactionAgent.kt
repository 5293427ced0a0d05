/*
 * Fetches one page of PayPal transactions and reports it as a stream of States. Loading comes
 * first, then a Result holding the converted transactions and the next-page link, or an Error.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.genericPaginationHeader
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.paypal.pages.settings.PayPalTransaction
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable

class PayPalTransactionAgent(
    private val remoteSource: PayPalRemoteSource,
    private val schedulers: RxSchedulers
) : PayPalTransactionWorkflow {
    /**
     * A null url fetches the first page; passing back a Result's nextUrl fetches the page after
     * it.
     */
    override fun getTransactions(url: String?): Observable<PayPalTransactionWorkflow.State> {
        return (url
            .let { if (it == null) remoteSource.getPayPalTransactions() else remoteSource.getPayPalTransactionsNextPage(it) }
            .map<PayPalTransactionWorkflow.State> { response ->
                response.throwIfError()
                // throwIfError runs before this, so an error response fails before the body is
                // read.
                val responseTransactions = response.bodyOrThrow().transactions
                val transactions = ArrayList<PayPalTransaction>(responseTransactions.size)

                responseTransactions.forEach {
                    transactions.add(PayPalTransaction.from(it))
                }
                val nextUrl = response.genericPaginationHeader()

                return@map PayPalTransactionWorkflow.State.Result(transactions, nextUrl)
            }
            .toObservable()
            .startWith(Observable.just(PayPalTransactionWorkflow.State.Loading))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui()))
            .onErrorReturn {
                // This sits after observeOn, so a failure arrives as Error after Loading instead
                // of ending the stream with an error.
                PayPalTransactionWorkflow.State.Error(it)
            }
    }
}
