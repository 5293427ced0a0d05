/*
 * Data access for the payments revenue record, built on SingleInstanceDao and adding a replace
 * that takes an explicit timestamp.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.SingleInstanceDao
import com.evmemex.datastore.TransactionDaoCall

interface PaymentsRevenueDao: SingleInstanceDao<PaymentsRevenue, MutablePaymentsRevenue> {
    fun replaceWithTimeStamp(revenue: PaymentsRevenue, timestamp: Long): TransactionDaoCall
}
