/*
 * Defines the read-only invoice model, with its states and optional reminder dates. The companion
 * creators build mutable instances and apply defaults when they do.
 */
package com.evmemex.datastore.model

import com.evmemex.DateTimeZoneLess
import java.util.Date

@MutableSelf
@Interface
interface Invoice : Document, Payable {

    override val states: States
    val reminders: Reminders?

    @Interface
    interface Reminders : Entity {
        val scheduled: List<Date>
        val sent: List<Date>

        companion object : EntityCreator<Reminders, MutableInvoice.MutableReminders> by entityCreator()
    }

    @Interface
    interface States : Document.States {
        val dueDate: DateTimeZoneLess?
        val paidDate: Date?

        companion object : EntityCreator<States, MutableInvoice.MutableStates> by entityCreator({
            Document.States.initBlock(it)
            // New states get a fresh DateTimeZoneLess due date rather than null, after the shared
            // Document.States defaults run.
            it.dueDate = DateTimeZoneLess()
        })
    }

    companion object : EntityCreator<Invoice, MutableInvoice> by entityCreator({
        /**
         * Every invoice built through this companion has its header type set to INVOICE.
         */
        it.header.type = DocumentType.INVOICE
    })
}
