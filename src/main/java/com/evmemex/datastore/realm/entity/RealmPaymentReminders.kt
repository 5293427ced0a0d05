/*
 * Holds a company's payment reminder settings as a Realm model that Gson can also read and write.
 * The reminder days and the time zone go through delegates, and each sits next to a protected
 * underscore field of a type Realm can store.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.RealmIntPrimitive
import com.evmemex.datastore.realm.realmPrimitiveSet
import com.evmemex.datastore.realm.realmTimeZone

import io.realm.RealmList
import io.realm.RealmModel

import java.util.Date
import java.util.TimeZone

open class RealmPaymentReminders : MutableCompanySettings.MutablePaymentReminders, RealmModel {

    override lateinit var _id: String

    /**
     * Delegated properties have no backing field, so the JSON name is put on the getter and setter
     * instead.
     */
    @get:SerializedName("remind_in")
    @set:SerializedName("remind_in")
    override var remindIn: MutableSet<Int> by realmPrimitiveSet<RealmIntPrimitive, Int>()

    protected lateinit var _remindIn: RealmList<RealmIntPrimitive>

    @SerializedName("first_enabled_date")
    override var firstEnabledDate: Date? = null

    @get:SerializedName("olson_timezone")
    @set:SerializedName("olson_timezone")
    override var olsonTimeZone: TimeZone? by realmTimeZone()

    /**
     * Keeps the time zone as a nullable string, because Realm cannot store TimeZone directly.
     */
    protected var _olsonTimeZone: String? = null

    @SerializedName("enabled")
    override var enabled = false

    override val immutableInterface: Class<out Entity> = CompanySettings.PaymentReminders::class.java
}
