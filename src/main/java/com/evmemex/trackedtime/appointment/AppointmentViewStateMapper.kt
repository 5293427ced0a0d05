package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument

internal class AppointmentViewStateMapper(
    private val appointment: Appointment,
    private val references: Map<LinkedDocument, Document?>,
) : (QueryDaoCall.QueryResult<Document>) -> AppointmentViewState {
    /**
     * The query's result becomes the view state's third argument; appointment and references pass
     * through unchanged from construction.
     */
    override fun invoke(optionalDocument: QueryDaoCall.QueryResult<Document>) = appointment
        .let { AppointmentViewState(it, references, optionalDocument.result) }
}
