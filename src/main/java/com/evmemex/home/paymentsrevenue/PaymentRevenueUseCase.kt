/*
 * Gives the home screen payment-revenue settings, sync and feature checks by delegating to a
 * repository, and creates mappers that turn events into display items. The nested classes hold the
 * already formatted card values.
 */
package com.evmemex.home.paymentsrevenue

import com.evmemex.home.paymentsrevenue.data.PaymentOptionType
import com.evmemex.home.ui.HomeEvent
import io.reactivex.Observable
import io.reactivex.Single

class PaymentRevenueUseCase(
    private val repository: PaymentRevenueRepository = PaymentRevenueRepository()
) {
    /**
     * When the allowed flag emits again, switchMap drops the previous settings stream. While the
     * feature is disallowed it emits Unit, so subscribers still receive a value.
     */
    fun observePaymentRevenueSettings(): Observable<Any> =
        isPaymentRevenueFeatureAllowed()
            .switchMap { isFeatureFlippedAndAllowed ->
                if (isFeatureFlippedAndAllowed) repository.getPaymentRevenueSettings()
                else Observable.just(Unit)
            }

    fun syncPaymentRevenue(): Single<Unit> = repository.syncPaymentRevenue()

    fun isPaymentRevenueFeatureAllowed(): Observable<Boolean> = repository.isPaymentsRevenueAllowed()

    fun getMapper(event: HomeEvent.PaymentRevenueEvent?) = PaymentRevenueMapper(event)

    data class PaymentRevenueCardData(
        val totalAmount: String,
        val timestamp: String?,
        val paymentOptions: List<PaymentOptionData>
    ) {
        // paymentTitle is a string resource id, and percentage is a fraction from 0 to 1.
        data class PaymentOptionData(
            val type: PaymentOptionType,
            val paymentTitle: Int,
            val paymentAmount: String,
            val isEnabled: Boolean,
            val percentage: Float
        )
    }
}
