/*
 * String-keyed DAO type plus Rx helpers that feed stream values into DAO work. The bind helpers
 * subscribe to an Observable and, for each value, run a transaction or a keyed mutation on the
 * looper computation scheduler. getLocalId resolves a server id to a local one.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass

interface Dao<E : Entity, ME : MutableEntity> : GenericDao<String, E, ME> {
    /**
     * SOURCE retention keeps this annotation out of compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ClassInfo(val kClass: KClass<*>)
}

/**
 * Each value starts its own async transaction, and disposing the result stops only the upstream
 * subscription, not transactions already started.
 */
fun <T, E : Entity, ME : MutableEntity, D : Dao<out E, out ME>> Observable<T>.bindDao(
    dao: D,
    bind: D.(T) -> TransactionDaoCall
): Disposable =
    this.subscribe { it -> bind(dao, it).asyncSubscribe(I2GSchedulers.looperComputation) }

/**
 * Mutations run synchronously, one after another, on the looper computation scheduler, and
 * strategy decides what happens when values arrive faster than that.
 */
fun <T, E : Entity, ME : MutableEntity, D : Dao<out E, out ME>> Observable<T>.bindDaoMutation(
    dao: D,
    key: String,
    strategy: BackpressureStrategy,
    bind: ME.(T) -> Unit
): Disposable =
    this
        .toFlowable(strategy)
        .observeOn(I2GSchedulers.looperComputation)
        .subscribe { dao.mutate(key) { bind(this, it) }.sync() }

fun <T, E : Entity, ME : MutableEntity, D : Dao<out E, out ME>> Observable<T>.bindDaoMutation(
    dao: D,
    key: String,
    bind: ME.(T) -> Unit
): Disposable =
    bindDao(dao) { mutate(key) { bind(this, it) } }

/**
 * Takes the first emission, where a null result becomes an empty Optional.
 */
fun ServerDao<*, *>.getLocalId(serverId: String): Single<Optional<String>> =
    getByServerKey(serverId).async().firstOrError().map { it.result?._id.toOptional() }
