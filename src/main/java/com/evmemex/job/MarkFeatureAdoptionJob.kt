/*
 * Sends a dismiss or snooze action for a locally stored feature adoption to the server, as a
 * persisted job that needs network and is grouped by local id. On run it loads the record,
 * requires its server id, picks the service call by action type, executes it synchronously and
 * passes the response to throwIfError.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.FeatureAdoptionDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

open class MarkFeatureAdoptionJob(
    private val localId: String,
    private val actionType: Int
) : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        .persist()
        .groupBy(JobGroup.Entity(localId).toString())
) {
    companion object {
        val ACTION_DISMISS = 0
        val ACTION_SNOOZE = 1
    }

    private val apiService by LazyInjector.instance<NappyService>()
    private val featureAdoptionDao by LazyInjector.instance<FeatureAdoptionDao>()

    override fun onRunWithContext() {
        val featureAdoption = featureAdoptionDao.get(localId).sync().result
        // A missing local record ends the job without any request.
        if (featureAdoption != null) {
            val serverId = featureAdoption.serverId
            checkNotNull(serverId) { "Feature adoption $localId has no serverId" }

            // Any other action value throws before a request is made.
            val call = when (actionType) {
                ACTION_DISMISS -> apiService.dismissFeatureAdoption(serverId)
                ACTION_SNOOZE -> apiService.snoozeFeatureAdoption(serverId)
                else -> throw IllegalArgumentException("Action is unrecognised")
            }.execute()

            call.throwIfError()
        }
    }

    override fun onAdded() { }
}
