/*
 * Declares quota queries by name, a list of displayable quotas, and a transactional call that
 * changes a quota's counts in the direction ConsumeType gives.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface QuotaDao : Dao<Quota, MutableQuota>, GenericReplaceableDao<Quota> {

    /**
     * Get all quotas filtered by [Quota.Name]
     */
    fun allByQuotaNames(quotaNames: Collection<Quota.Name>): QueryDaoCall<List<Quota>>

    /**
     * Get [Quota] by [Quota.Name] value
     */
    fun getByQuotaName(quotaName: Quota.Name): QueryDaoCall<Quota>

    /**
     * Manage [Quota] quantities
     */
    fun consumeQuota(quotaName: Quota.Name, consumeType: ConsumeType): TransactionDaoCall

    /**
     * CONSUME and RESTORE choose which way consumeQuota moves the quota's counts.
     */
    enum class ConsumeType {
        CONSUME,
        RESTORE
    }

    fun displayableQuotas(): QueryDaoCall<List<Quota>>

}
