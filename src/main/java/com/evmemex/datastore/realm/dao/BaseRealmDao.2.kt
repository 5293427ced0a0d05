/*
 * Wraps construction of a BaseRealmDao so callers get a RealmDaoUtils with the entity and Realm
 * model classes taken from the type arguments rather than passed in.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.Dao
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.RealmHelper
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

/**
 * Reification lets E::class.java and RE::class.java resolve at the call site. The lambdas are
 * noinline because they are passed on as values. By default the query covers every RE object and
 * both hooks do nothing.
 */
inline fun <reified E : Entity, ME : MutableEntity, MD : Dao<E, out ME>, reified RE : RealmModel> generateBaseDao(
    realmHelper: RealmHelper,
    persistentDao: MD,
    noinline queryCreator: (Realm) -> RealmQuery<RE> = { it.where(RE::class.java) },
    noinline onBeforeStore: (ME) -> Unit = {},
    noinline onBeforeCommit: (ME) -> Unit = {}
): RealmDaoUtils<E, ME, RE> =
        BaseRealmDao(realmHelper, E::class.java, RE::class.java, persistentDao, queryCreator, onBeforeStore, onBeforeCommit)
