package com.evmemex.home.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.BaseJob.Priority
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * One queued instance per card id, so repeated dismisses of the same card collapse into one job.
 */
class DismissActionCardJob(private val localId: String) :

    BaseJob(Params(Priority.BACKGROUND.ordinal).singleInstanceBy("DismissActionCardJob_$localId")) {

    private val api: NappyService by getDI().providerDelegate()

    private val dao: ActionCardDao by getDI().providerDelegate()

    override fun onAdded() = Unit

    override fun onRunWithContext() {
        val actionCard: ActionCard = dao.get(localId).sync().result
                ?: throw IllegalStateException("action card with id $localId not found")
        // A card without a server id was never synced, so there is nothing to dismiss remotely;
        // the job throws instead.
        val serverId = requireNotNull(actionCard.serverId) { "server id should not be null" }
        // Marked as deleted locally before the backend call, so it stays hidden even if that call fails
        dao.markKeyDeleted(actionCard._id).sync()
        // Let the backend know that this action card was dismissed
        val response = api.dismissActionCard(serverId).execute()
        // Throwing here skips markNotDirty and leaves the card dirty, so a later fetch retries the
        // dismissal.
        response.throwIfError()
        // Throws if the ActionCard ID is not found
        dao.markNotDirty(actionCard._id).sync()
                ?: throw IllegalStateException("action card with id $localId not found")
    }
}
