/*
 * Backs TimeDao with Realm storage through RealmGenericTimeDao and offers an ephemeral
 * counterpart. That counterpart is a second RealmTimeDao over the in-memory Realm helper, which
 * keeps this persistent DAO as its persistentDao. When realmHelper has no in-memory version, this
 * instance serves as its own ephemeral DAO.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.EphemeralTimeDao
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmTime

class RealmTimeDao(
    realmDaoUtils: RealmDaoUtils<Time, MutableTime, RealmTime>,
    clientDao: ClientDao
): RealmGenericTimeDao<Time, MutableTime>(realmDaoUtils, clientDao), TimeDao, EphemeralTimeDao {

    /**
     * Built once, on the first ephemeral() call. The copy reuses clientDao and the same
     * before-store and before-commit action factories, so writes to either store pass through
     * matching hooks.
     */
    private val ephemeral: EphemeralTimeDao by lazy {
        realmHelper.inMemoryVersion?.let {
            RealmTimeDao(
                BaseRealmDao(
                    realmHelper = it,
                    interfaceClass = Time::class.java,
                    entityClass = RealmTime::class.java,
                    persistentDao = this,
                    onBeforeStore = beforeStoreAction(clientDao),
                    onBeforeCommit = beforeCommitAction(),
                    queryCreator = { it.where(RealmTime::class.java) }
                ),
                clientDao
            )
        } ?: this
    }

    override fun ephemeral(): EphemeralTimeDao = ephemeral

    /**
     * Yields true once at least one row survives filterNotDeleted; three rows all marked deleted
     * count as 0 and give false.
     */
    override fun hasTimes(): QueryDaoCall<Boolean> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        createQuery().filterNotDeleted().count() > 0
    }
}
