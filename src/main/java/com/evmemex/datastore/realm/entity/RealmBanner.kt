/*
 * Defines a Realm-stored banner that can be edited, implementing MutableBanner. Simple fields are
 * stored directly. Urgency and tracking are exposed through delegates, next to the protected
 * string field _urgency and the protected RealmList field _tracking.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.KeyValueNullable
import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableBanner
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel

open class RealmBanner: MutableBanner, RealmModel {

    /**
     * Because it is lateinit, reading _id before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    protected lateinit var _tracking: RealmList<RealmKeyValueNullable>
    protected lateinit var _urgency: String

    override var level: Int = 0
    override var name: String = ""

    override var message: String = ""

    override var cta: String = ""

    override var dismissed: Boolean = false

    /**
     * A new banner starts out dismissible and not dismissed.
     */
    override var isDismissible: Boolean = true

    override var type: String = ""


    /**
     * Names Banner as the immutable type that this entity stands for.
     */
    override val immutableInterface = Banner::class.java

    override var urgency by RealmEnumDelegate(Banner.Urgency::class, null)

    override var tracking: MutableList<KeyValueNullable> by RealmListDelegate(RealmKeyValueNullable::class, null)

}
