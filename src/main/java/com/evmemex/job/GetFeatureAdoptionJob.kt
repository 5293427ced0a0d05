/*
 * A background job that needs a network connection, fetches feature adoption data with a blocking
 * call on the job thread, and puts it into the local store.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.FeatureAdoptionDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class GetFeatureAdoptionJob : BaseJob(Params(Priority.NORMAL.ordinal).requireNetwork()) {

    private val apiService: NappyService by LazyInjector.instance()
    private val featureAdoptionDao: FeatureAdoptionDao by LazyInjector.instance()

    override fun onRunWithContext() {
        // The response is checked with throwIfError and bodyOrThrow before the store is touched.
        val response = apiService.getFeatureAdoption().execute()
        response.throwIfError()
        response.bodyOrThrow()
            .featureAdoption
            .let {
                // The stored data is replaced with the fetched list rather than merged, and sync
                // is called before the job returns.
                featureAdoptionDao
                    .replaceWith(it)
                    .sync()
            }
    }

    /**
     * Nothing happens when the job is added to the queue.
     */
    override fun onAdded() {

    }
}
