/*
 * Stores one key with an optional string value as a Realm object that implements the mutable
 * preference model.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePreference
import com.evmemex.datastore.model.Preference
import io.realm.RealmModel

open class RealmPreference : MutablePreference, RealmModel {

    override val immutableInterface: Class<out Entity> = Preference::class.java

    override lateinit var _id: String

    /**
     * Stays empty until assigned, while value may remain null.
     */
    override var key: String = ""

    override var value: String? = null
}
