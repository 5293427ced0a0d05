/*
 * Builds the tax-rate DAO from a generic Realm base DAO whose model types are the nested Tax.Rate
 * and MutableTax.MutableRate. Rates are stored as RealmTaxRate, queried through RealmTaxRateQuery
 * and wrapped in RealmTaxRateDao.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.model.TaxRateDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeStore
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeCommit
import com.evmemex.datastore.realm.dao.RealmTaxRateDao
import com.evmemex.datastore.realm.entity.RealmTaxRate

import org.koin.core.scope.Scope

internal object TaxRateDaoDefinition : (Scope, AccountHolder) -> TaxRateDao {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): TaxRateDao {
        // Rates use the generic before-store and before-commit steps, as taxes do, rather than a
        // custom before-store action like products.
        val baseRealmDao = generateBaseDao<Tax.Rate, MutableTax.MutableRate, RealmTaxRate>(
            scope.get<RealmHelper>(),
            null,
            RealmTaxRateQuery,
            BaseRealmDaoFunctionBeforeStore,
            BaseRealmDaoFunctionBeforeCommit
        )
        return RealmTaxRateDao(baseRealmDao)
    }
}
