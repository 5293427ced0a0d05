/*
 * Extends the generic Tax DAO with a nullable default-rate query and a transactional write of
 * accumulativeOf ids.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface TaxDao:
    Dao<Tax, MutableTax> {

    fun getDefaultRate(taxId: String): QueryDaoCall<Tax.Rate?>

    fun setAccumulativeOf(taxId: String, accumulativeOfServerIds: List<String>): TransactionDaoCall
}
