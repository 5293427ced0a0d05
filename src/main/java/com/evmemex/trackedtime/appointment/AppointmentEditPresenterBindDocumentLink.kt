/*
 * Links a document, given by its server id, to the appointment being edited, and turns the
 * completion into one Unit emission.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.rx.onCompleteEmitUnit
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

class AppointmentEditPresenterBindDocumentLink(private val presenter: AppointmentEdit.Presenter, internal val viewModel: AppointmentEdit.ViewModel) : Function<String, Observable<Unit>> {
	override fun apply(string: String): Observable<Unit> {
        return with(presenter) {
            // Errors are logged, shown through the error UI and replaced by Unit, so the outer
            // stream keeps running instead of terminating.
            appointmentDao.addLinkedDocumentByServerId(appointmentId, string)
                .async()
                .onCompleteEmitUnit()
                .onErrorReturn(AppointmentEditPresenterBindDocumentLinkError(this@AppointmentEditPresenterBindDocumentLink))
        }
    }
}
