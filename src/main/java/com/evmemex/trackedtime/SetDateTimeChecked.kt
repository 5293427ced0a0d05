/*
 * Returns a copy of the view state with the date-and-time checkbox set to the given value and
 * nothing else changed.
 */
package com.evmemex.trackedtime

internal object SetDateTimeChecked : Function2<TimeBillToInvoice.ViewState, Boolean, TimeBillToInvoice.ViewState> {
    override fun invoke(vs: TimeBillToInvoice.ViewState, checked: Boolean): TimeBillToInvoice.ViewState =
        vs.copy(dateTimeChecked = checked)
}
