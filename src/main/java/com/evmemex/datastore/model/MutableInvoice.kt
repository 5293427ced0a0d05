/*
 * Writable invoice that combines document and payable mutability; the states object is fixed, but
 * its nullable due and paid dates can be set.
 */
package com.evmemex.datastore.model

import com.evmemex.DateTimeZoneLess
import java.util.Date

interface MutableInvoice : Invoice, MutableDocument, MutablePayable
{
  interface MutableReminders : Invoice.Reminders, MutableEntity

	interface MutableStates : Invoice.States, MutableDocument.MutableStates
	{
		override var dueDate: DateTimeZoneLess?
		override var paidDate: Date?
	}
	override val states: MutableInvoice.MutableStates
}
