/*
 * Downloads the notification list and replaces the stored notifications with it, as a job that
 * needs the network.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class GetNotificationsJob : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork().groupBy(
        Notification.NOTIFICATION_JOB_ID
    )
) {

    private val apiService: NappyService by LazyInjector.instance()
    private val dao: NotificationDao by LazyInjector.instance()

    override fun onRunWithContext() {
        val response = apiService.getNotification().execute()
        // An error response stops the run here, before anything is stored.
        response.throwIfError()
        val notifications = response.bodyOrThrow().notifications
        dao.replace(notifications).sync()
    }

    override fun onAdded() {
    }
}
