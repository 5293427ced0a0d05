package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Tax
import io.realm.RealmModel

/**
 * One rate of a tax, linked back to its tax through pTax. A new rate is 0.0 and not the default.
 */
open class RealmTaxRate : MutableTax.MutableRate, RealmModel {

    override val immutableInterface: Class<out Entity> = Tax.Rate::class.java

    override var _isDirty: Boolean = false

    override lateinit var _id: String

    @SerializedName("value")
    override var value: Double = 0.0

    @SerializedName("is_default")
    override var defaultRate: Boolean = false

    override lateinit var pTax: RealmTax
}
