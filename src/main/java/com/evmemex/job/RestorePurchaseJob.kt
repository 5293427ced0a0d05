/*
 * Restores existing store purchases for one-time products and then for subscriptions. For each
 * type, it takes the purchases reported by the billing service and pairs each one with the locally
 * stored record for its product id. From that record it builds a new PurchaseIntent and looks up
 * the sku details. It then sends the activation payload through the API manager and tracks the
 * purchase at each stage. Each type's stream logs its error and then completes, so a failure while
 * restoring one-time products still lets the subscription pass run.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.billing.model.I2GSku
import com.evmemex.datastore.model.PurchaseIntent
import com.evmemex.datastore.model.StorePurchaseDao
import com.evmemex.di.DI
import com.evmemex.di.providerDelegate
import com.evmemex.network.ApiManager
import com.evmemex.paywall.activatePurchases
import com.evmemex.paywall.billing.BillingService
import com.evmemex.paywall.generateActivatePurchasePayload
import com.evmemex.rx.toCompletable
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.TrackingObject
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber
import java.util.Date

// Restores existing store purchases for one-time products and subscriptions
class RestorePurchaseJob : BaseJob(Params(BaseJob.Priority.UI.ordinal).requireNetwork()) {

    /**
     * Dependencies come from DI delegates, so the constructor takes no arguments beyond the job
     * params.
     */
    private val apiManager: ApiManager by DI.providerDelegate()
    private val billingService: BillingService by DI.providerDelegate()
    private val storePurchaseDao: StorePurchaseDao by DI.providerDelegate()
    private val tracking: Tracking by DI.providerDelegate()

    /**
     * Nothing is done when the job is queued; all work happens in onRunWithContext.
     */
    override fun onAdded() {
    }

    /**
     * The types run one after another on the job's thread, and blockingAwait holds the
     * subscription pass until the one-time pass finishes. Because each Completable ends in
     * onErrorComplete, blockingAwait does not throw for stream errors.
     */
    override fun onRunWithContext() {
        listOf(I2GSku.Type.ONETIME, I2GSku.Type.SUBSCRIPTION).forEach {
            handleRestorePurchase(it).blockingAwait()
        }
    }

    /**
     * The Maybe step skips a purchase when the stored lookup's result is null. If the DAO stream
     * completes without emitting, firstOrError raises an error, and that error ends the whole pass
     * for this type.
     */
    private fun handleRestorePurchase(
            skuType: I2GSku.Type
    ): Completable = billingService
            .getPurchases(skuType)
            .flatMapObservable { Observable.fromIterable(it.purchases) }

            .switchMapMaybe { purchase ->

                storePurchaseDao
                        .getBySku(purchase.purchase.productId)
                        .async()
                        .firstOrError()
                        .filter { it.result != null }
                        .map { purchase to it.result!! }
            }
            .map {
                // Inside this block, first is the billing purchase and second is its stored
                // record. The intent copies the id, nonce, sku and recurring flag from the record,
                // and takes the current time and an empty string.
                with(it) {
                    run {
                        PurchaseIntent(
                                second.purchaseIntentId,
                                second.purchaseIntentNonce,
                                second.purchaseIntentSku,
                                Date(),
                                "",
                                second.isRecurring
                        )
                    }.run {
                        // This re-pairs the values as (purchase, intent), which the next step
                        // reads as pair.first and pair.second.
                        first to this
                    }
                }
            }
            .switchMap { pair ->
                billingService.getSkuDetails(
                        pair.second.i2GSku
                ).toObservable().map { i2GSkus ->
                    Triple(pair.second, pair.first, i2GSkus.list.firstOrNull())
                }
            }

            .switchMap { pair ->
                val purchase = pair.second

                // In the Triple, first is the intent, second is the billing purchase, and third is
                // the first sku detail, or null when the lookup returns an empty list.
                val purchaseIntent = pair.first

                // A single tracking object describes this purchase and is reused for every event
                // emitted below.
                TrackingObject.MobilePurchase(
                        TrackingObject.MobilePurchase.Source.RESTORE,
                        purchaseIntentId = purchaseIntent.intentId,
                        sku = purchase.purchase.productId,
                        purchaseToken = purchase.purchase.purchaseToken,
                        receiptId = purchase.purchase.orderId
                ).let { mobilePurchase ->
                    Observable.just(
                            purchase.generateActivatePurchasePayload(
                                    purchaseIntent = purchaseIntent,
                                    skuDetails = pair.third
                            )
                    )
                            .doOnNext {
                                // Recording is tracked before the activation request is made.
                                tracking.track(
                                        TrackingEvent.eventFor(
                                                mobilePurchase,
                                                action = TrackingAction.PurchaseRecording()
                                        )
                                )
                            }
                            .activatePurchases(
                                    apiManager = apiManager,
                                    source = TrackingObject.MobilePurchase.Source.RESTORE.trackingValue,
                                    isOneTimePurchase = !purchaseIntent.isRecurring
                            )
                            .doOnNext {
                                // Once activation emits, three events are tracked in order:
                                // recorded, completed, then restored.
                                tracking.track(
                                        TrackingEvent.eventFor(
                                                mobilePurchase,
                                                action = TrackingAction.PurchaseRecorded()
                                        )
                                )

                                tracking.track(
                                        TrackingEvent.eventFor(
                                                mobilePurchase,
                                                action = TrackingAction.PurchaseCompleted()
                                        )
                                )

                                tracking.track(
                                        TrackingEvent.eventFor(
                                                mobilePurchase,
                                                action = TrackingAction.PurchaseRestored(3130889)
                                        )
                                )
                            }
                            .doOnError {
                                // On activation failure, a pending-recording event is tracked. The
                                // error then reaches the outer logger and is turned into
                                // completion.
                                tracking.track(
                                        TrackingEvent.eventFor(
                                                mobilePurchase,
                                                action = TrackingAction.PurchasePendingRecording()
                                        )
                                )
                            }
                }
            }
            .doOnError { Timber.e("Restore purchase error: $it") }
            .toCompletable()
            .onErrorComplete()
}
