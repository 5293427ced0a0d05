package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.plus
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableServerEntity
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.model.copyInto
import com.evmemex.di.LazyInjector
import com.evmemex.growth.ConsumeQuotaJob
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.response.BaseSaveEntityResponse
import com.evmemex.network.response.BaseSaveEntityWithDependenciesResponse
import com.evmemex.network.response.ErrorResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.errorExceptionWithType
import com.evmemex.network.services.NappyService
import java.security.InvalidParameterException
import retrofit2.Call

/**
 * Base job to send a locally changed entity with a specific id ([entityId]) to the server.
 * An entity without a server id is created, otherwise edited. The server's answer is stored over
 * the local row (keeping its local id) and the row is marked not dirty.
 * Unsaved entities it references go along as [D]; the server's copies of them are stored from the
 * answer (or from the error's metadata when the save fails).
 */
abstract class BaseSaveEntityJob<E, ME, D : EntityDependencies>(
        private val entityId: String,
        singleInstanceSuffix: String = "",
        persist: Boolean = true
) : BaseJob(Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        .groupBy(JobGroup.Entity(entityId).toString())
        .singleInstanceBy("save_${entityId}_$singleInstanceSuffix")
        .apply { if (persist) persist() }
) where E : DirtyEntity, E : ServerEntity, ME : MutableDirtyEntity, ME : MutableServerEntity {

    protected val apiService: NappyService by LazyInjector.instance()

    protected val jobManager: JobManager by LazyInjector.instance()

    protected abstract val dao: DirtyDao<E, *>

    /**
     * Quota consumed once the entity is created on the server, if any.
     */
    protected abstract val quotaName: Quota.Name?

    abstract fun getCreateEndpointCall(entity: E, dependencies: D): Call<out BaseSaveEntityResponse<E>>

    abstract fun getEditEndpointCall(serverId: String, entity: E, dependencies: D): Call<out BaseSaveEntityResponse<E>>

    /**
     * Entities with dependencies override this; the default is [EntityDependencies.None].
     */
    @Suppress("UNCHECKED_CAST")
    open fun provideDependencies(entity: E): D = EntityDependencies.None as D

    open fun provideErrorResponseTypeToken(): TypeToken<*> =
            object : TypeToken<ErrorResponse<EntityDependencies.None>>() {}

    /**
     * Copies the server entity onto the local row, keeping the local id, and marks it not dirty.
     */
    open fun getStoreInDBTransaction(serverEntity: E, isCreatingEntity: Boolean): TransactionDaoCall {
        val local = dao[entityId].sync().result ?: throw InvalidParameterException("Entity not found: $entityId")
        serverEntity.copyInto(local)
        local.serverId = serverEntity.serverId
        local.revisionId = serverEntity.revisionId
        return dao.markNotDirty(local)
    }

    /**
     * Nothing to store by default; jobs with dependencies add their puts to this.
     */
    open fun getStoreDependenciesTransaction(dependencies: D): TransactionDaoCall =
            TransactionDaoCall.from {}

    /**
     * Called before the request is built; changes it stores are sent with the request.
     */
    open fun onPreCall(entity: E) {}

    /**
     * Called after the server's answer is stored.
     */
    open fun onPostCall(entity: E) {}

    override fun onAdded() {}

    override fun onRunWithContext() {
        val storedEntity = dao[entityId].sync().result ?: throw InvalidParameterException("Entity not found: $entityId")
        // Another save job already sent the latest changes.
        if (!storedEntity.isDirty()) return
        onPreCall(storedEntity)
        val entity = dao[entityId].sync().result ?: throw InvalidParameterException("Entity not found: $entityId")

        val dependencies = provideDependencies(entity)
        val serverId = entity.serverId
        val isCreatingEntity = serverId == null
        val response = if (serverId == null) {
            getCreateEndpointCall(entity, dependencies).execute()
        } else {
            getEditEndpointCall(serverId, entity, dependencies).execute()
        }

        response.errorExceptionWithType<_, D>(provideErrorResponseTypeToken())?.let { exception ->
            // Dependencies the server created before failing are kept, so a retry doesn't send
            // them again.
            @Suppress("UNCHECKED_CAST")
            (exception.errorResponse.error.metadata as? D)?.let {
                getStoreDependenciesTransaction(it).sync()
            }
            throw exception
        }

        val body = response.bodyOrThrow()
        val serverEntity = body.entity
        // Dependencies come back as the server stored them, with their server ids.
        @Suppress("UNCHECKED_CAST")
        val serverDependencies = (body as? BaseSaveEntityWithDependenciesResponse<*, *>)?.dependencies as? D
        (serverDependencies?.let { getStoreDependenciesTransaction(it) } + getStoreInDBTransaction(serverEntity, isCreatingEntity)).sync()

        if (isCreatingEntity) {
            quotaName?.let { jobManager.addJobInBackground(ConsumeQuotaJob(it, QuotaDao.ConsumeType.CONSUME)) }
        }
        onPostCall(serverEntity)
    }
}
