/*
 * Runs a network-requiring, UI-priority job that fetches app version information from the server
 * and may store it locally. The request runs synchronously, the response is checked for errors and
 * a body, and the returned status decides whether the info is saved.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.AppVersion.Status
import com.evmemex.datastore.model.AppVersionDao
import com.evmemex.datastore.model.isValidContent
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * Fetches the latest available version information and stores it.
 */
class FetchAppVersionJob : BaseJob(Params(BaseJob.Priority.UI.ordinal).requireNetwork()) {
    override fun onAdded() {}

    private val dao: AppVersionDao by LazyInjector.instance()

    private val api: NappyService by LazyInjector.instance()

    /**
     * The call executes synchronously on the job's thread, so the store writes below happen only
     * after the response arrives.
     */
    override fun onRunWithContext() {
        api.appVersionCheck().execute().apply {
            throwIfError()
            bodyOrThrow().entity.also {
                when (it.status) {
                    // Update statuses are stored only when the content passes the validity check,
                    // while OK is stored without that check.
                    Status.FORCE_UPDATE, Status.SUGGEST_UPDATE -> {
                        if (it.isValidContent()) {
                            dao.storeLatestInfo(it).sync()
                        }
                    }

                    Status.OK -> {
                        dao.storeLatestInfo(it).sync()
                    }
                }
            }
        }
    }
}
