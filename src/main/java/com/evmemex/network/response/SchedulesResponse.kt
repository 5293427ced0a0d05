/*
 * Gson wrapper for a recurring invoice list; reading schedules before parsing throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.RecurringInvoice

class SchedulesResponse {
    @SerializedName("schedules")
    lateinit var schedules: List<RecurringInvoice>
}
