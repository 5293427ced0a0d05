/*
 * Sends a notification's new state to the server, then writes that state into the local store once
 * the request succeeds. The job needs network and is grouped under a shared notification key, so
 * jobs in that group run one after another.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.NotificationPayload
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class UpdateNotificationsJob(
    private val notificationId: String,
    val updatedState: Notification.State
) : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        .groupBy(Notification.NOTIFICATION_JOB_ID)
) {

    val dao: NotificationDao by LazyInjector.instance()
    val apiService: NappyService by LazyInjector.instance()

    override fun onRunWithContext() {

        val result = dao[notificationId].sync()
        // If the notification is missing or has no server id, the job ends quietly, without a
        // request or a local change.
        val notification = result.result ?: return

        val serverId = notification.serverId ?: return

        apiService.updateNotification(serverId, NotificationPayload(updatedState))
            .execute()
            .throwIfError()

        // This runs only after throwIfError passes, so a failed request leaves the stored state as
        // it was.
        dao.mutate(notificationId) {
            state = updatedState
        }.sync()
    }

    override fun onAdded() {
        // no-op
    }
}
