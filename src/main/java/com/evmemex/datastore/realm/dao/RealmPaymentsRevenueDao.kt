package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.plus
import com.evmemex.datastore.model.MutablePaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenueDao
import com.evmemex.datastore.realm.entity.RealmPaymentsRevenue

/**
 * The one stored payments revenue summary.
 */
class RealmPaymentsRevenueDao(
    dao: RealmDaoUtils<PaymentsRevenue, MutablePaymentsRevenue, RealmPaymentsRevenue>
) : RealmDaoUtils<PaymentsRevenue, MutablePaymentsRevenue, RealmPaymentsRevenue> by dao,
    GenericSingleInstanceDao<PaymentsRevenue, MutablePaymentsRevenue> by BaseRealmSingleInstanceDao(dao),
    PaymentsRevenueDao {

    /**
     * Replaces the stored summary with the given one, stamped with the time it was fetched.
     */
    override fun replaceWithTimeStamp(revenue: PaymentsRevenue, timestamp: Long): TransactionDaoCall =
        replace(revenue) + mutate { lastUpdatedTimestamp = timestamp }
}
