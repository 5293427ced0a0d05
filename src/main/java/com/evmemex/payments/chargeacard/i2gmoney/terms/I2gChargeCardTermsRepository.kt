/*
 * Fetches the charge-a-card terms URL from the money service context and exposes it as a stream of
 * Result values for the screen. Connectivity is checked first. When offline, a single Offline
 * value is emitted and the context stream is never subscribed. When online, Loading comes first.
 * It is followed by Success with the URL, or by Error if the URL is null or the call fails.
 */
package com.evmemex.payments.chargeacard.i2gmoney.terms

import com.evmemex.di.di
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable

class I2gChargeCardTermsRepository(
  private val i2gMoneyApiService: I2gMoneyService = di.instance(),
  private val rxNetwork: RxNetwork = di.instance(),
  private val schedulers: RxSchedulers = di.instance()
) {

  fun getTermsAndConditionsUrl(): Observable<Result<String>> =
    i2gMoneyApiService
      .getI2gMoneyContext()
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .toObservable()
      .map { i2gContext ->
        i2gContext.ccp.chargeACardTermsUrl
          ?.let { termsUrl -> Result.Success(termsUrl) }
          ?: Result.Error(IllegalStateException())
      }
      .startWith(Result.Loading)
      .onErrorReturn { error ->
        Result.Error(error)
      }
      .let { ensureOnline { it } }

  sealed class Result<out R> {
    object Loading : Result<Nothing>()
    data class Success<out R>(val data: R) : Result<R>()
    data class Error(val cause: Throwable) : Result<Nothing>()
    object Offline : Result<Nothing>()
  }

  /**
   * The caller builds the action's observable up front. It is subscribed only after
   * currentConnection reports true, so the request chain starts after the connectivity check.
   */
  private fun <T> ensureOnline(action: () -> Observable<Result<T>>): Observable<Result<T>> =
    rxNetwork.currentConnection().flatMapObservable { isConnected ->
      if (isConnected) action() else handleOffline()
    }

  private fun handleOffline(): Observable<Result.Offline> =
    Observable.just(Result.Offline)

  // Receiver for the dependency lookups in the constructor defaults
  private companion object
}
