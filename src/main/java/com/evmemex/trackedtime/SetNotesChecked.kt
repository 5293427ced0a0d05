/*
 * Returns a copy of the view state with the notes checkbox set to the given value and nothing else
 * changed.
 */
package com.evmemex.trackedtime

internal object SetNotesChecked : Function2<TimeBillToInvoice.ViewState, Boolean, TimeBillToInvoice.ViewState> {
    override fun invoke(vs: TimeBillToInvoice.ViewState, checked: Boolean): TimeBillToInvoice.ViewState =
        vs.copy(notesChecked = checked)
}
