/*
 * Finds the action card stored under a fixed type and, if present, queues a background job that
 * dismisses it by id.
 */
package com.evmemex.home.cac

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.di.DI
import com.evmemex.home.job.DismissActionCardJob

/**
 * Dismisses the charge a card action card, if there is one.
 */
class I2gCcpChargeACardActionCardDismissImpl(private val actionCardDao: ActionCardDao = DI.instance(),
                                             private val jobManager: JobManager = DI.instance()): I2gCcpChargeACardActionCardDismiss {
    private companion object {
        private const val TYPE_ADYEN_CHARGE_A_CARD = "adyen_charge_a_card"
    }

    override suspend fun dismissI2gCcpChargeACardActionCard() {
        // Suspends until the lookup completes; a null result means no card, so no job is queued.
        actionCardDao.getCardByType(TYPE_ADYEN_CHARGE_A_CARD).await()?.run {
            jobManager.addJobInBackground(DismissActionCardJob(_id))
        }
    }

}
