/*
 * Builds the subscription details DAO. The RealmHelper comes from the account scope, the base DAO
 * is generated over the immutable model, mutable model and Realm entity, and
 * RealmSubscriptionDetailsDao wraps that base.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableSubscriptionDetails
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmSubscriptionDetailsDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmSubscriptionDetails

import org.koin.core.scope.Scope

internal object SubscriptionDetailsDaoFactory : (Scope, AccountHolder) -> SubscriptionDetailsDao {
    /**
     * The parameter named it is the account holder. The lambda's dao is the RealmHelper.
     */
    override fun invoke(accountScope: Scope, it: AccountHolder): SubscriptionDetailsDao =
        accountScope.get<RealmHelper>()
            .let { dao ->
                RealmSubscriptionDetailsDao(
                    generateBaseDao<SubscriptionDetails, MutableSubscriptionDetails, RealmSubscriptionDetails>(dao)
                )
            }
}
