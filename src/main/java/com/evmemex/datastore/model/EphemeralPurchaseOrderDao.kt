package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [PurchaseOrderDao]
 */
interface EphemeralPurchaseOrderDao : PurchaseOrderDao, EphemeralDao,
    EphemeralGenericDocumentDao<PurchaseOrder, MutablePurchaseOrder>
