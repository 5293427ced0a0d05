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
     * The query's result becomes the view state's third argument; the appointment passes through
     * unchanged from construction, and references without a document are left out.
     */
    override fun invoke(optionalDocument: QueryDaoCall.QueryResult<Document>) = appointment
        .let {
            AppointmentViewState(
                it,
                references.filterValues { document -> document != null }.mapValues { entry -> entry.value!! },
                optionalDocument.result,
            )
        }
}
