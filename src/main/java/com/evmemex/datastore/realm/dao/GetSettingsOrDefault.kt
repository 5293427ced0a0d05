/*
 * Returns DEFAULT_SETTINGS when defaultIfNotFound is true, otherwise throws the stored throwable,
 * which must then be non-null.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DEFAULT_SETTINGS
import com.evmemex.datastore.model.Settings

class GetSettingsOrDefault(private val defaultIfNotFound: Boolean, private val throwable: Throwable?) : (() -> Settings) {
    override fun invoke(): Settings = if (defaultIfNotFound) DEFAULT_SETTINGS else throw throwable!!
}
