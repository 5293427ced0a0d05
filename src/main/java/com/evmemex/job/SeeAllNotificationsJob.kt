/*
 * Marks notifications as seen locally and on the server. Keys are either local ids or server ids
 * mapped to local keys. Each unseen match is set to SEEN in one combined transaction, the
 * collected server ids go to the API, and only then is the transaction synced.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class SeeAllNotificationsJob(
    private val keyList: List<String>,
    private val keysAreServerIds: Boolean
) : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork().groupBy(Notification.NOTIFICATION_JOB_ID)
) {
    val dao: NotificationDao by LazyInjectorProperty(SeeAllNotificationsJobDaoProvider(null))

    val apiService: NappyService by LazyInjectorProperty(SeeAllNotificationsJobApiServiceProvider(null))

    override fun onAdded() {
    }

    override fun onRunWithContext() {
        val serverIdsMarkedAsSeen = mutableSetOf<String>()
        // With server-id keys, every key is reported to the server, even ones with no local match.
        val localIds = if (keysAreServerIds) {
            serverIdsMarkedAsSeen.addAll(keyList)
            dao.getLocalKeysFromServerKeys(keyList).sync().result
        } else {
            keyList
        }
        val unseenNotifications = dao.getNewNotificationsWithIds(localIds).sync().result
        var mutationCall: TransactionDaoCall? = null
        // For results [a, b], the chain becomes mutate(b) combined with mutate(a).
        unseenNotifications.asReversed().forEach { notification ->
            notification.apply {
                val serverId = notification.serverId
                if (!serverId.isNullOrEmpty()) {
                    serverIdsMarkedAsSeen.add(serverId)
                }
                val submittedMutation = dao.mutate(_id) {
                    state = Notification.State.SEEN
                }
                mutationCall = mutationCall?.combineWith(submittedMutation) ?: submittedMutation
            }
        }

        // The set drops duplicates; if it is empty, no request is sent.
        if (serverIdsMarkedAsSeen.isNotEmpty()) {
            apiService.updateNotificationsToSeen(serverIdsMarkedAsSeen).execute().throwIfError()
        }

        // Reached only if the server call did not throw; null when no unseen notifications were
        // found.
        mutationCall?.sync()
    }
}
