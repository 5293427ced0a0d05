/*
 * Stores typed preferences in Realm as one entity per string key, with the value kept in
 * serialized form by the Serializer. Reads look up the entity by key, deserialize its value with
 * the key's type and fall back to the key's default provider when nothing usable is stored. Writes
 * and removals run inside Realm transactions and reuse the same key lookup. The String- and
 * Preference-based methods inherited from the DAO interface throw IllegalAccessError.
 */
package com.evmemex.datastore.realm.dao

import com.google.gson.JsonParseException
import com.evmemex.I2GEnvironment
import com.evmemex.Serializer
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.QueryDaoCall.QueryResult
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutablePreference
import com.evmemex.datastore.model.Preference
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.PreferenceKey
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmPreference
import io.realm.Realm
import timber.log.Timber

/**
 * Members not overridden here, such as realmHelper and createQuery, come from the delegated
 * realmDaoUtils.
 */
class RealmPreferenceDao internal constructor(
    private val realmDaoUtils: RealmDaoUtils<Preference, MutablePreference, RealmPreference>,
    private val serializer: Serializer,
    private val env: I2GEnvironment
) : RealmDaoUtils<Preference, MutablePreference, RealmPreference> by realmDaoUtils,
    PreferenceDao {

    /**
     * Returns the first entity whose key field equals the key's string, or null if there is none;
     * it needs a Realm receiver, so call it inside a transaction or query block.
     */
    private fun Realm.getForKey(preferenceKey: PreferenceKey<*>): RealmPreference? =
        createQuery()
            .equalTo(RealmPreference::key, value = preferenceKey.key)
            .findFirst()

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(preferenceKey: PreferenceKey<T>): QueryDaoCall<T> =
        RealmDaoCall.forQueryFirst<Preference?, RealmPreference>(realmHelper, this) {
            // The query filters on the same key field as getForKey, and a missing entity still
            // reaches deserialize as null.
            equalTo(RealmPreference::key, value = preferenceKey.key)
        }.map { QueryResult(it.result.deserialize(preferenceKey)) }

    /**
     * Does the same lookup as get, but inside a transaction that returns the deserialized value
     * directly.
     */
    override fun <T> getFirst(preferenceKey: PreferenceKey<T>): QueryDaoCall<T> =
        RealmDaoCall.forTransactionWithResult(realmHelper) { getForKey(preferenceKey).deserialize(preferenceKey) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Preference?.deserialize(
        preferenceKey: PreferenceKey<T>
    ): T {
        val deserializedValue: T? = this                                    // Returns the retrieved preference if not null, null otherwise
            ?.value                                                         // Returns the get stored value, previously serialized, if not null, null otherwise
            ?.let {
                try {
                    serializer.deserialize<T>(it, preferenceKey.type)
                } catch (e: JsonParseException) {
                    Timber.e(e)

                    if (env.debug.globalEnabled) {
                        throw RuntimeException(
                            "Unable to parse back preference for key: $preferenceKey",
                            e
                        )
                    }

                    null
                }
            }

        // If the entity is absent, its value is null or parsing failed, the key's default provider
        // result is returned, cast without a check.
        return deserializedValue
            ?: preferenceKey.defaultProvider() as T
    }

    override fun <T> put(preferenceKey: PreferenceKey<T>, value: T?): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            ((getForKey(preferenceKey) ?: Preference.newInstance {
                key = preferenceKey.key
            }) as MutablePreference)
                .apply { this.value = if (value == null) null else serializer.serialize(value) }
                .also { realmDaoUtils.put(it).sync() }
        }

    override fun remove(preferenceKey: PreferenceKey<*>): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // If the key is absent, this does nothing.
            getForKey(preferenceKey)?.also { realmDaoUtils.delete(it).sync() }
        }

    override fun exists(preferenceKey: PreferenceKey<*>): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper) { getForKey(preferenceKey) != null }

    /**
     * The String-based lookup is unsupported here; use the typed PreferenceKey methods.
     */
    override fun get(key: String): QueryDaoCall<Preference?> {
        throw IllegalAccessError("Use get(PreferenceKey) instead")
    }

    override fun put(e: Preference): TransactionDaoCall {
        throw IllegalAccessError("Use put(PreferenceKey, T) instead")
    }

    override fun put(elements: Collection<Preference>): TransactionDaoCall {
        throw IllegalAccessError("Use put(PreferenceKey, T) instead")
    }

    override fun delete(e: Preference): TransactionDaoCall {
        throw IllegalAccessError("Use delete(PreferenceKey) instead")
    }

    override fun deleteKey(key: String): TransactionDaoCall {
        throw IllegalAccessError("Use delete(PreferenceKey) instead")
    }

    override fun delete(elements: Collection<Preference>): TransactionDaoCall {
        throw IllegalAccessError("Use delete(PreferenceKey) instead")
    }

    override fun deleteKeys(keys: Collection<String>): TransactionDaoCall {
        throw IllegalAccessError("Use delete(PreferenceKey) instead")
    }
}
