/*
 * Declares the data access for appointments: queries for time-based lookups and linked documents,
 * plus transactions that add or remove links. Every result is a deferred call object rather than a
 * direct value.
 */
package com.evmemex.datastore.model

import com.evmemex.DateRange
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import java.util.Date

interface AppointmentDao : GenericTimeDao<Appointment, MutableAppointment>,
        EphemeralDaoGenerator<EphemeralAppointmentDao> {

    fun getClosestAfter(date: Date): QueryDaoCall<Appointment>
    fun getClosestBefore(date: Date): QueryDaoCall<Appointment>

    fun getAllInRange(dateRange: DateRange): QueryDaoCall<List<Appointment>>

    /**
     * Links a document by its server id. Removing a link takes the LinkedDocument entry itself
     * instead.
     */
    fun addLinkedDocumentByServerId(appointmentId: String, documentServerId: String): TransactionDaoCall
    fun getLinkedDocuments(appointmentId: String): QueryDaoCall<List<Document>>
    fun removeLinkedDocument(appointmentId: String, linkedDocument: LinkedDocument): TransactionDaoCall
}
