/*
 * Stores a quota in Realm as a MutableQuota, with limit, used, remaining and deleted amounts plus
 * a creation flag, and names Quota as its read-only type.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableQuota
import com.evmemex.datastore.model.Quota
import io.realm.RealmModel
import io.realm.annotations.Ignore

open class RealmQuota : MutableQuota, RealmModel {

    override lateinit var _id: String
    override lateinit var _name: String
    override var canCreate: Boolean = false
    override var deleted: Double = 0.0
    override var limit: Double = 0.0
    override var remaining: Double = 0.0
    override var used: Double = 0.0

    @Ignore
    override val immutableInterface : Class<out Entity> = Quota::class.java

    /**
     * Runs after the field initializers, so every new instance starts with canCreate true rather
     * than the declared false.
     */
    init {
        canCreate = true
    }
}
