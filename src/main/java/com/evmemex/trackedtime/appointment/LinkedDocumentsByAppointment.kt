package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument

// Pairs each link with the first document whose server id it references, or null if none matches.
internal class LinkedDocumentsByAppointment(
    private val links: List<LinkedDocument>,
    private val appointment: Appointment,
) : (List<Document>) -> Pair<Appointment, Map<LinkedDocument, Document?>> {
    /**
     * Linear search per link, so cost grows as links times documents; duplicate server ids resolve
     * to the earliest document.
     */
    override fun invoke(documents: List<Document>) =
        appointment to links.associateWith {
            documents.find { document -> document.serverId == it.referencedServerId }
        }
}
