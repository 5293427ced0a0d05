package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.RealmStringPrimitive
import com.evmemex.datastore.realm.realmPrimitiveSet
import io.realm.RealmList
import io.realm.RealmModel

/**
 * A tax of the company settings. Its rates keep a back link to it in pTax, and accumulativeOf holds
 * the server ids of the taxes it is charged on top of.
 */
open class RealmTax : MutableTax, RealmModel {

    override val immutableInterface: Class<out Entity> = Tax::class.java

    override var _isDirty: Boolean = false

    override lateinit var _id: String

    @SerializedName("id")
    override lateinit var serverId: String

    override lateinit var pCompanySettings: RealmCompanySettings

    @SerializedName("name")
    override var name: String = ""

    @SerializedName("inclusive")
    override var inclusive: Boolean = false

    @SerializedName("auto_apply")
    override var autoApply: Boolean = false

    @SerializedName("reverse_charge")
    override var reverseCharge: Boolean = false

    protected lateinit var _rates: RealmList<RealmTaxRate>
    @get:SerializedName("rates")
    @set:SerializedName("rates")
    override var rates: List<Tax.Rate> by RealmListDelegate(RealmTaxRate::class, null)

    /**
     * Each server id is held in this list as a RealmStringPrimitive wrapper.
     */
    protected lateinit var _accumulativeOf: RealmList<RealmStringPrimitive>
    @get:SerializedName("accumulative_of")
    @set:SerializedName("accumulative_of")
    override var accumulativeOf: Set<String> by realmPrimitiveSet<RealmStringPrimitive, String>()
}
