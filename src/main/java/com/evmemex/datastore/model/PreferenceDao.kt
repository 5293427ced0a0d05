/*
 * Typed preference access in which each call takes a PreferenceKey that carries the value class
 * and default.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface PreferenceDao : Dao<Preference, MutablePreference> {
    fun <T> get(preferenceKey: PreferenceKey<T>): QueryDaoCall<T>
    fun <T> getFirst(preferenceKey: PreferenceKey<T>): QueryDaoCall<T>
    fun exists(preferenceKey: PreferenceKey<*>): QueryDaoCall<Boolean>
    /**
     * The value is nullable, so put accepts null for any key type.
     */
    fun <T> put(preferenceKey: PreferenceKey<T>, value: T?): TransactionDaoCall
    fun remove(preferenceKey: PreferenceKey<*>): TransactionDaoCall
}
