/*
 * Purchase order that reuses the writable fields of MutableDocument unchanged.
 */
package com.evmemex.datastore.model

interface MutablePurchaseOrder : MutableDocument, PurchaseOrder
