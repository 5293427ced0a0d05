/*
 * Stores one available payment method as a Realm model implementing PaymentMethodsMutable, with
 * Gson keys for its type, name, details, hint text and two enable flags. The type is held as the
 * _type string and exposed as a PaymentType enum through RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.datastore.model.secondary.PaymentMethodsMutable
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmPaymentMethods : PaymentMethodsMutable, RealmModel {

    override val immutableInterface: Class<out Entity> = PaymentMethods::class.java

    override lateinit var _id: String
    protected lateinit var _type: String
    /**
     * The enum is exposed through RealmEnumDelegate, which receives the PaymentType class and a
     * null second argument, while _type holds the stored string.
     */
    @get:SerializedName("type") @set:SerializedName("type") override var type: PaymentType
        by RealmEnumDelegate(PaymentType::class, null)
    @SerializedName("name") override var name: String = ""
    @SerializedName("details") override var details: String = ""
    @SerializedName("hint_text") override var hint: String = ""
    /**
     * Both flags start false, so a new method stays disabled in settings and in deposit until a
     * value is set.
     */
    @SerializedName("enabled_in_settings") override var enabledInSettings: Boolean = false
    @SerializedName("enabled_in_deposit") override var enabledInDeposit: Boolean = false
}
