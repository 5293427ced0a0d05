/*
 * Keeps one helper per Realm configuration and opens Realm instances for it, registering each
 * instance with the datastore locker. lock opens an extra instance in the background and holds it
 * until unlock closes it. useRealm opens an instance, runs a block and then asks the locker to
 * close it unless a lock holds it. lock and unlock share lockRequested and lockedRealm under the
 * instance monitor, so they should be called in pairs.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.Datastore
import com.evmemex.datastore.RealmDatastore
import com.evmemex.rx.I2GSchedulers
import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.exceptions.RealmMigrationNeededException

class RealmHelper private constructor(
        private val configuration: RealmConfiguration,
        private val inMemoryConfiguration: RealmConfiguration? = null
) {
    private var lockedRealm: Realm? = null
    private var lockRequested = false

    fun getRealm(ignoreLocker: Boolean = false): Realm {
        // A schema mismatch deletes the whole database and reopens it empty, so stored data is
        // lost rather than migrated.
        val realm = try {
            Realm.getInstance(configuration)
        } catch (e: RealmMigrationNeededException) {
            // Outdated schema: drop the database and open a fresh one
            Realm.deleteRealm(configuration)
            Realm.getInstance(configuration)
        }
        // The lock's own instance passes true here, so the locker does not track it.
        if(!ignoreLocker) {
            (Datastore.locker.get() as RealmDatastore.RealmLocker).add(realm)
        }
        return realm
    }

    @Synchronized
    fun lock() {
        lockRequested = true
        if (lockedRealm == null) {
            Completable.fromAction {
                synchronized(this) {
                    // This is checked again inside the task because unlock may run first, and in
                    // that case no instance is opened.
                    if(lockRequested && lockedRealm == null) {
                        lockedRealm = getRealm(true)
                    }
                }
            }.subscribeOn(I2GSchedulers.looperComputation)
                    .subscribe()
        }
    }

    @Synchronized
    fun unlock() {
        lockRequested = false
        lockedRealm?.apply {
            // The instance is closed on the same scheduler that opened it.
            Completable.fromAction { close() }.subscribeOn(I2GSchedulers.looperComputation).subscribe()
        }
        lockedRealm = null
    }

    fun <R> useRealm(block: (Realm) -> R): R {
        val realm = getRealm()
        try {
            return block(realm)
        } finally {
            (Datastore.locker.get() as RealmDatastore.RealmLocker).closeIfNotLocked(realm)
        }
    }

    val inMemoryVersion: RealmHelper?
        get() = inMemoryConfiguration?.let(Companion::forConfiguration)

    companion object {
        fun forRealmModel(obj: RealmModel) =
                obj.realm?.configuration?.let(Companion::forConfiguration)

        // An existing configuration returns its cached helper, so inMemoryConfiguration only takes
        // effect on the first call for that configuration.
        fun forConfiguration(
                configuration: RealmConfiguration,
                inMemoryConfiguration: RealmConfiguration? = null) =
                synchronized(instances) {
                    instances.getOrPut(configuration) {
                        RealmHelper(configuration, inMemoryConfiguration)
                    }
                }

        private val instances = mutableMapOf<RealmConfiguration, RealmHelper>()
    }

    fun getPrimaryKeyNameFor(entityClass: Class<out RealmModel>): String = useRealm {
        it.schema.get(entityClass.simpleName)!!.primaryKey
    }
}
