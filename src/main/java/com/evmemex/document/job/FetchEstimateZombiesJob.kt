/*
 * Estimate version, which blocks on the API call and returns its list for the base job to store.
 */
package com.evmemex.document.job

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate

class FetchEstimateZombiesJob : BaseFetchZombiesJob<Estimate>(DocumentType.ESTIMATE) {
    override fun fetchZombieDocs(): List<Estimate> {
        return apiManager.zombieEstimates().blockingGet()
    }
}
