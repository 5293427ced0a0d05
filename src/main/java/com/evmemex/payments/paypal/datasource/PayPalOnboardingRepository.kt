/*
 * Exposes connectivity changes from RxNetwork and starts the background onboarding sync through
 * PayPalRemoteSource. Both dependencies default to DI instances.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit

class PayPalOnboardingRepository(
  private val remoteSource: PayPalRemoteSource = PayPalRemoteSource(),
  private val rxNetwork: RxNetwork = getDI().instance()
) {

  private companion object

  fun observeNetwork(): Observable<Boolean> {
    return rxNetwork.connectedChanges()
  }

  fun syncPayPalOnboarding(): Single<Unit> =
    remoteSource.syncPayPalOnboarding()
}
