/*
 * Turns PayPal payments on or off. It reads the current payment settings once, and when enabling,
 * it first asks the onboarding workflow whether web onboarding is still needed. If onboarding is
 * complete, or when disabling, it saves the flag on the server and copies the returned payment
 * settings into the local settings. Every outcome is reported as an enablement state after an
 * initial Loading.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.payments.paypal.network.request.PayPalEcPayload
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single

class SettingsPayPalEnablementAgent(
    private val remoteSource: PayPalRemoteSource,
    private val settingsDao: SettingsDao,
    private val schedulers: RxSchedulers,
    private val onboardingWorkflow: PayPalOnboardingWorkflow
) : PayPalEnablementWorkflow {

    override fun togglePayment(params: PayPalEnablementWorkflow.Params): Observable<PayPalEnablementWorkflow.State> {
        // Saves the flag on the server and maps the reply to a state. A non-successful HTTP
        // response becomes an Error naming the status code, for example "Bad Response: 500". Any
        // thrown error, including one from the local write, also becomes Error instead of failing
        // the stream.
        val togglePayPal: (Boolean) -> Single<PayPalEnablementWorkflow.State> = { isChecked ->
            remoteSource.savePayPalEc(PayPalEcPayload(isChecked))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .flatMap<PayPalEnablementWorkflow.State> { response ->
                    when {
                        response.isSuccessful -> {
                            val newSettings = response.bodyOrThrow()
                            // Copy the payment settings returned by the server into the local settings
                            settingsDao.mutate {
                                val payments = newSettings.payments
                                payments.classInfo.clone(payments, content.companySettings.payments, false)
                            }
                                .async()
                                .andThen(Single.just(PayPalEnablementWorkflow.State.Complete))
                        }

                        else -> Single.just(PayPalEnablementWorkflow.State.Error(IllegalStateException("Bad Response: ${response.code()}")))
                    }
                }
                .onErrorReturn { PayPalEnablementWorkflow.State.Error(it) }
        }

        // take(1) limits this to the first settings result, so later changes to the local
        // settings, including the write made by togglePayPal, do not start another toggle.
        return settingsDao.getSettings()
            .async()
            .takeResults()
            .take(1L)
            .map { it.content.companySettings.payments }
            .map { PayPalSettings.from(it) }
            .flatMapSingle { paypalSettings ->
                when {
                    // Enabling requires finished onboarding. If web onboarding is required, the
                    // result is Cancel with OnboardingNeeded carrying the URL to open, and nothing
                    // is saved. Onboarding errors are passed on as Error. Disabling skips this
                    // check entirely.
                    params.isChecked -> onboardingWorkflow.checkOnboarding(PayPalOnboardingWorkflow.Params(paypalSettings))
                        .flatMap { state ->
                            when (state) {
                                is PayPalOnboardingWorkflow.State.WebOnboardingRequired -> Single.just(
                                    PayPalEnablementWorkflow.State.Cancel(PayPalEnablementWorkflow.State.Cancel.Reason.OnboardingNeeded(state.onboardingUrl))
                                )
                                is PayPalOnboardingWorkflow.State.WebOnboardingCompleted -> togglePayPal(params.isChecked)
                                is PayPalOnboardingWorkflow.State.Error -> Single.just(PayPalEnablementWorkflow.State.Error(state.cause))
                            }
                        }
                    else -> togglePayPal(params.isChecked)
                }
            }
            .startWith(PayPalEnablementWorkflow.State.Loading)
    }
}
