/*
 * Combines generic purchase order document storage with an ephemeral-DAO generator.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDaoGenerator

interface PurchaseOrderDao : GenericDocumentDao<PurchaseOrder, MutablePurchaseOrder>,
    EphemeralDaoGenerator<EphemeralPurchaseOrderDao>
