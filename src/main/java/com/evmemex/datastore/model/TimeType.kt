/*
 * Two kinds of time entry, which Gson writes as tracked_time and appointment, with a partial
 * mapping back from references.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

enum class TimeType {
    @SerializedName("tracked_time")
    TRACKED_TIME,

    @SerializedName("appointment")
    APPOINTMENT;

    companion object {

        /**
         * Returns null for a null reference, a null type, or any Reference.Type other than the two
         * time types.
         */
        fun fromReference(reference: Reference?): TimeType? {
            return reference?.type?.let {
                when (it) {
                    Reference.Type.TRACKED_TIME -> TRACKED_TIME
                    Reference.Type.APPOINTMENT -> APPOINTMENT
                    else -> null
                }
            }
        }
    }
}
