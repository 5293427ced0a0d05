/*
 * Toggles card payments by first checking the email flag, then reading stored settings once to
 * choose between an onboarding redirect and a Stripe API call. When the call is made, Loading
 * comes first, then either the returned payments are saved and Complete follows, or an Error state
 * carries the failure.
 */
package com.evmemex.payments.stripe

import androidx.annotation.VisibleForTesting
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.stripe.common.data.StripeSettings
import com.evmemex.payments.stripe.network.StripeApiService
import com.evmemex.payments.stripe.network.request.StripeCardPaymentsPayload
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class SettingsCardPaymentsAgent(
        private val stripeApi: StripeApiService,
        private val settingsDao: SettingsDao,
        private val featureDao: FeatureDao): PaymentEnablementWorkflow {

    override fun togglePayment(params: PaymentEnablementWorkflow.Params): Observable<PaymentEnablementWorkflow.State> {
        // A true flag short-circuits the whole flow: VerifyEmail is emitted with the paired
        // screen, and no settings read or network call happens.
        return if (params.verifyEmailSource.first) {
            // email needs verification first
            Observable.just(PaymentEnablementWorkflow.State.VerifyEmail(params.verifyEmailSource.second))
        } else {
            // decide whether the user has to go through payment onboarding before enabling payments
            settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .map { it.content.companySettings.payments.cardPayments.stripe }
                    .map { StripeSettings.from(it, params.verifyEmailSource.first) }
                    .take(1) // only act on the first emission
                    .flatMap {
                        // Underwriting takes priority: only the onboarding deep link is emitted,
                        // and the requested enable value is never sent.
                        if (it.status.isUnderWritingRequired)
                            Observable.just(PaymentEnablementWorkflow.State.PaymentOnboardingFlow(
                                    DeepLink("i2g://action/card_payments_onboarding")))
                        else {
                            // Loading is prepended so observers see it before the result. Errors
                            // from the request, body parsing or saving become an Error state here,
                            // while failures reading settings are not caught and reach the
                            // subscriber as onError.
                            saveCardPayment(params.isEnabled)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMapSingle {
                                        if (it.isSuccessful) {
                                            // Complete is emitted only after the returned payments
                                            // are written to settings; a write failure is turned
                                            // into Error by onErrorReturn below.
                                            savePayments(it.bodyOrThrow())
                                                    .andThen(Single.just(PaymentEnablementWorkflow.State.Complete))
                                        } else {
                                            // A non-successful HTTP response is not an exception,
                                            // so it becomes an Error explicitly; for example, a
                                            // 409 yields "Bad Response: 409".
                                            Single.just(
                                                    PaymentEnablementWorkflow.State.Error(
                                                            cause = IllegalStateException("Bad Response: ${it.code()}")
                                                    ))
                                        }
                                    }
                                    .onErrorReturn { PaymentEnablementWorkflow.State.Error(it) }
                                    .startWith(PaymentEnablementWorkflow.State.Loading)
                        }
                    }
        }
    }

    /**
     * Sends the requested on or off value to Stripe and converts the single response into an
     * Observable so it fits the flatMap chain.
     */
    private fun saveCardPayment(isEnabled: Boolean) =
            stripeApi.enableStripeCardPayment(StripeCardPaymentsPayload(isEnabled))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()

    @VisibleForTesting
    fun savePayments(response: PaymentResponse): Completable =
            settingsDao.updatePayments(response.payments)
                    .async()
}
