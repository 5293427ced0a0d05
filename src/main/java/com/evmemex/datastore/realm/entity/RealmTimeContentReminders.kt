/*
 * Holds an appointment's reminder setting in Realm as one Gson-mapped flag, along with the
 * read-only interface it maps to.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAppointment
import io.realm.RealmModel

open class RealmTimeContentReminders : MutableAppointment.MutableContent.MutableReminders, RealmModel {

    override lateinit var _id  : String

    @SerializedName("enabled")
    override var enabled: Boolean = false

    override val immutableInterface: Class<out Entity> = Appointment.Content.Reminders::class.java
}
