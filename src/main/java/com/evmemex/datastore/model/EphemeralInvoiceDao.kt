package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [InvoiceDao]
 */
interface EphemeralInvoiceDao : InvoiceDao, EphemeralDao,
    EphemeralGenericDocumentDao<Invoice, MutableInvoice>
