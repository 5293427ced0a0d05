/*
 * Holds the body of a time record as a Realm model: billing client, start date, duration, notes,
 * locale, an optional contact and reminders, and linked documents. Locale, contact, reminders and
 * linked documents are delegated properties over protected fields, so callers see model interfaces
 * while Realm stores its own types. The pTime link back to the owning RealmTime is what lets this
 * object tell which read-only interface it stands for.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.model.MutableLinkedDocument
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmLocale
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel
import java.util.Date
import java.util.Locale

open class RealmTimeContent : MutableTime.MutableContent, MutableAppointment.MutableContent, RealmModel {

    @Suppress("PropertyName")
    override lateinit var _id: String

    /**
     * Nullable back link to the owning record. immutableInterface dereferences it with !!, so it
     * must be set first or that getter throws a NullPointerException.
     */
    override var pTime: RealmTime? = null

    @SerializedName("client")
    override lateinit var billingClient: RealmTimeContentBillingClient

    @SerializedName("start_date")
    override var startDate: Date = Date()

    @SerializedName("duration")
    override var duration: Long = 0L

    @SerializedName("notes")
    override var notes: String = ""

    // Persisted storage behind the delegated locale property
    @Suppress("PropertyName")
    protected lateinit var _locale: String

    @get:SerializedName("locale")
    @set:SerializedName("locale")
    override var locale: Locale by realmLocale()

    @Suppress("PropertyName")
    protected var _contact: RealmTimeContentContact? = null

    @get:SerializedName("contact")
    @set:SerializedName("contact")
    override var contact: MutableAppointment.MutableContent.MutableContact? by realmCasted()

    @Suppress("PropertyName")
    protected lateinit var _linkedDocuments: RealmList<RealmCommonLinkedDocument>

    @get:SerializedName("linked_documents")
    @set:SerializedName("linked_documents")
    override var linkedDocuments: List<MutableLinkedDocument> by RealmListDelegate(RealmCommonLinkedDocument::class, null)

    @Suppress("PropertyName")
    protected var _reminders: RealmTimeContentReminders? = null

    @get:SerializedName("reminders")
    @set:SerializedName("reminders")
    override var reminders: MutableAppointment.MutableContent.MutableReminders? by realmCasted()

    @Suppress("PropertyName")
    override var _isDirty = false

    override val immutableInterface: Class<out Entity> get() {
        return when (pTime!!.header.type) {
            TimeType.TRACKED_TIME -> Time.Content::class.java
            TimeType.APPOINTMENT -> Appointment.Content::class.java
        }
    }
}
