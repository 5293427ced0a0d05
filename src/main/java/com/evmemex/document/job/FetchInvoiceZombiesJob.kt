/*
 * Fetches zombie invoices for the shared base job, blocking until the API call returns.
 */
package com.evmemex.document.job

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Invoice

class FetchInvoiceZombiesJob : BaseFetchZombiesJob<Invoice>(DocumentType.INVOICE) {
    override fun fetchZombieDocs() = apiManager.zombieInvoices().blockingGet()
}
