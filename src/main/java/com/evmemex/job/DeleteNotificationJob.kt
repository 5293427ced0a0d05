/*
 * Dismisses a notification on the server in place of deleting it. The shared delete-job base
 * supplies the flow, and this class supplies the notification DAO and an update call that sets the
 * DISMISSED state.
 */
package com.evmemex.job

import com.evmemex.datastore.model.MutableNotification
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.model.Quota
import com.evmemex.di.getDI
import com.evmemex.network.NotificationPayload
import retrofit2.Call

class DeleteNotificationJob(notificationId: String) : BaseDeleteEntityJob<Notification, MutableNotification>(notificationId) {

    /**
     * Left null, so notification deletes report no quota name.
     */
    override var quotaName: Quota.Name? = null
        private set

    override val dao: NotificationDao by getDI().providerDelegate()

    override fun getDeleteEndpointCall(serverId : String, entity : Notification): Call<Unit> =
         nappyService.updateNotification(serverId, NotificationPayload(Notification.State.DISMISSED))
}
