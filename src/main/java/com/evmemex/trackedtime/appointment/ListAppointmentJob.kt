/*
 * Lists appointments from the server through the shared list-entity job. It supplies the
 * appointment DAO, the endpoint calls for the first page and for later pages, and a follow-up job
 * for paging. It runs only when its prerequisite, read access to the appointments feature, is met.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseListEntityJob
import com.evmemex.job.JobFeaturePrerequisite
import com.evmemex.job.JobWithPrerequisite

class ListAppointmentJob(forNextPage: Boolean = false) :
    BaseListEntityJob<Appointment, MutableAppointment>(PaginationInfo.EntityType.APPOINTMENT, forNextPage),
    JobWithPrerequisite by JobFeaturePrerequisite(
        mapOf(
            Feature.Name.APPOINTMENTS to Feature.Toggle.READ
        )
    ) {

    override val dao: AppointmentDao by LazyInjector.instance()

    override fun getListEndpointCall() = nappyService.appointments()

    override fun getNextPageEndpointCall(nextPageUrl: String) =
        nappyService.appointmentsNextPage(nextPageUrl)

    /**
     * Each further page runs as a new job built with forNextPage set to true.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<Appointment, MutableAppointment> = ListAppointmentJob(true)
}
