/*
 * Parses a time-entry search reply that has separate appointment and tracked-time sections, each
 * under "results", and merges them into one list of Time. validate must run after parsing and
 * before entities is read.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TrackedTime

class SearchTimeEntriesResponse : BaseSearchEntityResponse<Time> {

    @Transient
    override var entities: List<Time> = emptyList()

    @SerializedName("appointments")
    lateinit var appointments: AppointmentResponse
    @SerializedName("tracked_times")
    lateinit var trackedTimes: TrackedTimeResponse

    override fun validate() {
        // The nested lists stay empty until their own validate runs, so both calls must come
        // before the merge.
        trackedTimes.validate()
        appointments.validate()
        // Tracked times come first, then appointments. For example, 2 tracked times and 3
        // appointments give 5 entries.
        entities = trackedTimes.entities + appointments.entities
    }

    class AppointmentResponse : BaseSearchEntityResponse<Appointment> {
        @Transient
        override var entities: List<Appointment> = emptyList()
            private set

        @SerializedName("results")
        private val parsedAppointment: List<Appointment?> = emptyList()

        override fun validate() {
            // Null elements in the JSON array are dropped here.
            entities = parsedAppointment.filterNotNull()
        }
    }

    class TrackedTimeResponse : BaseSearchEntityResponse<TrackedTime> {
        @Transient
        override var entities: List<TrackedTime> = emptyList()
            private set

        @SerializedName("results")
        private val parsedTrackedTime: List<TrackedTime?> = emptyList()

        override fun validate() {
            entities = parsedTrackedTime.filterNotNull()
        }
    }
}
