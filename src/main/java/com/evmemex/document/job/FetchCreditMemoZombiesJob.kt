/*
 * Supplies credit memo zombies to the base job by blocking on the API call on the job's thread.
 */
package com.evmemex.document.job

import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.DocumentType

class FetchCreditMemoZombiesJob : BaseFetchZombiesJob<CreditMemo>(DocumentType.CREDIT_MEMO) {
    override fun fetchZombieDocs(): List<CreditMemo> {
        return apiManager.zombieCreditMemos().blockingGet()
    }
}
