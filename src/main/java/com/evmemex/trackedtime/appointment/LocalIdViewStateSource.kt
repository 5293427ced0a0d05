/*
 * Turns an optional local document id into a stream of AppointmentViewState. When the id is
 * present, the presenter's documentDao fetches that document, and AppointmentViewStateMapper maps
 * the result. When it is absent, a single state holding only the appointment and its resolved
 * references is emitted.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.rx.Optional
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class LocalIdViewStateSource(
    private val presenter: AppointmentDetails.Presenter,
    private val appointment: Appointment,
    private val references: Map<LinkedDocument, Document?>,
) : (Optional<String>) -> ObservableSource<out AppointmentViewState> {
    override fun invoke(localId: Optional<String>) = when {
        // take(1) limits this branch to one view state even if the DAO keeps emitting; both
        // branches drop references whose document is null.
        localId.isPresent -> presenter.documentDao
            .get(localId.value!!)
            .async()
            .take(1)
            .map(AppointmentViewStateMapper(appointment, references))
        else -> Observable.just(
            AppointmentViewState(
                appointment,
                references.filterValues { it != null }.mapValues { it.value!! },
            ),
        )
    }
}
