/*
 * Stores post-purchase follow-up details in Realm. The string and date fields are kept as they
 * are. The optional state enum goes through a nullable enum delegate, which is given a mapping
 * from each state to its key.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePostPurchaseInfo
import com.evmemex.datastore.model.PostPurchaseInfo
import com.evmemex.datastore.model.PostPurchaseState
import com.evmemex.datastore.realm.RealmNullableEnumDelegate

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class RealmPostPurchaseInfo : MutablePostPurchaseInfo, RealmModel {

    /**
     * This is lateinit, so reading the id before it is assigned throws an exception.
     */
    override lateinit var _id: String
    override val immutableInterface: Class<out Entity> = PostPurchaseInfo::class.java

    @SerializedName("years_in_business") override var yearsInBusiness: String? = null
    @SerializedName("priority") override var priority: String? = null
    @SerializedName("date_completed") override var dateCompleted: Date? = null
    // Stored key of the state enum
    protected var _state: String? = null

    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: PostPurchaseState? by RealmNullableEnumDelegate(PostPurchaseState::class, null) { it.key }
}
