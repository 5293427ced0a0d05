package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.model.TaxDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmTax
import com.evmemex.datastore.realm.freeze

/**
 * Taxes of the company settings with their rates.
 */
class RealmTaxDao(
    realmDaoUtils: RealmDaoUtils<Tax, MutableTax, RealmTax>
) : RealmDaoUtils<Tax, MutableTax, RealmTax> by realmDaoUtils, TaxDao {

    /**
     * The rate marked default, or null when the tax has none or does not exist.
     */
    override fun getDefaultRate(taxId: String): QueryDaoCall<Tax.Rate?> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            createQuery().primaryKeyEqualTo(taxId).findFirst()?.rates?.firstOrNull { it.defaultRate }?.freeze()
        }

    override fun setAccumulativeOf(taxId: String, accumulativeOfServerIds: List<String>): TransactionDaoCall =
        mutate(taxId) { (this as RealmTax).accumulativeOf = accumulativeOfServerIds.toSet() }
}
