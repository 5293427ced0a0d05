/*
 * Creates the I2gMoneyContext DAO for one account. It resolves the account's RealmHelper from the
 * Koin scope, builds a generic base DAO typed by the model, mutable model and Realm entity, and
 * hands it to RealmI2gMoneyContextDao.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmI2gMoneyContextDao
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmI2gMoneyContext
import org.koin.core.scope.Scope

/**
 * The object is stateless and implements the factory function type, so one shared instance can be
 * passed wherever a (Scope, AccountHolder) factory is expected.
 */
internal object I2gMoneyContextDaoDefinition : (Scope, AccountHolder) -> I2gMoneyContextDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): I2gMoneyContextDao =
        RealmI2gMoneyContextDao(
            generateBaseDao<I2gMoneyContext, MutableI2gMoneyContext, RealmI2gMoneyContext>(accountScope.get<RealmHelper>())
        )
}
