/*
 * Request body that sets a recurring schedule from a zone-less document date and a repeat
 * interval.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.RecurringInvoice

data class SetScheduleRequest(
    @SerializedName("doc_date")
    val date: DateTimeZoneLess,

    @SerializedName("interval")
    val interval: RecurringInvoice.Interval
)
