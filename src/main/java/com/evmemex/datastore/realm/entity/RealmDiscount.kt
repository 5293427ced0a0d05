/*
 * Realm-stored, Gson-mapped discount implementing MutableDiscount, with Discount as its immutable
 * counterpart; percentage and amount are both nullable.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDiscount
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmDiscount : MutableDiscount, RealmModel {

    override val immutableInterface: Class<out Entity> = Discount::class.java

    override lateinit var _id: String
    protected lateinit var _type: String
    /**
     * A delegated property has no backing field, so the serialized name goes on the getter and
     * setter instead of on the field.
     */
    @get:SerializedName("type") @set:SerializedName("type")
    override var type: Discount.DiscountType by RealmEnumDelegate(Discount.DiscountType::class, null)
    @field:SerializedName("percentage")
    override var percentage: Double? = null
    @field:SerializedName("amount")
    override var amount: Long? = null
}
