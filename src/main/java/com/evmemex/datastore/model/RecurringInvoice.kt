/*
 * Describes an invoice's recurrence schedule with an optional next run date and an interval. The
 * companion forwards creation and its init block to a class-info based creator.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import java.util.Date

interface RecurringInvoice : Entity {

    val invoiceId: String
    val nextRunDate: Date?
    val interval: Interval

    /**
     * Gson maps the lowercase names weekly, fortnightly and monthly to these constants;
     * trackingValue holds a separate string for each interval.
     */
    enum class Interval(val trackingValue: String) {
        @SerializedName("weekly") WEEKLY("7"),
        @SerializedName("fortnightly") FORTNIGHTLY("14"),
        @SerializedName("monthly") MONTHLY("30")
    }

    companion object : EntityCreator<RecurringInvoice, MutableRecurringInvoice> {
        private val delegate = EntityClassInfoEntityCreator<RecurringInvoice, MutableRecurringInvoice>(RecurringInvoice::class)

        override val initBlock: MutableRecurringInvoice.() -> Unit
            get() = delegate.initBlock

        override fun newInstance(block: MutableRecurringInvoice.() -> Unit) = delegate.newInstance(block)
    }
}
