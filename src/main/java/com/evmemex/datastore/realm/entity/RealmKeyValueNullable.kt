package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.KeyValueNullable
import com.evmemex.datastore.model.MutableKeyValueNullable
import io.realm.RealmModel

/**
 * A key and value pair whose value may be null, such as a tracking parameter of a canvas.
 */
open class RealmKeyValueNullable : MutableKeyValueNullable, RealmModel {
    override val immutableInterface: Class<out Entity> = KeyValueNullable::class.java

    override lateinit var _id: String

    @SerializedName("key")
    override var key: String? = null

    @SerializedName("value")
    override var value: String? = null
}
