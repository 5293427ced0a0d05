/*
 * Refreshes the stored action cards from the backend: pending local dismissals are sent first,
 * then the server list is fetched and replaces the local set.
 */
package com.evmemex.home.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.BaseJob.Priority
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class FetchActionCardJob : BaseJob(Params(Priority.UI.ordinal).singleInstanceBy("FetchActionCardJob")) {

    private val api: NappyService by getDI().providerDelegate()

    private val dao: ActionCardDao by getDI().providerDelegate()

    override fun onAdded() = Unit

    override fun onRunWithContext() {
        // Dismiss all dirty entries on the backend first
        val dirtyEntries = dao.getAllDirty().sync()
        if (dirtyEntries.found()) {
            for (actionCard in dirtyEntries.result) {
                // Called directly instead of being queued, so each dismissal finishes, or throws
                // and ends this run, before the replace below.
                DismissActionCardJob(actionCard._id).onRunWithContext()
            }
        }

        // clear and update all
        val response = api.actionCards().execute()
        // An error response throws here, leaving the local cards unchanged.
        response.throwIfError()
        val updateResult = response.bodyOrThrow()

        dao.replace(updateResult.actionCards).sync()
    }
}
