/*
 * Runs a persisted, network-bound job that tells the server about a deferred purchase. It sends
 * the intent signed for the current account, along with the intent id and SKU, in one synchronous
 * call.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.datastore.model.PurchaseIntent
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.network.DeferredPurchasePayload
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class DeferredPurchaseJob(
        private val purchaseIntent: PurchaseIntent
) : BaseJob(
        Params(BaseJob.Priority.BACKGROUND.ordinal)
                .singleInstanceBy(purchaseIntent.intentId)
                .requireNetwork()
                .persist()
) {
    private val nappyService: NappyService by di.providerDelegate()
    override fun onAdded() {}
    override fun onRunWithContext() {
        val response = nappyService.deferredPurchase(DeferredPurchasePayload(
                purchaseIntent.signature(Session.currentAccount.accountId),
                purchaseIntent.intentId,
                purchaseIntent.sku
        )).execute()
        // An error response raises here, which fails the run so the queue can retry it.
        response.throwIfError()
    }
    /**
     * The job is allowed five attempts.
     */
    override fun getRetryLimit(): Int =
        5
}
