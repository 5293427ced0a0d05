/*
 * Drives an in-app purchase from a call-to-action through store checkout to server activation,
 * reporting each stage to tracking and each error to the view. The Presenter subscribes to
 * billingService.purchaseUpdates() when it is built. bindPurchasing fetches a purchase intent from
 * the API, looks up product details and launches the store flow. Incoming purchases are matched
 * against currentBillingData and pushed into purchaseResultSubject, where awaitPurchaseResult
 * records them locally, activates them on the server and emits SUCCESS or FAILURE.
 * currentBillingData is set just before the store flow launches, and onDestroy releases the
 * billing service and the update subscription.
 */
package com.evmemex.paywall.billing

import android.app.Activity
import com.evmemex.I2GEnvironment
import com.evmemex.LoadingViewModel
import com.evmemex.Serializer
import com.evmemex.StringInfo
import com.evmemex.Ui
import com.evmemex.billing.model.I2GPurchase
import com.evmemex.billing.model.I2GSku
import com.android.billingclient.api.ProductDetails
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.datastore.model.PurchaseIntent
import com.evmemex.datastore.model.StorePurchaseDao
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.PurchaseIntentPayload
import com.evmemex.paywall.billing.google.BillingResponse
import com.evmemex.network.response.ResponseException
import com.evmemex.network.response.errorException
import com.evmemex.network.services.NappyService
import com.evmemex.paywall.activatePurchases
import com.evmemex.paywall.generateActivatePurchasePayload
import com.evmemex.paywall.billing.google.PlayStoreBillingService
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.adapter.rxjava2.HttpException
import timber.log.Timber
import java.util.concurrent.TimeUnit

object BillingPresenter {

    /**
     * View contract for the purchase flow: a loading indicator plus the activity that hosts the
     * store UI and a way to show errors.
     */
    interface ViewModel : com.evmemex.ViewModel, LoadingViewModel {

        val activity: Activity

        fun showErrorMessage(message: CharSequence)
    }

    /**
     * Reads controller.activity!! when built and on every use, so the controller must stay
     * attached to an activity for as long as this view model is used. Loading is delegated to a
     * SimpleLoadingViewModel built from the activity at construction.
     */
    class PurchaseViewModel(private val controller: BaseController<*>) : ViewModel, LoadingViewModel by SimpleLoadingViewModel(controller.activity!!) {
        override val activity: Activity
            get() = controller.activity!!

        override fun showErrorMessage(message: CharSequence) {
            // The dialog is subscribed with no handlers, so which button the user taps is ignored.
            controller.activity!!.showConfirmationDialog(
                message = message,
                positiveButton = StringInfo(R.string.purchase_error_ok)).subscribe()
        }
    }

    /**
     * skuDetails is the first product the store returns for the intent's sku, or null when the
     * lookup returns none; startPurchase needs it non-null.
     */
    data class BillingData(
        val purchaseIntent: PurchaseIntent,
        val skuDetails: ProductDetails?
    )

    /**
     * Tracking is delegated to SimpleTrackingPresenter, and the trackable is replaced at each
     * stage so later events carry the intent id, sku and then the receipt and token.
     */
    class Presenter(private val source: TrackingObject.MobilePurchase.Source) : TrackingPresenter<TrackingObject.MobilePurchase> by SimpleTrackingPresenter(null, false) {

        /**
         * Dependencies are resolved on first access; billingService is first touched in init, so
         * it resolves at construction.
         */
        private val api: NappyService by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        private val env: I2GEnvironment by LazyInjector.instance()
        private val serializer: Serializer by LazyInjector.instance()
        internal val billingService: BillingService by LazyInjector.instance()
        private val storePurchaseDao: StorePurchaseDao by LazyInjector.instance()

        /**
         * Holds only the purchase-update subscription started in init; clear() in onDestroy ends
         * it but leaves the container usable.
         */
        private val lifetimeSubscription = CompositeDisposable()

        // billing data of the purchase in progress, read when a purchase update arrives
        internal var currentBillingData: BillingData? = null

        /**
         * Fires when bindPurchasing is subscribed, releasing any purchase update held in
         * handlePurchaseResponse while nothing observed the result subject.
         */
        private val bindSubject = PublishSubject.create<Unit>()
        /**
         * A var because doOnDispose swaps in a fresh subject: once onError reaches a subject it
         * cannot emit again, and handlePurchaseResponse reads this field on each emission, so it
         * always targets the current one.
         */
        private var purchaseResultSubject = PublishSubject.create<Pair<BillingData, I2GPurchase>>()
        /**
         * Carries store purchases fetched when the item is already owned; they join the update
         * path so a restore is matched and activated like a new purchase.
         */
        internal val purchaseRestoreSubject =
            PublishSubject.create<BillingResponse.PurchaseResponse>()

        enum class PurchaseResult {
            SUCCESS,
            FAILURE
        }

        /**
         * Subscribing here, not at bind time, means updates that arrive before any view binds are
         * held rather than missed.
         */
        init {
            lifetimeSubscription +=
                    handlePurchaseResponse(billingService.purchaseUpdates())
            provideTrackable(TrackingObject.MobilePurchase(source, null, "", null, null))
        }

        fun onDestroy() {
            billingService.cleanup()
            lifetimeSubscription.clear()
        }

        /**
         * Each new CTA cancels the purchase launch still in flight through switchMap; the launch
         * branch never emits, so results come only from awaitPurchaseResult.
         */
        fun bindPurchasing(
            source: Observable<PurchaseCta>,
            viewModel: ViewModel
        ): Observable<PurchaseResult> {
            return Observable.merge(
                source
                    .switchMap { initiatePurchase(viewModel, it) }
                    .switchMap { Observable.empty<PurchaseResult>() },
                awaitPurchaseResult(viewModel)
            ).doOnSubscribe {
                // This can fire before awaitPurchaseResult has subscribed to
                // purchaseResultSubject, which is why handlePurchaseResponse delays the bind
                // signal by 100 ms.
                bindSubject.onNext(Unit)
            }.doOnDispose {
                // A new subject lets the next bind receive results even if the old one ended with
                // an error.
                purchaseResultSubject = PublishSubject.create()
            }
        }

        private fun initiatePurchase(
            viewModel: ViewModel,
            cta: PurchaseCta
        ): Observable<BillingData> {
            // Loading is shown on the caller's thread, the intent request runs on the io
            // scheduler, and loading is hidden on the main thread on both success and error.
            val requestIntent = Observable.just(cta)
                .doOnNext { viewModel.showLoading() }
                .observeOn(Schedulers.io())
                .onNextTrack(TrackingAction.IntentRequested())
                .flatMapSingle { api.getPurchaseIntent(PurchaseIntentPayload(it.uri)) }
                .doOnError {
                    // Only tracks; the error keeps flowing to handlePurchaseErrors.
                    trackAction(TrackingAction.IntentFailed())
                }.onNextTrack(TrackingAction.IntentReceived())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { viewModel.hideLoading() }
                .doOnError { viewModel.hideLoading() }

            val skuDetails = requestIntent
                .switchMap { purchaseIntent ->
                    billingService.getSkuDetails(purchaseIntent.i2GSku)
                        .toObservable()
                        .map { BillingData(purchaseIntent, it.list.firstOrNull()) }
                }

            // Each emission sets tracking and currentBillingData, then launches the store UI.
            val startPurchase = skuDetails
                .switchMap { billingData ->
                    val i2gSku =
                        I2GSku(billingData.purchaseIntent.sku, billingData.purchaseIntent.skuType)
                    provideTrackable(
                        TrackingObject.MobilePurchase(
                            source = source,
                            purchaseIntentId = billingData.purchaseIntent.intentId,
                            sku = i2gSku.productId,
                            receiptId = null,
                            purchaseToken = null
                        )
                    )
                    trackAction(TrackingAction.PurchaseSubmitted())

                    // Must be stored before the launch, because the purchase update that follows
                    // is matched against it in handlePurchaseResponse.
                    currentBillingData = billingData

                    // Emits billingData when the launch completes. If the item is already owned,
                    // the existing purchases of that sku type are fetched and fed to
                    // purchaseRestoreSubject, and the stream goes on as if the launch had worked;
                    // any other error is rethrown.
                    billingService.initiatePurchase(viewModel.activity, com.evmemex.paywall.billing.BillingData(billingData.purchaseIntent, billingData.skuDetails!!, null)).onCompleteEmit(billingData)
                        .onErrorResumeNext { error: Throwable ->
                            if (error is BillingItemAlreadyExistError) {
                                billingService.getPurchases(currentBillingData!!.purchaseIntent.skuType)
                                    .toObservable()
                                    .map {
                                        purchaseRestoreSubject.onNext(it)
                                        billingData
                                    }
                            } else {
                                throw error
                            }
                        }
                }
            // Error handling only adds tracking and messages; the error still ends this stream,
            // and with it the merged stream from bindPurchasing.
            return handlePurchaseErrors(startPurchase, viewModel)
        }

        /**
         * Turns each matched purchase into one result; loading is shown on each new purchase and
         * on errors.
         */
        private fun awaitPurchaseResult(viewModel: ViewModel): Observable<PurchaseResult> {
            val postPurchaseStream = purchaseResultSubject
                .doOnNext { viewModel.showLoading() }
                .doOnError { viewModel.showLoading() }
                .switchMap { (billingData, purchase) ->
                    val (purchaseIntent, skuDetails) = billingData

                    provideTrackable(
                        TrackingObject.MobilePurchase(
                            source = source,
                            purchaseIntentId = billingData.purchaseIntent.intentId,
                            sku = purchase.purchase.productId,
                            receiptId = purchase.purchase.orderId,
                            purchaseToken = purchase.purchase.purchaseToken
                        )
                    )
                    // Saves the intent in the local store (putIfMissing) before activation, then
                    // emits the intent, purchase and details together once that write completes.
                    storePurchaseDao
                        .putIfMissing(
                            purchaseIntentId = purchaseIntent.intentId,
                            purchaseIntentNonce = purchaseIntent.nonce,
                            purchaseIntentSku = purchaseIntent.sku,
                            isRecurring = purchaseIntent.skuType == I2GSku.Type.SUBSCRIPTION
                        )
                        .async()
                        .onCompleteEmitUnit()
                        .map { Triple(purchaseIntent, purchase, skuDetails) }
                }
                .switchMap { (purchaseIntent, purchase, skuDetails) ->
                    if (env.debug.globalEnabled && env.debug.purchaseBehavior == I2GEnvironment.Debug.PurchaseBehavior.SUCCESS_ACTIVATION_FAILURE) {
                        // debug builds can simulate a failed activation
                        Observable.error(BillingActivationError(500, "android testing from debug build"))
                    } else {
                        // The flag goes to activatePurchases so one-time and subscription
                        // purchases are activated differently.
                        val isOneTime = purchaseIntent.skuType == I2GSku.Type.ONETIME
                        Observable.just(purchase.generateActivatePurchasePayload(purchaseIntent, skuDetails))
                            .onNextTrack(TrackingAction.PurchaseRecording())
                            .activatePurchases(apiManager, viewModel, isOneTimePurchase = isOneTime)
                    }
                }

            // onErrorReturn turns any error into one FAILURE and then completes this branch, so
            // later purchases reach the caller only after binding again.
            return postPurchaseStream.onNextTrack(TrackingAction.PurchaseRecorded())
                .onNextTrack(TrackingAction.PurchaseCompleted())
                .doOnNext { viewModel.hideLoading() }
                .map { PurchaseResult.SUCCESS }
                .let { handlePurchaseErrors(it, viewModel) }
                .onErrorReturn {
                    viewModel.hideLoading()
                    PurchaseResult.FAILURE
                }
        }

        /**
         * materialize lets errors and completion wait for a bound observer too. switchMap keeps
         * only the latest waiting response: it passes at once when the result subject already has
         * observers, and otherwise waits for the next bind signal plus 100 ms.
         */
        private fun <T : BillingResponse.PurchaseResponse> handlePurchaseResponse(responses: Observable<T>): Disposable {
            return Observable.merge(
                responses
                    .materialize()
                    // hold each response until a purchase result observer is bound
                    .switchMap { response ->
                        Observable.merge(
                                Observable.just(purchaseResultSubject.hasObservers()).filterTrue(),
                                bindSubject.hide().delay(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            ).take(1)
                            .map { response }
                    }
                    .dematerialize(),
                purchaseRestoreSubject
            ).map { response ->
                val requestedSku = when (billingService) {
                    is PlayStoreBillingService ->
                        if (env.debug.globalEnabled) {
                            // On the Play Store service with debug enabled, the purchase is
                            // matched by a fixed debug identifier instead of the intent's sku.
                            I2GEnvironment.Debug.PurchaseBehavior.SUCCESS.identifier
                        } else {
                            currentBillingData!!.purchaseIntent.sku
                        }
                    else -> currentBillingData!!.purchaseIntent.sku
                }
                // For example, a response listing two purchases yields only the one whose
                // productId equals requestedSku; with no match an IllegalStateException is thrown.
                response.purchases.firstOrNull { it.purchase.productId == requestedSku } ?: run {
                    throw IllegalStateException(
                        "[Billing] Failed to find existing purchase for intent id ${currentBillingData!!.purchaseIntent.intentId}"
                    )
                }
            }.doOnError { error ->
                purchaseResultSubject.onError(error)
            }.retry()
                .subscribe { purchase ->
                    if (currentBillingData == null) {
                        purchaseResultSubject.onError(IllegalStateException("[Billing] Purchase intent cache is null!"))
                    } else {
                        purchaseResultSubject.onNext(currentBillingData!! to purchase)
                    }
                }
        }

        /**
         * Adds side effects only and returns upstream with its errors intact; each error is
         * tracked by category and, except for cancellations and already-owned items, shown to the
         * user.
         */
        private fun <T> handlePurchaseErrors(
            upstream: Observable<T>,
            viewModel: ViewModel
        ) = upstream.doOnError { error ->
            when (error) {
                is BillingCanceledError -> {
                    trackAction(
                        TrackingAction.PurchaseFailed(
                            errorCode = "${error.responseCode}",
                            errorMessage = error.message,
                            reason = "user_cancelled"
                        )
                    )
                }
                is BillingActivationError -> {
                    trackAction(TrackingAction.PurchasePendingRecording())
                    viewModel.showErrorMessage(
                        StringInfo(R.string.purchase_error_activate_issue)
                    )
                }
                is BillingItemAlreadyExistError -> {
                    trackAction(
                        TrackingAction.PurchaseFailed(
                            errorCode = "${error.responseCode}",
                            errorMessage = error.message,
                            reason = "store_error"
                        )
                    )
                }
                is BillingError -> {
                    // reset the billing client after a store error
                    billingService.cleanup()

                    trackAction(
                        TrackingAction.PurchaseFailed(
                            errorCode = "${error.responseCode}",
                            errorMessage = error.message,
                            reason = "store_error"
                        )
                    )

                    // Two response codes get their own messages; every other code gets the general
                    // purchase error.
                    val errorMessage = when (error.responseCode) {
                        1011 -> StringInfo(R.string.purchase_error_active_subscription_other_user)
                        1012 -> StringInfo(R.string.purchase_error_active_subscription_other_platform)
                        else -> StringInfo(R.string.purchase_error_handle_purchase)
                    }

                    // Posted to the UI thread because the error may arrive on a background
                    // scheduler.
                    Ui.post { viewModel.showErrorMessage(errorMessage) }
                }
                else -> {
                    trackAction(
                        TrackingAction.PurchaseFailed(
                            errorCode = "",
                            errorMessage = error.message,
                            reason = "internal_error"
                        )
                    )

                    // Pulls a server error from a ResponseException or either HttpException type;
                    // any other error gives null and so the general message.
                    val errorException = when (error) {
                        is ResponseException -> error
                        is HttpException -> error.response()?.errorException()
                        is retrofit2.HttpException -> error.response()?.errorException()
                        else -> null
                    }

                    val errorMessage = when (errorException?.serverErrorCode) {
                        1011 -> StringInfo(R.string.purchase_error_active_subscription_other_user)
                        1012 -> StringInfo(R.string.purchase_error_active_subscription_other_platform)
                        else -> StringInfo(R.string.purchase_error_handle_purchase)
                    }

                    Ui.post { viewModel.showErrorMessage(errorMessage) }
                }
            }
            // Every error is logged, whatever branch handled it.
            Timber.e(error)
        }
    }
}
