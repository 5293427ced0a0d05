/*
 * Keeps a client's cached company-currency values in step with its totals list, and binds an
 * Observable stream to mutations of one client through a ClientDao.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.bindDao
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Currency

/**
 * Each emitted value is passed to bind inside a mutate call for clientId.
 */
fun <T> Observable<T>.bindClientMutation(
    dao: ClientDao,
    clientId: String,
    bind: MutableClient.(T) -> Unit
): Disposable = bindDao(dao) {
    mutate(clientId) {
        bind(it)
    }
}

/**
 * With USD owing 500 and EUR owing 200, passing EUR sets the flag true and 200, while GBP sets
 * false and 0; find takes the first match if a currency repeats.
 */
fun MutableClient.updateTotalCache(currency: Currency) {
    val companyCurrencyTotals = totals.find {
        it.currency == currency
    }
    this.hasDocumentForCompanyCurrency = companyCurrencyTotals != null
    this.totalOwedForCompanyCurrency = companyCurrencyTotals?.owed ?: 0
}

fun Collection<MutableClient>.updateTotalsCache(currency: Currency) {
    forEach { it.updateTotalCache(currency) }
}
