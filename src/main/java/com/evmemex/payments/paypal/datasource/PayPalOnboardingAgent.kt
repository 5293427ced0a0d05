/*
 * Asks the PayPal onboarding endpoint whether web onboarding is still needed and turns the answer
 * into a State. If the response has a URL, onboarding is required. Otherwise the response payments
 * are written to stored settings when they differ, and then completion is reported.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.rx.RxSchedulers
import io.reactivex.Single

class PayPalOnboardingAgent(
  private val remoteSource: PayPalRemoteSource,
  private val settingsDao: SettingsDao,
  private val schedulers: RxSchedulers
) : PayPalOnboardingWorkflow {

  /**
   * Any failure becomes State.Error through onErrorReturn, including a bodyOrThrow throw inside
   * flatMap, so the Single does not end with an error for these cases.
   */
  override fun checkOnboarding(params: PayPalOnboardingWorkflow.Params): Single<PayPalOnboardingWorkflow.State> {
    return remoteSource.getPayPalEcOnboarding()
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .flatMap { result ->
        if (result.isSuccessful) {
          val response = result.bodyOrThrow()
          val onboardingUrl = response.onboardingUrl
          if (onboardingUrl != null) {
            Single.just(PayPalOnboardingWorkflow.State.WebOnboardingRequired(onboardingUrl))
          } else {
            var single: Single<PayPalOnboardingWorkflow.State> = Single.just(PayPalOnboardingWorkflow.State.WebOnboardingCompleted)
            val payments = response.payments
            // Skips the settings write when the caller's settings already equal those built from
            // the response payments; otherwise the completed state follows the write through
            // andThen.
            if (payments != null && params.paypalSettings != PayPalSettings.from(payments)) {
              single = settingsDao.mutate { val settings = this
                payments.classInfo.clone(payments, settings.content.companySettings.payments, false)
              }.async().andThen(single)
            }
            return@flatMap single
          }
        } else {
          Single.just(PayPalOnboardingWorkflow.State.Error(IllegalStateException("Bad Response: ${result.code()}")))
        }
      }
      .onErrorReturn { PayPalOnboardingWorkflow.State.Error(it) }
  }
}
