/*
 * Gson body holding an integer list under the "reminder_days" key.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class PaymentReminderPreviewPayload(
    @SerializedName(value = "reminder_days")
    val reminderDays: List<Int>
)
