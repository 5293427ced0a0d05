/*
 * A Realm-backed DAO that runs in one of two modes. When a persistent DAO is supplied it acts as
 * an ephemeral working copy: it records which keys were written or deleted, and commit or discard
 * later applies or drops them against the persistent store. Without one it reads and writes Realm
 * directly. Reads and mutations in committable mode first copy the record in from the persistent
 * DAO unless it is already present. Change listeners share one RealmResults subscription, opened
 * on a worker when the first listener arrives and closed after the last one leaves.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.Dao
import com.evmemex.datastore.DaoChangeListener
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.plus
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.freeze
import com.evmemex.rx.Bus
import com.evmemex.rx.I2GSchedulers
import io.reactivex.Scheduler
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.concurrent.CopyOnWriteArraySet
import timber.log.Timber

/**
 * The casts below between E, ME and RE rely on the stored Realm objects implementing the entity
 * interfaces.
 */
public open class BaseRealmDao<E : Entity, ME : MutableEntity, MD : Dao<E, out ME>, RE : RealmModel>(
    override val realmHelper: RealmHelper,
    interfaceClass: Class<E>,
    override val entityClass: Class<RE>,
    public val persistentDao: MD?,
    override val queryCreator: (Realm) -> RealmQuery<RE>,
    override val onBeforeStore: (ME) -> Unit,
    override val onBeforeCommit: (ME) -> Unit
) : RealmDaoUtils<E, ME, RE> {
    /**
     * Both fields are read and written only inside tasks run on resultsWorker, so the Realm and
     * its results stay on one thread.
     */
    private var realm: Realm? = null
    private var results: RealmResults<RE>? = null

    public override val entityClassInfo: EntityClassInfo<E> by lazy {
        EntityClassInfo.from(interfaceClass) }

    public override val primaryKeyColumnName: String by lazy {
        realmHelper.getPrimaryKeyNameFor(entityClass)
    }
    public override val serverPrimaryKeyColumnName: String by lazy {
        entityClassInfo.serverPrimaryKeyFieldName
    }
    public override val uniquePropertyColumnName: String? by lazy {
        entityClassInfo.uniquePropertyFieldName
    }

    /**
     * Keys written in this ephemeral store and waiting for commit. Only filled in committable
     * mode.
     */
    private val keysToCommit = mutableSetOf<String>()
    /**
     * Keys deleted here whose deletion still has to be applied to the persistent DAO by commit.
     */
    private val keysToCommitForDelete = mutableSetOf<String>()
    /**
     * Listener setup and teardown both run on this one worker, so the thread-confined Realm is
     * opened and closed on the same thread.
     */
    private val resultsWorker: Scheduler.Worker by lazy {
        I2GSchedulers.looperComputation.createWorker()
    }
    /**
     * A copy-on-write set lets the Realm callback iterate while listeners are added or removed on
     * other threads.
     */
    private val daoChangeListeners: MutableSet<DaoChangeListener<in E>> = CopyOnWriteArraySet()

    // Every non-empty kind of change (insertions, then deletions, then changes) is reported
    private val realmChangeListener = OrderedRealmCollectionChangeListener<RealmResults<RE>>(
        { results, changeSet ->
            if (changeSet.insertions.isNotEmpty()) daoChangeListeners.forEach { listener ->
                listener.daoItemsInserted(results as List<E>, changeSet.insertions)
            }
            // Every kind receives the same live results list. Only the index arrays differ between
            // them.
            if (changeSet.deletions.isNotEmpty()) daoChangeListeners.forEach { listener ->
                listener.daoItemsDeleted(results as List<E>, changeSet.deletions)
            }
            if (changeSet.changes.isNotEmpty()) daoChangeListeners.forEach { listener ->
                listener.daoItemsChanged(results as List<E>, changeSet.changes)
            }
        }
    )

    /**
     * Committable mode means this DAO is an ephemeral copy backed by persistentDao.
     */
    public override fun isInCommittableMode(): Boolean {
        return persistentDao != null
    }

    /**
     * Every call in committable mode calls realmHelper.lock(). removeKey calls unlock() only once
     * both pending sets are empty.
     */
    override fun addKey(key: String) {
        if(isInCommittableMode()) {
            keysToCommit.add(key)
            realmHelper.lock()
        }
    }

    override fun addKeyForDelete(key: String) {
        if(isInCommittableMode()) {
            keysToCommitForDelete.add(key)
            realmHelper.lock()
        }
    }

    /**
     * Removing the last pending key wipes the whole ephemeral store asynchronously and unlocks.
     * With {a} pending write and {b} pending delete, removeKey(a) leaves b pending and changes
     * nothing else; removeKey(b) then clears and unlocks.
     */
    override fun removeKey(key: String) {
        if (isInCommittableMode()) {
            keysToCommit.remove(key)
            keysToCommitForDelete.remove(key)
            if(keysToCommit.isEmpty() && keysToCommitForDelete.isEmpty()) {
                clear().asyncSubscribe()
                realmHelper.unlock()
            }
        }
    }

    public override fun copyFromPersistent(
        key: String,
        overrideIfExists: Boolean
    ): TransactionDaoCall {
        if(!isInCommittableMode()) {
            throw IllegalStateException("Not called from ephemeral DAO")
        }
        // The record is copied when overriding or when it is neither pending nor stored. Otherwise
        // the key is only marked pending again.
        return RealmDaoCall.forTransaction(realmHelper) { val realm = this
            if (overrideIfExists || !exists(realm, key)) {
                val entity = persistentDao!!.get(key).sync().result?.freeze()
                if(entity != null) {
                    @Suppress("UNCHECKED_CAST")
                    put(entity as E).sync()
                } else {
                   // A key missing from the persistent store does not fail the call. It is logged
                   // and an app restart is requested on the navigation bus.
                   Timber.e(IllegalArgumentException("Key not found: $key"))
                    Bus.Navigation.send(Bus.Navigation.Event.RESTART)
                }
            } else {
                addKey(key)
            }
        }
    }

    public override fun commit(key: String, discardAfter: Boolean): TransactionDaoCall {
        if (!isInCommittableMode()) {
            throw RuntimeException("Persistent DAO not available")
        }
        return RealmDaoCall.forTransaction(realmHelper) { val realm = this
            // The write set is checked first, so a key present in both sets is committed as a
            // write. A key in neither set throws.
            when {
                keysToCommit.contains(key) -> {
                    // In committable mode get() first runs copyFromPersistent(key, false). Because
                    // the key is pending, exists() is true, so that step only re-adds the key and
                    // the local copy is read.
                    val entity = get(key).sync().result?.freeze()
                        ?: throw IllegalArgumentException("Key not found: $key")
                    onBeforeCommit(entity as ME)
                    persistentDao!!.put(entity).sync()
                }
                keysToCommitForDelete.contains(key) -> persistentDao!!.deleteKey(key).sync()
                else -> throw IllegalArgumentException("Key not valid for commit: $key")
            }
            // Discarding may empty both sets, which clears the ephemeral store.
            if (discardAfter) discard(key)
        }
    }

    public override fun discard(key: String) {
        if(isInCommittableMode()) {
            removeKey(key)
        }
    }

    /**
     * A pending key counts as existing even if nothing is stored in Realm under it yet.
     */
    internal fun exists(realm: Realm, key: String): Boolean {
        return keysToCommit.contains(key)
                || realm.createQuery().primaryKeyEqualTo(key).count() != 0L
    }

    /**
     * The key is marked pending before the put, so the mutation appended with plus finds it
     * existing and does not fetch from persistentDao.
     */
    public open override fun create(block: ((ME) -> Unit)?): CreationDaoCall<String> {
        val entity = entityClassInfo.newInstance(false)
        val key = entity._id
        addKey(key)
        val call = put(entity)
        return RealmDaoCall.forCreation(key, if (block == null) call else call + mutate(key, block))
    }

    public override fun mutate(key: String, block: ME.() -> Unit): TransactionDaoCall {
        val daoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
            // The managed record is copied out of Realm before being passed to storeEntity with
            // the block. If no record has the key, nothing is stored.
            realm.createQuery().primaryKeyEqualTo(key).findFirst()?.let { result ->
                realm.storeEntity(realm.copyFromRealm(result) as E, isInCommittableMode(), block)
            }
        }

        return if (isInCommittableMode()) copyFromPersistent(key, false).combineWith(daoCall) else daoCall
    }


    public override fun get(key: String): QueryDaoCall<E?> {
        val daoCall: QueryDaoCall<E?> = RealmDaoCall.forQueryFirst(realmHelper, this) {
            primaryKeyEqualTo(key).filterNotDeleted()
        }

        return if (isInCommittableMode()) copyFromPersistent(key, false).then(daoCall) else daoCall
    }

    public override fun all(
        withKeys: Collection<String>?,
        sortBy: List<DaoSortField>?
    ): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(realmHelper, this, sortBy) {
        fieldIn(primaryKeyColumnName, withKeys).filterNotDeleted()
    }

    /**
     * Only the single-entity put marks the key as pending.
     */
    public override fun put(e: E): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
        addKey(e._id)
        realm.storeEntity(e, isInCommittableMode())
    }

    public override fun put(elements: Collection<E>): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
        realm.storeEntities(elements, isInCommittableMode())
    }

    /**
     * The entity is cast straight to the Realm model class, so it has to be an RE instance.
     */
    public override fun delete(e: E): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
        addKeyForDelete(e._id)
        cascadeDelete(e as RE, false)
    }

    @Throws(RuntimeException::class)
    public override fun delete(elements: Collection<E>): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
        cascadeDeleteAll(elements, false)
    }

    /**
     * The key is marked for deletion even when no local row exists, so a later commit still
     * deletes it from persistentDao.
     */
    public override fun deleteKey(key: String): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
        addKeyForDelete(key)
        realm.createQuery().primaryKeyEqualTo(key).findFirst()?.let { cascadeDelete(it, false) }
    }

    public open override fun deleteKeys(keys: Collection<String>): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
        realm.cascadeDeleteAllKeys(keys, false)
    }

    /**
     * This removes every row the base query matches, deleting each one with cascadeDelete.
     */
    public override fun clear(): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) { val realm = this
         realm.createQuery().findAll().forEach { cascadeDelete(it, false) }
    }

    /**
     * Unlike get and all, this count applies no filterNotDeleted.
     */
    public override fun isEmpty(): QueryDaoCall<Boolean> {
        return RealmDaoCall.forTransactionWithResult(realmHelper) {
            createQuery().count() == 0L
        }
    }

    override fun addDaoChangeListener(listener: DaoChangeListener<in E>) {
        daoChangeListeners.add(listener)
        registerListener()
    }

    override fun removeDaoChangeListener(listener: DaoChangeListener<in E>) {
        daoChangeListeners.remove(listener)
        unregisterListener()
    }

    /**
     * The task checks the state again when it runs, because listeners may change between
     * scheduling and execution. Skipping when results is already set prevents a second
     * subscription.
     */
    private fun registerListener() {
        if(daoChangeListeners.isNotEmpty()) {
            resultsWorker.schedule({
                if (results != null || daoChangeListeners.isEmpty()) return@schedule
                realm = realmHelper.getRealm(true)
                results = realm?.let {
                    it.createQuery().findAll()
                }
                results?.addChangeListener(realmChangeListener)
            })
        }
    }

    /**
     * The mirror of registerListener: it closes the Realm opened there, and only if no listener
     * came back in the meantime.
     */
    private fun unregisterListener() {
        if(daoChangeListeners.isEmpty()) {
            resultsWorker.schedule({
                if (results == null || daoChangeListeners.isNotEmpty()) return@schedule
                results?.removeChangeListener(realmChangeListener)
                results = null
                realm?.close()
                realm = null
            })
        }
    }
}

/**
 * The reified type parameters supply both class objects. The default query selects every RE row,
 * and leaving persistentDao null gives a non-committable DAO.
 */
inline fun <reified E : Entity, ME : MutableEntity, reified RE : RealmModel> generateBaseDao(
    realmHelper: RealmHelper,
    persistentDao: Dao<E, out ME>? = null,
    noinline queryCreator: (Realm) -> RealmQuery<RE> = { it.where(RE::class.java) },
    noinline beforeStoreAction: (ME) -> Unit = {},
    noinline onBeforeCommit: (ME) -> Unit = {}
): RealmDaoUtils<E, ME, RE> =
        BaseRealmDao(realmHelper, E::class.java, RE::class.java, persistentDao, queryCreator, beforeStoreAction, onBeforeCommit)
