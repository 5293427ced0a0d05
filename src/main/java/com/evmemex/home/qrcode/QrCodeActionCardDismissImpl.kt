/*
 * Dismisses the QR code action card, if one is stored, by looking it up by type and queueing a
 * background dismiss job with its id; its collaborators come from dependency lookup unless passed
 * in.
 */
package com.evmemex.home.qrcode

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.datastore.model.Entity
import com.evmemex.di.getDI
import com.evmemex.home.job.DismissActionCardJob
import com.evmemex.qrcode.data.QrCodeActionCardDismiss

class QrCodeActionCardDismissImpl(
    private val actionCardDao: ActionCardDao = getDI().instance(),
    private val jobManager: JobManager = getDI().instance(),
): QrCodeActionCardDismiss {

    /**
     * Suspends until the lookup result arrives; when no card of type "qr_code" exists, it returns
     * without queueing anything.
     */
    override suspend fun dismissQrCodeActionCard() {
        val cardIdAction = actionCardDao.getCardByType("qr_code")
        val card: Entity? = cardIdAction.await()
        if (card != null) {
            // Queued with addJobInBackground, so the dismissal runs later rather than before this
            // function returns.
            jobManager.addJobInBackground(DismissActionCardJob(card._id))
        }
    }

    // Receiver for dependency lookups in the default constructor arguments
    private companion object

}
