/*
 * Pushes one locally stored job to the server through the save-entity base class, supplying its
 * endpoint calls, dependencies and store transaction. Before the base run, onRunWithContext makes
 * sure the job's client has a server id, saving the client first and repointing the job when it
 * doesn't. On create, the server reply is copied field by field into the local row; on edit it
 * goes through the base transaction after a blank client name is filled.
 */
package com.evmemex.projects.workers

import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.di.providerDelegate
import com.evmemex.formatTimezoneLess
import com.evmemex.job.BaseSaveEntityJob
import com.evmemex.job.SaveClientJob
import com.evmemex.jobs.network.CreateJobResponse
import com.evmemex.jobs.network.JobApiService
import com.evmemex.jobs.network.JobRequest
import com.evmemex.jobs.network.UpdateJobRequest
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.response.BaseSaveEntityResponse

import retrofit2.Call

class ProjectSyncJob(private val localId: String) :
    BaseSaveEntityJob<JobsData, JobsDataMutable, EntityDependencies.Time>(localId) {

    override val quotaName: Quota.Name?
        get() = null

    private val jobService: JobApiService by providerDelegate()
    private val clientDao: ClientDao by providerDelegate()
    override val dao: JobsDao by providerDelegate()

    /**
     * Keeps an existing client name, otherwise uses the contact name, then the billing name, then
     * an empty string; the cast throws unless the entity is a JobsDataMutable.
     */
    private fun setClientName(jobsData: JobsData, client: Client): JobsData{
        if (jobsData.clientName.isEmpty()) {
            (jobsData as JobsDataMutable).clientName = client.customerContactName
                ?: client.customerBillingName
                ?: ""
        }
        return jobsData
    }

    /**
     * Re-reads the job by localId instead of using entity; the dependency is null when the job has
     * no client id or the client isn't found.
     */
    override fun provideDependencies(entity: JobsData): EntityDependencies.Time {
        val job = dao.get(localId).sync().result
        val clientId = job?.clientId
        return EntityDependencies.Time(
            clientId?.let { getClient(it) }
        )
    }

    /**
     * Number, dates and description are sent only on edit, not on create.
     */
    override fun getCreateEndpointCall(
        entity: JobsData,
        dependencies: EntityDependencies.Time
    ): Call<CreateJobResponse> =
        jobService.createJob(JobRequest(
            clientId = entity.clientId,
            jobName = entity.name,
            clientName = entity.clientName,
            locations = entity.locations.map { it.address }
        ))

    override fun onRunWithContext() {
        val job = dao.get(localId).sync().result ?: throw Exception("job not found")
        val client = getClient(job.clientId) ?: throw Exception("client not found")
        
        // The job still points at a local client; sync the client first and switch to its server id.
        if (client.serverId != job.clientId) {
            // Runs the client save inline so the job request below can carry the client's server
            // id.
            SaveClientJob(client._id).onRunWithContext()
            // The job still holds the client's local id, so getClient finds the client through its
            // local-id fallback, now with a server id.
            getClient(job.clientId)?.let {
                dao.mutate(localId) {
                    // Throws if the client save left no server id.
                    clientId = it.serverId!!
                }.sync()
            }
        }
        super.onRunWithContext()
    }

    override fun getEditEndpointCall(
        serverId: String,
        entity: JobsData,
        dependencies: EntityDependencies.Time
    ): Call<out BaseSaveEntityResponse<JobsData>> =
        jobService.updateJob(
            id = serverId,
            jobRequest = with(entity) {
                UpdateJobRequest(
                    clientId = clientId,
                    jobName = name,
                    clientName = clientName,
                    locations = locations.map { it.address },
                    number = number.orEmpty(),
                    anticipatedEndDate = anticipatedEndDate?.formatTimezoneLess().orEmpty(),
                    anticipatedStartDate = anticipatedStartDate?.formatTimezoneLess().orEmpty(),
                    description = description.orEmpty()
                )
            }
        )

    override fun getStoreInDBTransaction(
        serverEntity: JobsData,
        isCreatingEntity: Boolean
    ): TransactionDaoCall {
        // Throws if no client matches the reply's clientId.
        val client = getClient(serverEntity.clientId)!!
        return if (isCreatingEntity) {
            dao.mutate(localId) {
                serverId = serverEntity.serverId
                revisionId = serverEntity.revisionId
                name = serverEntity.name
                // Taken from the local client record, not from the server reply.
                clientName =
                    client.customerContactName ?: client.customerBillingName ?: ""
                accountId = serverEntity.accountId
                EntityClassInfo.cloneList(
                    serverEntity.locations,
                    locations,
                    false
                )
                number = serverEntity.number
                createdAt = serverEntity.createdAt
                updatedAt = serverEntity.updatedAt
                publicUrl = serverEntity.publicUrl
                invitationSentAt = serverEntity.invitationSentAt
                _isDirty = false
            }
        } else {
            // Edits are stored by the base class after the client name is filled.
            super.getStoreInDBTransaction(setClientName(serverEntity, client), isCreatingEntity)
        }
    }

    /**
     * Tries clientId as a server key first, then as a local id, so it resolves both before and
     * after the client syncs.
     */
    private fun getClient(clientId: String) =
        clientDao.getByServerKey(clientId).sync().result ?: clientDao.get(clientId).sync().result
}
