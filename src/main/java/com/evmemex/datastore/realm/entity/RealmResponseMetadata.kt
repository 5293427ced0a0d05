/*
 * Realm-persisted record pairing a path string with optional etag and xCachedKeys values, used
 * through MutableResponseMetadata and tied to ResponseMetadata through immutableInterface.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableResponseMetadata
import com.evmemex.datastore.model.ResponseMetadata
import io.realm.RealmModel

open class RealmResponseMetadata : MutableResponseMetadata, RealmModel {
    override val immutableInterface: Class<out Entity> = ResponseMetadata::class.java

    override lateinit var _id: String

    override var path: String = ""

    override var etag: String? = null

    override var xCachedKeys: String? = null
}
