package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.MutableServerEntity
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.di.getDI
import com.evmemex.growth.ConsumeQuotaJob
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.security.InvalidParameterException
import retrofit2.Call
import timber.log.Timber

/**
 * Base job to delete an entity with a specific id ([entityId]) on the server.
 * Override [getDeleteEndpointCall] to implement the call to the server.
 * If the call fails, the entity will be marked not deleted.
 * If successful, it will be deleted locally and its quota, if any, restored.
 */
abstract class BaseDeleteEntityJob<E, ME>(
        private val entityId: String
) : BaseJob(Params(Priority.BACKGROUND.ordinal)
        .requireNetwork()
        .singleInstanceBy("delete_$entityId")
        .persist()
) where E : ServerEntity, E : DeletableEntity, ME : MutableServerEntity, ME : MutableDeletableEntity {

    /**
     * The entity must already be stored with status DELETED. A missing entity or any other status
     * throws InvalidParameterException before any server call.
     */
    override fun onRunWithContext() {
        // 1. Get the deleted entity to send DELETE
        val deletedQueryResult = dao.getIncludingDeleted(entityId).sync()

        val deletedEntity = deletedQueryResult.result
                ?: throw InvalidParameterException("Entity not found: $entityId")

        if (deletedEntity.deleteStatus != DeletableEntity.DeleteStatus.DELETED) {
            throw InvalidParameterException("Invalid deleted status: ${deletedEntity.deleteStatus}")
        }

        // 2. Send DELETE to the server, await response.
        val serverId = deletedEntity.serverId
        // Without a serverId no DELETE is sent, but the local delete and quota restore below still
        // run.
        if (serverId != null) {
            val deleteCall = getDeleteEndpointCall(serverId, deletedEntity)
            val response = deleteCall.execute()
            // 3a. Server error: flip deleted status back to false.
            if (!response.isSuccessful) {
                // The entity is un-marked before the error is thrown, so a failed server delete
                // makes the entity visible again locally.
                dao.markKeyNotDeleted(deletedEntity._id).sync()
                response.throwIfError()
                // Stops the local delete and quota restore from running after a failed response.
                return
            }
        } else {
            Timber.w("serverId is null for entity $entityId")
        }

        // 3b. Server success: delete locally
        dao.deleteKey(deletedEntity._id).sync()

        // 4. Restore the quota, if the entity has one.
        quotaName?.let { quotaName ->
            jobManager.addJobInBackground(
                    ConsumeQuotaJob(quotaName, QuotaDao.ConsumeType.RESTORE)
            )
        }
    }

    override fun onAdded() {}

    private val jobManager: JobManager by getDI().providerDelegate()

    protected abstract val dao: DeletableDao<E, *>

    abstract fun getDeleteEndpointCall(serverId: String, entity: E): Call<Unit>

    protected abstract val quotaName: Quota.Name?

    protected val nappyService by getDI().providerDelegate<NappyService>()
}
