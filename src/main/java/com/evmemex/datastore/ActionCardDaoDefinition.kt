/*
 * Creates the action-card DAO for one account. It builds a generic base DAO over ActionCard,
 * MutableActionCard and RealmActionCard from the RealmHelper in that account's Koin scope, then
 * wraps it in RealmActionCardDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableActionCard
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmActionCardDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmActionCard
import org.koin.core.scope.Scope

internal object ActionCardDaoDefinition : (Scope, AccountHolder) -> ActionCardDao {

    /**
     * Every call constructs a new RealmActionCardDao, so callers that need one shared instance
     * must cache it themselves.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): ActionCardDao =
        RealmActionCardDao(
            generateBaseDao<ActionCard, MutableActionCard, RealmActionCard>(accountScope.get<RealmHelper>())
        )
}
