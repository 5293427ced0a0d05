/*
 * Gson wrapper for one recurring invoice; reading schedule before parsing throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.RecurringInvoice

class ScheduleResponse {
    @SerializedName("schedule")
    lateinit var schedule: RecurringInvoice
}
