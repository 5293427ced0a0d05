/*
 * Realm-stored record of an invoice's reminder dates, split into those already sent and those
 * scheduled. Each public List<Date> is a delegated property with no backing field. It is paired
 * with a protected RealmList of RealmDatePrimitive of the same name with a leading underscore,
 * which is what Realm keeps as a field.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.MutableInvoice
import com.evmemex.datastore.realm.RealmDatePrimitive
import com.evmemex.datastore.realm.realmPrimitiveList
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
@Suppress("PropertyName")
open class RealmInvoiceReminders :
    MutableInvoice.MutableReminders,
    RealmModel
{
    override val immutableInterface: Class<out Entity> = Invoice.Reminders::class.java

    // As lateinit, reading _id before it is assigned throws UninitializedPropertyAccessException.
    @PrimaryKey
    override lateinit var _id: String

    @get:SerializedName("sent")
    @set:SerializedName("sent")
    override var sent: List<Date> by realmPrimitiveList()

    // Stored counterpart of sent. It is lateinit, so reading it before it is assigned throws.
    protected lateinit var _sent: RealmList<RealmDatePrimitive>

    @get:SerializedName("scheduled")
    @set:SerializedName("scheduled")
    override var scheduled: List<Date> by realmPrimitiveList()

    protected lateinit var _scheduled: RealmList<RealmDatePrimitive>
}
