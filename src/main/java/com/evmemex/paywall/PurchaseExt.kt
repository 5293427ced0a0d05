/*
 * Builds the activation request for a store purchase and runs the server-side activation chain.
 * generateActivatePurchasePayload fills an ActivatePurchasePayload from the purchase, the intent
 * and the product pricing. activatePurchases sends each payload through activate, then consume,
 * then an account refresh, with a loading indicator shown around the work.
 */
package com.evmemex.paywall

import com.android.billingclient.api.ProductDetails
import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.billing.model.I2GPurchase
import com.evmemex.datastore.model.PurchaseIntent
import com.evmemex.network.ActivatePurchasePayload
import com.evmemex.network.ApiManager
import com.evmemex.network.ConsumePurchasePayload
import com.evmemex.paywall.billing.BillingPresenter.ViewModel
import com.evmemex.tracking.TrackingObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

fun I2GPurchase.generateActivatePurchasePayload(
    purchaseIntent: PurchaseIntent,
    skuDetails: ProductDetails?
): ActivatePurchasePayload {
    // An empty order id is replaced by a sandbox-prefixed id with a random UUID, so each such
    // purchase still gets a distinct id.
    val orderId =
        if (this.purchase.orderId.isEmpty()) "android.sandbox.3130889.${UUID.randomUUID()}"
        else this.purchase.orderId
    val purchaseToken = this.purchase.purchaseToken

    // Currency of the first non-null pricing phase, taken from the last offer that has one
    var currency: String? = null
    skuDetails?.subscriptionOfferDetails
        ?.forEach { subScriptionDetail ->
            for (price in subScriptionDetail.pricingPhases.pricingPhaseList) {
                if (price != null) {
                    currency = price.priceCurrencyCode
                    break
                }
            }
        }

    // When no subscription pricing phase gave a currency, the one-time offer's currency is used;
    // it stays null if skuDetails is null.
    if (currency == null) {
        currency = skuDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode

    }
    return ActivatePurchasePayload(
        purchaseIntent.intentId,
        orderId,
        purchaseIntent.signature(Session.currentAccount.accountId),
        purchaseIntent.sku,
        purchaseToken,
        "com.evmemex.invoice2goplus",
        currency
    )
}

fun Observable<ActivatePurchasePayload>.activatePurchases(
    apiManager: ApiManager,
    loadingViewModel: ViewModel? = null,
    source: String = TrackingObject.MobilePurchase.Source.PAYWALL.trackingValue,
    isOneTimePurchase: Boolean
): Observable<Unit> {
    // Loading shows on the main thread, activate and consume run on io, and updateAccount starts
    // back on main. switchMap drops an unfinished chain when a new payload arrives, and
    // hideLoading runs on completion or error.
    return observeOn(AndroidSchedulers.mainThread())
        .doOnNext { loadingViewModel?.showLoading() }
        .observeOn(Schedulers.io())
        .switchMap { payload ->
            apiManager.activatePurchase(payload).switchMap {
                apiManager.consumePurchase(
                    isOneTimePurchase,
                    ConsumePurchasePayload(
                        payload.purchaseToken,
                        payload.orderId,
                        payload.purchaseIntentID,
                        payload.sku,
                        source
                    )
                )
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .switchMap {
            apiManager.updateAccount()
        }
        .doOnTerminate { loadingViewModel?.hideLoading() }
}
