/*
 * Saves an appointment to the server by plugging appointment-specific create and edit calls into
 * the shared time-save job, and both calls build the same request type from the entity and its
 * dependencies. Before either call, onPreCall resolves linked-document references that have no
 * server id by looking up each document locally. If the document is synced, its ids and revision
 * are copied into the stored appointment. If it is unsynced, a document save is queued and the job
 * throws so it can be retried later.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.docType
import com.evmemex.di.LazyInjector
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.job.JobRetryException
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveAppointmentRequest
import com.evmemex.network.response.CreateUnitedAppointmentResponse
import com.evmemex.network.response.EditUnitedAppointmentResponse
import com.evmemex.trackedtime.SaveTimeJob
import retrofit2.Call
import timber.log.Timber

class SaveAppointmentJob(
    appointmentId: String
) : SaveTimeJob<Appointment, MutableAppointment>(appointmentId) {

    override val dao: AppointmentDao by LazyInjector.instance()

    /**
     * Used only by onPreCall to find the documents an appointment links to.
     */
    val documentDao: DocumentDao by LazyInjector.instance()

    override fun getCreateEndpointCall(entity: Appointment, dependencies: EntityDependencies.Time): Call<out CreateUnitedAppointmentResponse> =
        apiService.createAppointment(SaveAppointmentRequest(entity, dependencies))

    override fun getEditEndpointCall(
        serverId: String,
        entity: Appointment,
        dependencies: EntityDependencies.Time
    ): Call<out EditUnitedAppointmentResponse> =
        apiService.editAppointment(serverId, SaveAppointmentRequest(entity, dependencies))

    override fun onPreCall(entity: Appointment) {
        super.onPreCall(entity)
        // Linked documents without a server id get their references updated to the stored
        // document's current ids and revision; unsynced documents are saved first and the job retried.
        entity.content.linkedDocuments.forEach {
            // References that already carry a non-empty server id are left untouched.
            if (it.referencedServerId.isNullOrEmpty()) {
                if (it.referencedLocalId == null && it.referencedServerId == null) {
                    Timber.e(IllegalStateException("Referenced document server and local id is both null for appointment ${entity._id}"))
                    // A reference with neither id is logged and skipped rather than failing the
                    // save.
                    return@forEach
                }

                // Prefers the server-key lookup, and tries the local id when there is no server id
                // or that lookup finds nothing.
                val linkedDocument = (
                        it.referencedServerId?.let { serverId ->
                            documentDao.getByServerKey(serverId).sync().result
                        } ?: it.referencedLocalId?.let { localId ->
                            documentDao.get(localId).sync().result
                        })

                // If neither lookup finds the document, an IllegalStateException ends the pre-call
                // step.
                linkedDocument?.let { document ->
                    if (document.serverId.isNullOrEmpty()) {
                        jobManager.addJobInBackground(EditDocumentJob(document.docType, document._id))
                        // Throwing here leaves the remaining linked documents unprocessed until
                        // the retried run.
                        throw JobRetryException("Retrying job with id: ${document._id}")
                    } else {
                        // Updates the stored appointment record through the DAO, and changes only
                        // the first link that matches the document.
                        dao.mutate(entity._id) {
                            content.linkedDocuments.firstOrNull { it.isForEntity(document) }?.apply {
                                referencedLocalId = document._id
                                referencedServerId = document.serverId
                                referencedRevisionId = document.revisionId
                            }
                        }.sync()
                    }
                } ?: throw IllegalStateException("Document referenced doesn't exist in database")
            }
        }
    }

    override val quotaName: Quota.Name? = null
}
