@file:JvmName("QuotaPageKt")

package com.evmemex.growth

import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.Single

/**
 * Emits the first of the receiver page's associated quotas that no longer allows creating, or an empty
 * [Optional] if none of them blocks the page.
 */
fun QuotaPage.blockingQuota(quotaDao: QuotaDao): Single<Optional<Quota>> {
    // Takes one result, so the Single does not follow later quota changes.
    return quotaDao.allByQuotaNames(associatedQuotas).async()
        .takeSingleResult()
        .map {
            // Uses the order the DAO returns; empty when every returned quota can still create.
            it.firstOrNull { it.canCreate.not() }.toOptional()
        }
}
