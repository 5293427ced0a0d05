/*
 * Exposes the invoices considered abandoned, gated by a feature toggle that counts as off when its
 * entry is missing, so nothing is emitted while the feature is off.
 */
package com.evmemex.home.abandonedinvoice.data

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.DI
import com.evmemex.rx.filterTrue
import io.reactivex.Observable

class AbandonedInvoiceRepository(
        private val invoiceDao: InvoiceDao = DI.instance(),
        private val featureDao: FeatureDao = DI.instance()
) {
    private companion object {}

    private val featureIsEnabled: Observable<Boolean>
        get() = featureDao.isFeatureAllowed(Feature.Name.SHOW_INVOICE_ABANDONED_CARD, Feature.Toggle.WRITE, defaultIfNotFound = false).async().takeResults()

    /**
     * Each true toggle emission restarts the invoice query via switchMap; false emissions are
     * filtered out and do not cancel a query already running.
     */
    val abandonedInvoices: Observable<List<Invoice>>
        get() = featureIsEnabled.filterTrue()
                .switchMap { invoiceDao.abandonedInvoices().async().takeResults() }

}
