/*
 * Prepares and stores the dependencies a time entry needs when it is saved to the server.
 * provideDependencies resolves the entry's billing-client reference before the request is built.
 * It either returns no client, returns a client that exists only locally so it can be sent along,
 * or throws. getStoreDependenciesTransaction then adds storing that client to the base transaction
 * when one was sent.
 */
package com.evmemex.trackedtime

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseSaveEntityJob
import com.evmemex.job.JobRetryException
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.response.ErrorResponse
import timber.log.Timber

abstract class SaveTimeJob<T : Time, M : MutableTime>(
        timeId: String
) : BaseSaveEntityJob<T, M, EntityDependencies.Time>(timeId) {
    private val clientDao: ClientDao by LazyInjector.instance()
    private val timeDao: TimeDao by LazyInjector.instance()

    // A client that is only stored locally has to be sent along with the time entry.
    override fun provideDependencies(entity: T): EntityDependencies.Time {
        // A reference that already has a server id needs nothing extra, whatever the local id
        // holds.
        entity.content.billingClient.reference.let { reference ->
            if (!reference.referencedServerId.isNullOrEmpty()) {
                return EntityDependencies.Time(null)
            }

            if (!reference.referencedLocalId.isNullOrEmpty()) {
                // The client is looked up synchronously by its local id.
                val client = (clientDao.get(reference.referencedLocalId!!).sync().result)
                if (client != null) {
                    // The condition is a nullable Boolean: a null server id and an empty one both
                    // take the else branch and send the client with the request.
                    when(client.serverId?.isNotEmpty()) {
                        true -> {
                            // When the client already has a server id, the time entry is
                            // re-pointed at that client instead of sending it. A null sync result
                            // falls through to the exception below.
                            val syncResult = timeDao.assignBillingClientReference(
                                    entity._id, client._id).sync()
                            if (syncResult != null) {
                                return EntityDependencies.Time(null)
                            }
                        }

                        else -> {
                            return EntityDependencies.Time(client = client)
                        }
                    }
                }
                // Reached when the local client is missing or the reference assignment returned
                // null.
                throw IllegalStateException("Client referenced doesn't exist in database")
            }
        }
        // Both ids are null or empty: the error is logged and rethrown wrapped in
        // JobRetryException.
        IllegalStateException("Referenced client server and local id is both null for tracked time "
                + entity._id)
                .let {
                    Timber.e(it)
                    throw JobRetryException("Retrying time (${entity.javaClass.name}) job with id: "
                            + entity._id, it)
                }
    }

    /**
     * Type token used to parse error bodies whose payload carries time dependencies.
     */
    override fun provideErrorResponseTypeToken() =
            object : TypeToken<ErrorResponse<out EntityDependencies.Time>>() {}

    /**
     * Without a client in the dependencies, the base transaction is returned unchanged.
     */
    override fun getStoreDependenciesTransaction(dependencies: EntityDependencies.Time) =
            super.getStoreDependenciesTransaction(dependencies).let { transaction ->
                dependencies.client?.let { transaction + clientDao.put(it) } ?: transaction
            }
}
