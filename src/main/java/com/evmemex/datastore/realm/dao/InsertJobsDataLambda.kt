/*
 * Fills a fresh mutable job with client id, client name and job name, and stamps createdAt with a
 * new DateTimeZoneLess. Each location string becomes a JobAddress through
 * InsertLocationAddressLambda and is appended in input order. An empty locations list adds no
 * addresses.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable

internal class InsertJobsDataLambda(
    private val clientId : String,
    private val clientName : String,
    private val jobName : String,
    private val locations : List<String>
) : ((JobsDataMutable) -> Unit) {
    override fun invoke(data: JobsDataMutable) {
        data.clientId = clientId
        data.clientName = clientName
        data.name = jobName
        data.createdAt = DateTimeZoneLess()
        data.locations.addAll(
            locations.map {
                JobsData.JobAddress.newInstance(
                    InsertLocationAddressLambda(it))

            }
        )
    }
}
