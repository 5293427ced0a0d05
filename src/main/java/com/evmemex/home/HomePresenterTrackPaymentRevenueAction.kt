/*
 * Adds the payment revenue approval flags for credit card, bank transfer and PayPal to a tracking
 * map, using the settings given at construction.
 */
package com.evmemex.home

import com.evmemex.home.paymentsrevenue.PaymentRevenueRepository
import com.evmemex.tracking.InputIdentifier

internal class HomePresenterTrackPaymentRevenueAction(
    private val paymentRevenueSettings: PaymentRevenueRepository.PaymentRevenueSettings
) : (MutableMap<String, Any>) -> Unit {

    /**
     * Changes the caller's map in place and returns nothing. A key already present is overwritten
     * with the current flag.
     */
    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction.run {
            put(InputIdentifier.ExtraData.PAYMENT_REVENUE_CC.trackingValue, paymentRevenueSettings.isCreditCardApproved)
            put(InputIdentifier.ExtraData.PAYMENT_REVENUE_ACH.trackingValue, paymentRevenueSettings.isBankTransferApproved)
            put(InputIdentifier.ExtraData.PAYMENT_REVENUE_PAYPAL.trackingValue, paymentRevenueSettings.isPaypalApproved)
        }
    }
}
