/*
 * Returns a copy of the view state with the chosen date in milliseconds and all other fields
 * unchanged.
 */
package com.evmemex.trackedtime

internal object SetDateMillis : Function2<TimeBillToInvoice.ViewState, Long, TimeBillToInvoice.ViewState> {
    override fun invoke(vs: TimeBillToInvoice.ViewState, dateMillis: Long): TimeBillToInvoice.ViewState =
        vs.copy(dateMillis = dateMillis)
}
