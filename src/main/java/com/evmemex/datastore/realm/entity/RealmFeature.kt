/*
 * Realm row for one feature flag, keyed by a unique id, holding a name, a toggle state and an
 * optional free-form payload. The typed toggle has no column of its own and goes through a
 * delegate over a string field.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.MutableFeature
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

open class RealmFeature: MutableFeature, RealmModel {

    override val immutableInterface: Class<out Entity> = Feature::class.java

    @PrimaryKey
    override lateinit var _id: String

    override lateinit var _name: String

    // Stored as the enum name in __toggle
    override var _toggle: Feature.Toggle by RealmEnumDelegate(Feature.Toggle::class, null)

    protected lateinit var __toggle: String

    override var _payload: String? = null

}
