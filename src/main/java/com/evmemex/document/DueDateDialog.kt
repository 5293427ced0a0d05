/*
 * Turns a click into an Observable of the date picked in a date dialog shown on the controller's
 * activity, starting from the bound due date.
 */
package com.evmemex.document

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.isInvoice
import com.evmemex.uipattern.showDateDialog
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

internal class DueDateDialog(
        private val viewModel: ControllerViewModel
) : Function<Unit, Observable<Date>> {
    override fun apply(click: Unit): Observable<Date> {
        // activity!! throws if the controller has no activity; with no bound due date the dialog
        // opens on a DateTimeZoneLess built with no arguments, and non-invoice documents get no
        // upper limit.
        return viewModel.controller.activity!!.showDateDialog(
                defaultDate = viewModel.controller.dataBinding.dueDateValue ?: DateTimeZoneLess(),
                maxDate = if (!viewModel.controller.dataBinding.document.isInvoice) {
                    null
                } else {
                    viewModel.controller.dataBinding.document?.asInvoice?.states?.dueDate
                })
    }
}
