/*
 * Stores and queries quotas in Realm. It looks quotas up by name, changes their used and remaining
 * counts inside a transaction, and builds a query for the quotas worth displaying. Generic DAO and
 * replace behaviour is delegated to the supplied RealmDaoUtils and to a BaseRealmReplaceableDao
 * wrapping the same instance, so both share one realmHelper. consumeQuota relies on getByQuotaName
 * and mutate running synchronously inside its transaction block.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableQuota
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.isUnlimited
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmQuota
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.greaterThan
import io.realm.RealmQuery

class RealmQuotaDao(
        private val realmDaoUtils: RealmDaoUtils<Quota, MutableQuota, RealmQuota>
) : RealmDaoUtils<Quota, MutableQuota, RealmQuota> by realmDaoUtils,
        GenericReplaceableDao<Quota> by BaseRealmReplaceableDao(realmDaoUtils),
        QuotaDao {

    companion object {
        // Each quota is displayed once its used amount is greater than the paired value.
        private val QUOTAS_TO_DISPLAY: List<Pair<Quota.Name, Double>> = listOf(
                Quota.Name.INVOICES to -69.0,
                Quota.Name.CLIENTS to -69.0,
                Quota.Name.STORAGE to -69.0,
                Quota.Name.TEAM_MEMBERS to 1.0
        )
    }

    override fun getByQuotaName(quotaName: Quota.Name): QueryDaoCall<Quota> = RealmDaoCall.forQueryFirst(
            realmHelper = realmHelper,
            dao = this
    ) {
        val query = this; query.equalTo(RealmQuota::_name, value = quotaName.key)
    }

    /**
     * An empty name list returns an empty result without querying Realm, so the `in` clause is
     * only built from a non-empty array.
     */
    override fun allByQuotaNames(quotaNames: Collection<Quota.Name>): QueryDaoCall<List<Quota>> = if (quotaNames.isEmpty()) {
        QueryDaoCall.from { emptyList<Quota>() }
    } else {
        RealmDaoCall.forQueryAll(
                realmHelper = realmHelper,
                dao = this
        ) { val query = this; query.`in`(RealmQuota::_name.name, quotaNames.map { it.key }.toTypedArray()) }
    }

    override fun consumeQuota(
            quotaName: Quota.Name,
            consumeType: QuotaDao.ConsumeType
    ): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        // If no quota matches the name, the let is skipped and the transaction changes nothing.
        // Unlimited quotas are also left untouched.
        getByQuotaName(quotaName).sync().result?.let { quota ->
            if (!quota.isUnlimited) {
                mutate(quota._id) {
                    when (consumeType) {
                        QuotaDao.ConsumeType.RESTORE -> {
                            // RESTORE reverses a CONSUME. For example, used 3 and remaining 2
                            // become used 2 and remaining 3.
                            used = used.dec()
                            remaining = remaining.inc()
                        }
                        QuotaDao.ConsumeType.CONSUME -> {
                            used = used.inc()
                            remaining = remaining.dec()
                        }
                    }

                    // canCreate is recomputed after every change. A CONSUME with remaining 1
                    // leaves remaining 0, so canCreate becomes false.
                    canCreate = remaining > 0
                }.sync()
            }
        }
    }

    override fun displayableQuotas(): QueryDaoCall<List<Quota>> =
        // Chains one group per displayable quota with OR; falls back to the plain query if none.
        RealmDaoCall.forQueryAll(
                realmHelper,
                realmDaoUtils
        ) {
            // The fold starts from null, so the first pair's group attaches to the base query and
            // each later group is preceded by or(). A TEAM_MEMBERS quota with used 1 is excluded,
            // while one with used 2 matches.
            val query = this; QUOTAS_TO_DISPLAY.fold(null as RealmQuery<RealmQuota>?) { accQuery, quotaInfo ->
                val (quotaName: Quota.Name, minimumUsed: Double) = quotaInfo
                val unwrappedQuery: RealmQuery<RealmQuota> = accQuery?.or() ?: query

                unwrappedQuery.beginGroup()
                        .greaterThan(RealmQuota::used, value = minimumUsed)
                        .equalTo(RealmQuota::_name, value = quotaName.key)
                        .endGroup()
            } ?: query
        }
}
