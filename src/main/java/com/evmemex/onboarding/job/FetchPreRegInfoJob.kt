/*
 * Fetches pre-registration feature info from the network service and saves the response body in
 * global preferences, as a queued job whose priority follows the background flag.
 */
package com.evmemex.onboarding.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.PreRegFeature
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class FetchPreRegInfoJob(background: Boolean) :
    BaseJob(Params((if (background) Priority.BACKGROUND else Priority.UI).ordinal)) {

    private val api: NappyService by providerDelegate()
    private val globalPref: GlobalPreferences by providerDelegate()

    override fun onAdded() = Unit

    override fun onRunWithContext() {
        // Asks for every PreRegFeature constant in one call, joined by commas; for example, two
        // constants A and B give "A,B".
        val feature = PreRegFeature.values().joinToString(",")
        val res = api.preRegFeatures(feature).execute()
        // Error responses throw before the body is read, so nothing is stored and the run fails.
        res.throwIfError()
        val body = res.bodyOrThrow()
        // blockingAwait holds the job until the write finishes, so a failed write also fails the
        // run.
        globalPref.put(GlobalPref.PreRegInfo, body).blockingAwait()
    }
}
