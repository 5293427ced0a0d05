/*
 * Stores typed values as serialized strings in private SharedPreferences, each under its key's
 * name. Reads go through blockingGet, which get wraps in a Maybe; put and clear are deferred
 * Completables that touch storage only when subscribed.
 */
package com.evmemex.datastore

import android.content.Context
import android.content.SharedPreferences

import com.evmemex.App
import com.evmemex.Serializer

import io.reactivex.Completable
import io.reactivex.Maybe

import timber.log.Timber

class GlobalPreferences(
    private val serializer: Serializer,
    private val preferences: SharedPreferences
        = App.INSTANCE.getSharedPreferences(NAME, Context.MODE_PRIVATE)
) {
    operator fun <T>get(key: GlobalPrefInterface<T>): Maybe<T> {
        return Maybe.fromCallable<T> { blockingGet(key) }
    }

    /**
     * Falls back to key.defaultValue when nothing is stored or the serializer returns null. Any
     * throwable yields null, so get then completes empty.
     */
    fun <T>blockingGet(key: GlobalPrefInterface<T>): T? {
        return try {
            val serialized = preferences.getString(key.name, null)

            if (serialized != null) serializer.deserialize(serialized, key.type) ?: key.defaultValue
            else key.defaultValue
        } catch (e: Throwable) {
            Timber.w("Error deserializing object")
            null
        }
    }

    fun <T>put(key: GlobalPrefInterface<T>, value: T?): Completable {
        return Completable.fromAction {
            // A null value passes null to putString, which removes the entry.
            preferences.edit().putString(key.name, value?.let { serializer.serialize(it) }).apply()
        }
    }

    fun <T>clear(key: GlobalPrefInterface<T>): Completable {
        return Completable.fromAction {
            // Skips the edit entirely when the key is absent.
            if (preferences.all.keys.contains(key.name)) {
                preferences.edit().remove(key.name).apply()
            }
        }
    }

    companion object {
        private const val NAME = ".GlobalPrefs"
    }
}
