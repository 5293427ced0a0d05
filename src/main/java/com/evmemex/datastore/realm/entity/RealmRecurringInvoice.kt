/*
 * Persists a recurring invoice schedule in Realm, tying an invoice id to its next run date and its
 * repeat interval.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableRecurringInvoice
import com.evmemex.datastore.model.RecurringInvoice
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.annotations.Ignore
import java.util.Date

open class RealmRecurringInvoice : MutableRecurringInvoice, RealmModel {

    override lateinit var _id: String
    @SerializedName("invoice_id")
    override lateinit var invoiceId: String
    /**
     * Being lateinit, reading this before Realm or Gson sets it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("next_run_date")
    override lateinit var nextRunDate: Date
    @Ignore
    override val immutableInterface: Class<out Entity> = RecurringInvoice::class.java

    @get:SerializedName("interval")
    @set:SerializedName("interval")
    @delegate:Ignore
    override var interval: RecurringInvoice.Interval by RealmEnumDelegate(RecurringInvoice.Interval::class, null)

    // Persisted raw value behind [interval]
    @Suppress("unused")
    protected lateinit var _interval: String
}
