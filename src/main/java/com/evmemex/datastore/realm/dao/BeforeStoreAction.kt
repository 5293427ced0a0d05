/*
 * Prepares a time for storage: it makes the loaded billing client agree with the billing
 * reference, then truncates the start date to the whole minute. For example, 10:15:42.500 becomes
 * 10:15:00.000.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableTime
import com.evmemex.calendarInstance
import java.util.Calendar

internal class BeforeStoreAction(
        private val clientDao: ClientDao

) : (MutableTime) -> Unit {

    override fun invoke(mutable: MutableTime) {
        val reference = mutable.content.billingClient.reference
        val client = mutable.content.billingClient.client
        // The client is reloaded only when none is attached or the attached one does not match the
        // reference. A server id takes precedence over a local id, and with neither the client
        // becomes null.
        if (client == null || !reference.isForEntity(client)) {
            mutable.content.billingClient.client =
                    if (reference.referencedServerId != null) {
                        clientDao.getByServerKey(reference.referencedServerId!!).sync().result
                    } else if (reference.referencedLocalId != null) {
                        clientDao.get(reference.referencedLocalId!!).sync().result
                    } else {
                        null
                    }
        }

        // valid date is startDate started at the beginning of the minute (seconds=0, millis=0)
        mutable.content.startDate = mutable.content.startDate.calendarInstance.apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
