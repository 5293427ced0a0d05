/*
 * Declares the store billing operations the paywall uses: starting a purchase, observing purchase
 * updates, loading product details and owned purchases, acknowledging or consuming tokens, and
 * reading the store currency.
 */
package com.evmemex.paywall.billing

import android.app.Activity
import com.evmemex.billing.model.I2GSku
import com.evmemex.paywall.billing.google.BillingResponse
import com.evmemex.rx.Optional
import com.evmemex.tracking.providers.BillingTracker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BillingService : BillingTracker {
    fun initiatePurchase(activity: Activity, billingData: BillingData): Completable

    fun purchaseUpdates(): Observable<BillingResponse.PurchaseResponse>

    fun getSkuDetails(vararg i2GSkus: I2GSku): Single<BillingResponse.SkuDetailsResponse>

    fun getPurchases(i2GSkuType: I2GSku.Type): Single<BillingResponse.PurchaseResponse>

    fun cleanup()

    fun acknowledgeSubscriptionPurchase(purchaseToken: String): Completable

    fun consumeOneTimePurchase(purchaseToken: String): Completable

    fun getStoreCurrency(): Single<Optional<String>>

    /**
     * Tracking reads the same currency as getStoreCurrency, so implementers supply only that one
     * method.
     */
    override fun getStoreCurrencyForTracking(): Single<Optional<String>> {
        return getStoreCurrency()
    }
}
