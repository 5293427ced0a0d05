/*
 * Wraps the Play Billing client behind the app's BillingService interface as RxJava streams. Every
 * public operation first goes through establishConnection, which reuses a ready BillingClient or
 * builds one and retries setup. Purchase outcomes do not come back from launchBillingFlow: the
 * client calls onPurchasesUpdated, which pushes them into a subject that purchaseUpdates turns
 * into values or errors. In debug configurations, one-time products are queried under a debug
 * identifier from the environment, and a mock purchase replaces the real purchase query. The store
 * currency is cached in memory after the first successful lookup, and cleanup drops the client so
 * the next call reconnects.
 */
package com.evmemex.paywall.billing.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evmemex.I2GEnvironment
import com.evmemex.billing.model.I2GPurchase
import com.evmemex.billing.model.I2GPurchase.I2GPurchaseDetails
import com.evmemex.billing.model.I2GSku
import com.evmemex.datastore.model.shouldDeferredPurchase
import com.evmemex.di.providerDelegate
import com.evmemex.paywall.billing.BillingCanceledError
import com.evmemex.paywall.billing.BillingData
import com.evmemex.paywall.billing.BillingError
import com.evmemex.paywall.billing.BillingItemAlreadyExistError
import com.evmemex.paywall.billing.BillingService
import com.evmemex.paywall.billing.BillingTokenConsumeError
import com.evmemex.paywall.billing.google.BillingResponse.PurchaseResponse
import com.evmemex.paywall.billing.google.BillingResponse.PurchaseResponse.PlayStorePurchaseUpdatedResponse
import com.evmemex.paywall.billing.google.BillingResponse.SkuDetailsResponse
import com.evmemex.paywall.billing.google.BillingResponse.SkuDetailsResponse.PlayStoreSkuDetailsResponse
import com.evmemex.rx.Optional
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.toOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Acts as its own PurchasesUpdatedListener, so every client built here reports purchase results
 * back into onPurchasesUpdated on this instance.
 */
class PlayStoreBillingService(
    private val context: Context
) : BillingService, PurchasesUpdatedListener {

    /**
     * Read eagerly by isDebuggable below, so the environment is resolved when the service is
     * constructed.
     */
    private val environment: I2GEnvironment by providerDelegate()
    /**
     * Captured once at construction; a later change to the debug flag is not seen by
     * isDebuggableSku or the mock-purchase guard.
     */
    private val isDebuggable = environment.debug.globalEnabled
    /**
     * Set only after a setup returns OK, and nulled by cleanup; while it is null or not ready,
     * each call builds a fresh client.
     */
    private var billingClient: BillingClient? = null
    /**
     * A PublishSubject does not replay, so a subscriber to purchaseUpdates only sees results
     * emitted after it subscribes and must subscribe before the purchase flow finishes.
     */
    private val purchaseUpdateSubject: PublishSubject<PurchaseResponse> =
        PublishSubject.create()

    /**
     * Holds the first currency code found by getStoreCurrency; it is never reset, not even by
     * cleanup.
     */
    private var playStoreCurrencyCache: String? = null

    /**
     * Read from the environment on every call rather than cached, so the debug purchase behavior
     * can change between calls.
     */
    private fun getDebugSkuIdentifier(): String {
        return environment.debug.purchaseBehavior.identifier
    }

    /**
     * Emits the connected client once and does not complete on the fresh-connection path, so
     * callers take the first value with firstOrError or a switch operator.
     */
    private fun establishConnection(): Observable<BillingClient> {
        val clientAlreadyReady = billingClient?.isReady ?: false

        // The ready path returns at once without building a client or touching the main thread.
        if (clientAlreadyReady) return Observable.just(billingClient)

        // A new client is built per subscription, so two calls made before the first setup
        // finishes each start their own connection.
        return Observable.create<BillingClient> { emitter ->
            var attemptCounter = 0
            // The retry delays are posted to the main looper, matching the subscribeOn(mainThread)
            // below.
            val handler = Handler(Looper.getMainLooper())

            val client = BillingClient
                .newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()

            client.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // NOOP
                }

                // The same listener object is passed again on each retry, so attemptCounter is
                // shared across every attempt of one subscription.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val responseCode = billingResult.responseCode

                    // The client is stored only here, so a failed setup leaves billingClient
                    // unchanged and the next call tries again.
                    if (responseCode == BillingResponseCode.OK) {
                        billingClient = client
                        emitter.onNext(client)
                    } else {
                        // Retry with a growing delay while the billing service is disconnected
                        if (responseCode == BillingResponseCode.SERVICE_DISCONNECTED && attemptCounter++ <= 5) {
                            Timber.e(
                                "Failed connecting to PlayStore with error code $responseCode, " +
                                        "retrying attempt $attemptCounter"
                            )
                            handler.postDelayed({
                                client.startConnection(this)
                            }, (attemptCounter * 500).toLong())
                        } else {
                            // BillingError carries the raw response code, so callers can tell
                            // setup failures apart.
                            emitter.onError(
                                BillingError(
                                    responseCode = responseCode,
                                    errorMessage = "[Billing] Connection to Play Billing failed with response code $responseCode"
                                )
                            )
                        }
                    }
                }
            })
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds one product-details query for all given skus and completes with the first result.
     */
    override fun getSkuDetails(vararg skus: I2GSku): Single<SkuDetailsResponse> {
        return establishConnection().switchMapSingle { billingClient ->
            Single.create<SkuDetailsResponse> { emitter ->
                val typeListMap = skus.groupBy({ it.type }, { it })

                if (typeListMap.keys.size != 1)
                    emitter.onError(IllegalArgumentException("[Billing] Trying to query skus of multiple types!"))

                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(skus.toList().map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it.getIdentifier())
                                .setProductType(it.type.toPlayStoreSkuType())
                                .build()
                        })
                        .build()
                ) { response, skuDetailsList ->
                    if (response.responseCode == BillingResponseCode.OK) {
                        // The Play product details list is passed through unchanged; an OK
                        // response can still carry an empty list when no id matched.
                        emitter.onSuccess(
                            PlayStoreSkuDetailsResponse(
                                response.responseCode,
                                skuDetailsList
                            )
                        )
                    } else {
                        emitter.onError(
                            BillingError(
                                responseCode = response.responseCode,
                                errorMessage = "[Billing] Querying skus failed with response code $response"
                            )
                        )
                    }
                }
            }
        }.firstOrError()
    }

    /**
     * Builds the sku from the purchase intent. Its type decides whether an existing subscription
     * must be replaced.
     */
    override fun initiatePurchase(activity: Activity, billingData: BillingData): Completable {
        val sku = I2GSku(
            billingData.purchaseIntent.sku,
            billingData.purchaseIntent.skuType
        )
        val purchaseType = billingData.purchaseIntent.purchaseType

        // Yields a pair of the plan being replaced, if any, and the connected client.
        return establishConnection().switchMap { billingClient ->
            when (sku.type) {
                I2GSku.Type.SUBSCRIPTION -> {
                    // Subscriptions first require the device to support the SUBSCRIPTIONS feature;
                    // if it doesn't, the chain errors before any purchase query.
                    ensureDeviceCompatibleFor(BillingClient.FeatureType.SUBSCRIPTIONS)
                        .onCompleteEmitUnit()
                        .switchMap {
                            // The first auto-renewing subscription found is treated as the current
                            // plan, and its token is used for the upgrade or downgrade. If none is
                            // auto-renewing, the pair holds null and a plain purchase follows.
                            getPurchases(sku.type).map { billingResponse ->
                                (billingResponse.purchases.firstOrNull { existingPlan ->
                                    existingPlan.purchase.isAutoRenewing
                                }) to billingClient
                            }.toObservable()
                        }
                }
                // One-time products never replace an earlier purchase, so the current plan is
                // always null.
                I2GSku.Type.ONETIME ->
                    Observable.just<Pair<I2GPurchase?, BillingClient>>(null to billingClient)
            }
        }.switchMapCompletable { (currentPlan, billingClient) ->
            Completable.create { emitter ->
                val params: BillingFlowParams.SubscriptionUpdateParams? = currentPlan?.let {
                    BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .apply {
                            setOldPurchaseToken(it.purchase.purchaseToken)
                            // Deferred proration is set only when the purchase type asks for it.
                            // Otherwise the builder's default replacement mode applies.
                            if (purchaseType.shouldDeferredPurchase()) {
                                setReplaceProrationMode(
                                    BillingFlowParams.ProrationMode
                                        .DEFERRED
                                )
                            }
                        }
                        .build()
                }

                // Takes the first subscription offer only. One-time product details have no
                // subscription offers, so no offer token is set for them.
                val offerToken = billingData.skuDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

                val productDetailsParams = BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(billingData.skuDetails)
                    .apply { offerToken?.let { setOfferToken(it) } }

                val flowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams.build()))
                    .apply { params?.let { setSubscriptionUpdateParams(it) } }
                    .build()

                // An OK code only means the purchase screen was shown; the result of the purchase
                // itself arrives later through onPurchasesUpdated and purchaseUpdates.
                val responseCode = billingClient.launchBillingFlow(activity, flowParams).responseCode
                when (responseCode) {
                    // An already-owned item is reported with its own error type, so callers can
                    // handle it apart from other failures.
                    BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        emitter.onError(
                            BillingItemAlreadyExistError.PlayStoreItemAlreadyExistError(
                                "[Billing] Item already owned, response code: $responseCode"
                            )
                        )
                    }
                    BillingResponseCode.OK -> {
                        emitter.onComplete()
                    }
                    else -> {
                        emitter.onError(
                            BillingError(
                                responseCode = responseCode,
                                errorMessage = "[Billing] Purchase initiation failed with response code $responseCode"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Throwing inside map ends that subscriber's stream with the error. After a cancellation or
     * failure, the caller must subscribe again to see later purchases.
     */
    override fun purchaseUpdates(): Observable<PurchaseResponse> {
        return purchaseUpdateSubject.map { purchases ->
            when (purchases.responseCode) {
                // Only OK responses pass through as values; every other code turns into a typed
                // error.
                BillingResponseCode.OK -> purchases
                BillingResponseCode.USER_CANCELED -> throw BillingCanceledError.PlayStorePurchaseCanceledError(
                    "[Billing] User cancelled, response code: ${purchases.responseCode}"
                )
                BillingResponseCode.ITEM_ALREADY_OWNED -> throw BillingItemAlreadyExistError.PlayStoreItemAlreadyExistError(
                    "[Billing] Item already owned, response code: ${purchases.responseCode}"
                )
                else -> throw BillingError(
                    responseCode = purchases.responseCode,
                    errorMessage = "[Billing] Purchasing failed with response code ${purchases.responseCode}"
                )
            }
        }
    }

    /**
     * Called by the billing client for each purchase result of every client built in
     * establishConnection, and forwarded into the shared subject.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>?
    ) {
        // Already-owned results are not forwarded to subscribers
        if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already-owned results are dropped here, so subscribers learn about them only from
            // initiatePurchase's launch result.
            return
        }

        val responseCode = billingResult.responseCode
        // A null purchase list, which is usual for cancellations and errors, becomes an empty
        // list, so the response always has a non-null list.
        val purchases =
            purchasesList?.map { purchase ->
                purchase.toI2GPurchase()
            }.orEmpty()

        val response = PlayStorePurchaseUpdatedResponse(
            responseCode,
            purchases
        )

        purchaseUpdateSubject.onNext(response)
    }

    /**
     * Queries the purchases of one product type, and completes with the first result after the
     * connection is ready.
     */
    override fun getPurchases(skuType: I2GSku.Type): Single<PurchaseResponse> =
        establishConnection().switchMapSingle { billingClient ->
            Single.create<PurchaseResponse> { emitter ->
                var response: PurchaseResponse
                // In debug configurations, one-time lookups skip Play entirely and return the
                // single mock purchase with an OK code.
                if (skuType.isDebuggableSku()) {
                    response = PlayStorePurchaseUpdatedResponse(
                        responseCode = BillingResponseCode.OK,
                        purchases = listOf(getMockI2GPurchaseForDebug())
                    )
                    emitter.onSuccess(response)
                } else {
                    // Only the product type is sent, so every purchase of that type is returned,
                    // not one product.
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(skuType.toPlayStoreSkuType()).build()) { billingResult, purchases ->
                        val responseCode = billingResult.responseCode

                        if (responseCode == BillingResponseCode.OK) {
                            response = PlayStorePurchaseUpdatedResponse(
                                responseCode = responseCode,
                                purchases = purchases.map { purchase ->
                                    purchase.toI2GPurchase()
                                }
                            )
                            emitter.onSuccess(response)
                        } else {
                            emitter.onError(
                                BillingError(
                                    responseCode = responseCode,
                                    errorMessage = "[Billing] Querying purchases failed with response code $responseCode"
                                )
                            )
                        }
                    }
                }
            }
        }.firstOrError()

    /**
     * Acknowledgement marks a subscription purchase as handled without using it up. A failure
     * carries the Play response code in a PlayStoreTokenConsumeError.
     */
    override fun acknowledgeSubscriptionPurchase(purchaseToken: String): Completable {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The acknowledge params are built before connecting, so one token is used for the whole
        // call.
        return establishConnection().switchMapCompletable { billingService ->
            Completable.create { emitter ->
                billingService.acknowledgePurchase(params) { result ->
                    if (result.responseCode == BillingResponseCode.OK) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(
                            BillingTokenConsumeError.PlayStoreTokenConsumeError(
                                result.responseCode,
                                "[Billing] Acknowledge subscription purchase failed with response code $result"
                            )
                        )
                    }
                }
            }

        }
    }

    /**
     * Consuming a one-time purchase frees the product to be bought again. Failures use the same
     * error type as acknowledgement.
     */
    override fun consumeOneTimePurchase(purchaseToken: String): Completable {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        return establishConnection().switchMapCompletable { billingService ->
            Completable.create { emitter ->
                billingService.consumeAsync(params) { result, _ ->
                    if (result.responseCode == BillingResponseCode.OK) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(
                            BillingTokenConsumeError.PlayStoreTokenConsumeError(
                                result.responseCode,
                                "[Billing] Consume purchase failed with response code $result"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Resolves the store currency from a fixed one-time product and caches it. Failures still
     * succeed with an empty Optional.
     */
    override fun getStoreCurrency(): Single<Optional<String>> {
        // A cached value returns at once without connecting.
        val cachedCurrency = playStoreCurrencyCache
        return if (cachedCurrency != null) {
            Single.just(cachedCurrency.toOptional())
        } else {
            establishConnection().switchMapSingle {
                // A fixed product id is used as the price source. Through getIdentifier it is
                // swapped for the debug identifier in debug configurations.
                val fetchPlusSku = I2GSku(
                    "evmemex.cloud.nr.1.plus.managed",
                    I2GSku.Type.ONETIME
                )

                getSkuDetails(I2GSku(fetchPlusSku.getIdentifier(), fetchPlusSku.type))
                    .map { billingDetails: SkuDetailsResponse ->
                        if (billingDetails.list.isNotEmpty()) {
                            // Prefer the currency of the first subscription pricing phase
                            val firstOffer = billingDetails.list[0].subscriptionOfferDetails?.firstOrNull()
                            // For a one-time product this branch finds no subscription offer, so
                            // the one-time offer details below supply the currency.
                            if (firstOffer != null && firstOffer.pricingPhases.pricingPhaseList.isNotEmpty()) {
                                playStoreCurrencyCache =
                                    firstOffer.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                                return@map playStoreCurrencyCache.toOptional()
                            }
                            // If neither source has a currency, the cache stays null and the
                            // result is an empty Optional.
                            billingDetails.list[0].oneTimePurchaseOfferDetails?.let {
                                playStoreCurrencyCache = it.priceCurrencyCode
                            }
                        }
                        playStoreCurrencyCache.toOptional()
                    }
            }.firstOrError().onErrorReturnItem(playStoreCurrencyCache.toOptional())
        }
    }


    /**
     * Ends the current connection. Since billingClient becomes null, the next call builds and
     * connects a new client.
     */
    override fun cleanup() {
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Checks device support for a billing feature synchronously on the connected client and
     * completes or errors with the response code.
     */
    private fun ensureDeviceCompatibleFor(feature: String): Completable =
        establishConnection().switchMapCompletable { billingClient ->
            Completable.create { emitter ->
                val responseCode = billingClient.isFeatureSupported(feature).responseCode
                if (responseCode == BillingResponseCode.OK) {
                    emitter.onComplete()
                } else {
                    emitter.onError(
                        BillingError(
                            responseCode = responseCode,
                            errorMessage = "[Billing] Device billing doesn't support $feature"
                        )
                    )
                }
            }
        }

    /**
     * Maps a Play purchase to the app model using only its first product id. A quantity other than
     * 1 is logged but still converted.
     */
    private fun Purchase.toI2GPurchase(): I2GPurchase {
        if (quantity != 1) {
            Timber.e("Expected purchase quantity of 1, actual quantity: $quantity")
        }
        // The state is fixed to PURCHASED and Purchase.purchaseState is not read. A null orderId
        // becomes an empty string.
        return I2GPurchase(
            I2GPurchaseDetails(
                orderId = orderId ?: "",
                packageName = packageName,
                productId = products[0],
                developerPayload = originalJson,
                purchaseToken = purchaseToken,
                purchaseState = I2GPurchaseDetails.State.PURCHASED,
                purchaseTime = purchaseTime,
                isAutoRenewing = isAutoRenewing
            )
        )
    }

    /**
     * Maps the app's sku types onto Play product types: SUBSCRIPTION to SUBS, ONETIME to INAPP.
     */
    private fun I2GSku.Type.toPlayStoreSkuType() = when (this) {
        I2GSku.Type.SUBSCRIPTION -> BillingClient.ProductType.SUBS
        I2GSku.Type.ONETIME -> BillingClient.ProductType.INAPP
    }

    /**
     * Builds a fixed purchase whose product id comes from the debug identifier, so it matches the
     * ids getSkuDetails queries in debug configurations.
     */
    private fun getMockI2GPurchaseForDebug(): I2GPurchase {
        // Extra caution to not accidentally include mock purchases in prod
        if (!isDebuggable) {
            // Thrown inside Single.create in getPurchases, so it reaches the subscriber as an
            // onError rather than a crash.
            throw RuntimeException("[Billing] Trying to get mock purchase for non debuggable configuration!")
        }
        return I2GPurchase(
            I2GPurchaseDetails(
                orderId = "transactionId.android.test.purchased",
                packageName = "com.evmemex.dev",
                productId = getDebugSkuIdentifier(),
                developerPayload =
                "{\"packageName\":\"com.invoice2go.dev\",\"orderId\":\"transactionId.android.test.purchased\",\"productId\":\"android.test.purchased\",\"developerPayload\":\"\",\"purchaseTime\":0,\"purchaseState\":0,\"purchaseToken\":\"inapp:com.invoice2go.dev:android.test.purchased\"}",
                purchaseToken = "inapp:com.evmemex.dev:android.test.purchased",
                purchaseState = I2GPurchaseDetails.State.PURCHASED,
                purchaseTime = 0L,
                isAutoRenewing = false
            )
        )
    }

    /**
     * For debuggable one-time SKUs, do not use the product id of the [I2GSku],
     * use the debug SKU identifier from the environment instead
     */
    private fun I2GSku.getIdentifier(): String {
        // For example, in a debuggable build a ONETIME sku returns the environment's debug
        // identifier, while a SUBSCRIPTION sku keeps its own productId.
        return if (this.type.isDebuggableSku()) getDebugSkuIdentifier() else this.productId
    }

    /**
     * Only one-time skus are ever swapped for debug values. Subscriptions always use the real
     * product ids and real purchase queries.
     */
    private fun I2GSku.Type.isDebuggableSku(): Boolean {
        return isDebuggable && this == I2GSku.Type.ONETIME
    }

}
