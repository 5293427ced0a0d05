package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.MutableKeyValue
import io.realm.RealmModel

/**
 * One key and value pair, such as a custom field of the document settings. Both must be set
 * before the pair is read or stored.
 */
open class RealmKeyValue : MutableKeyValue, RealmModel {
    override val immutableInterface: Class<out Entity> = KeyValue::class.java

    override lateinit var _id: String

    override var _isDirty: Boolean = false

    @SerializedName("key")
    override lateinit var key: String

    @SerializedName("value")
    override lateinit var value: String
}
