/*
 * Turns the bare click streams of the three payment info controls into streams of the matching
 * PaymentInfoEmission constant.
 */
package com.evmemex.document.edit

import io.reactivex.Observable

class InfoClicksTransformer {

    /**
     * Each click maps to one constant, so one click gives exactly one emission.
     */
    fun fromStripeBankTransferInfo(clicks: Observable<Unit>): Observable<PaymentInfoEmission> =
            clicks.map { PaymentInfoEmission.STRIPE_BANK_TRANSFER }

    fun fromStripeCardPaymentInfo(clicks: Observable<Unit>): Observable<PaymentInfoEmission> =
            clicks.map { PaymentInfoEmission.STRIPE_CARD_PAYMENTS }

    fun fromPaypalInfo(clicks: Observable<Unit>): Observable<PaymentInfoEmission> =
            clicks.map { PaymentInfoEmission.PAYPAL }
}
