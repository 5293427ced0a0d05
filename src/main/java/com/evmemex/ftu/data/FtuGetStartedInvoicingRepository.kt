/*
 * Suspending contract that gets or creates a first tax, updates it, and saves invoicing.
 */
package com.evmemex.ftu.data

import com.evmemex.datastore.model.Tax

interface FtuGetStartedInvoicingRepository {
    suspend fun getOrCreateFirstTax(): Tax

    suspend fun updateTax(newRate: Double, isInclusive: Boolean)

    suspend fun saveInvoicingInfo()
}
