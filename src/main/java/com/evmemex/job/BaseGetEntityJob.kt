/*
 * Fetches one entity from the server and stores it locally, unless the local copy has unsaved
 * changes. Subclasses supply the dao, the save job and the endpoint call. onRunWithContext loads
 * the local row by localId and takes the server id from the parameter or from that row. It then
 * either queues a save and throws, or runs the call and writes the response entity through the
 * dao.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableServerEntity
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.di.instance
import com.evmemex.network.response.BaseGetResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.security.InvalidParameterException
import retrofit2.Call

abstract class BaseGetEntityJob<E, ME>(
    private val localId: String? = null,
    private val serverIdParam: String? = null
) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork())
    where E : DirtyEntity, E : ServerEntity,
          ME : MutableDirtyEntity, ME : MutableServerEntity {

    override fun onAdded() {}

    protected val apiService: NappyService by instance()

    protected abstract val dao: DirtyDao<E, *>

    private val jobManager: JobManager by instance()

    override fun onRunWithContext() {
        val local = localId?.let {
            dao.get(it).sync().result
        }

        // serverIdParam wins over the row's serverId; with a null localId, local is null and only
        // the parameter can supply the id.
        val serverId = serverIdParam ?: (local as? ServerEntity)?.serverId

        // Without a server id, or with unsaved local changes, push the local entity instead of fetching
        if (serverId == null || local?.isDirty() == true) {
            local?.let {
                jobManager.addJobInBackground(getSaveEntityJob(it))
            }
            // The throw also ends this run after queuing the save; BaseJob cancels on this
            // exception type instead of retrying.
            throw InvalidParameterException("Server id not found")
        }

        // throwIfError rejects an error response before bodyOrThrow reads its body.
        val response = getEndpointCall(serverId).execute().also { it.throwIfError() }
        val serverEntity = response.bodyOrThrow().entity
        dao.putIfNotDirty(serverEntity).sync()
    }

    abstract fun getSaveEntityJob(entity: E): BaseJob
    abstract fun getEndpointCall(entityId: String): Call<out BaseGetResponse<E>>
}
