package com.evmemex.growth

import com.evmemex.datastore.model.Quota

/**
 * Implemented by a screen that can be blocked by one of its associated quotas.
 *
 * @see blockingQuota
 */
interface QuotaPage {
    /**
     * These are the names blockingQuota looks up; the page is blocked if any of them cannot
     * create.
     */
    val associatedQuotas: List<Quota.Name>
}
