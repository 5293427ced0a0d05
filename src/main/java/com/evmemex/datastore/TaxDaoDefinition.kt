/*
 * Builds the tax DAO by creating a generic Realm base DAO over Tax, MutableTax and RealmTax and
 * wrapping it in RealmTaxDao. The base DAO uses the scope's RealmHelper and takes RealmTaxQuery as
 * its query source.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.model.TaxDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeStore
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeCommit
import com.evmemex.datastore.realm.dao.RealmTaxDao
import com.evmemex.datastore.realm.entity.RealmTax

import org.koin.core.scope.Scope

internal object TaxDaoDefinition : (Scope, AccountHolder) -> TaxDao {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): TaxDao {
        // Unlike products, taxes keep the generic BaseRealmDaoFunctionBeforeStore step instead of a custom
        // before-store action.
        val baseRealmDao = generateBaseDao<Tax, MutableTax, RealmTax>(
            scope.get<RealmHelper>(),
            null,
            RealmTaxQuery,
            BaseRealmDaoFunctionBeforeStore,
            BaseRealmDaoFunctionBeforeCommit
        )
        // RealmTaxDao takes only the base DAO; unlike the settings and product DAOs, it is handed
        // no other dependency from the scope.
        return RealmTaxDao(baseRealmDao)
    }
}
