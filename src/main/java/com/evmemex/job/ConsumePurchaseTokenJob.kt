/*
 * Runs a queued background job that settles one store purchase token with the billing service:
 * one-time purchases are consumed and subscriptions are acknowledged. The billing result is
 * awaited on the job thread. On success, or when the SKU is not owned, the stored purchase for the
 * SKU is deleted and a consumed event is tracked. Otherwise a failure event is tracked with the
 * purchase source and, for billing errors, the response code.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.StorePurchaseDao
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.paywall.billing.BillingError
import com.evmemex.paywall.billing.BillingService
import com.evmemex.paywall.billing.BillingTokenConsumeError
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.TrackingObject

/**
 * The job is keyed to the token by singleInstanceBy, so the queue deduplicates jobs for the same
 * token. It needs network and is persisted, so it can still run after the app restarts.
 */
class ConsumePurchaseTokenJob(
        private val isOneTimePurchase: Boolean,
        private val purchaseTokenId: String,
        private val purchaseReceiptId: String,
        private val purchaseIntentId: String,
        private val sku: String,
        private val source: String
) : BaseJob(
        Params(BaseJob.Priority.BACKGROUND.ordinal)
                .singleInstanceBy(purchaseTokenId)
                .requireNetwork()
                .persist()) {

    private val billingService: BillingService by di.providerDelegate()
    private val storePurchaseDao: StorePurchaseDao by di.providerDelegate()
    private val tracking: Tracking by di.providerDelegate()

    override fun onAdded() {
    }

    override fun onRunWithContext() {
        val purchaseEntity = TrackingObject.MobilePurchase(
                null,
                purchaseIntentId,
                sku,
                purchaseReceiptId,
                purchaseTokenId)
        val errorSingle = if (isOneTimePurchase) {
            billingService.consumeOneTimePurchase(purchaseTokenId)
        } else {
            billingService.acknowledgeSubscriptionPurchase(purchaseTokenId)
        }
        // blockingGet blocks this job thread until the billing call yields its result, and the
        // check below treats a null error as success.
        val error = errorSingle.blockingGet()
        // A SKU that is no longer owned counts as already consumed
        if (error == null || (error is BillingTokenConsumeError.PlayStoreTokenConsumeError && error.isSkuNotOwned)) {
            // The local row is removed by SKU rather than by token.
            storePurchaseDao.deleteBySku(sku).sync()
            tracking.track(trackingEvent = TrackingEvent.eventFor(
                    purchaseEntity,
                    action = TrackingAction.PurchaseTokenConsumed()) {
                put("purchase_source", source)
            })
        } else {
            tracking.track(trackingEvent = TrackingEvent.eventFor(
                    purchaseEntity,
                    action = TrackingAction.PurchaseTokenConsumptionFailed()) {
                put("purchase_source", source)
                // Only BillingError carries a response code; other errors are tracked with just
                // the purchase source.
                if (error is BillingError) {
                    put("error_code", error.responseCode)
                }
            })
        }
    }
}
