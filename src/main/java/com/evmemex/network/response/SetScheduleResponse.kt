/*
 * Holds the recurring invoice returned under "updated_schedule". Reading it before it is parsed
 * throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.RecurringInvoice

class SetScheduleResponse {

    @SerializedName("updated_schedule")
    lateinit var schedule: RecurringInvoice
}
