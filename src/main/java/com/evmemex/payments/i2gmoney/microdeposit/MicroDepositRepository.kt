/*
 * Wraps bank linking, phone OTP and micro-deposit calls into UI-ready streams of the sealed Result
 * type. Each stream emits Loading first, runs its work on the io scheduler, delivers on ui and
 * turns errors into Error. A connectivity check then either lets the stream run or replaces it
 * with a single Offline. Constructor defaults come from getDI, so the DI container must be ready
 * unless every dependency is passed in.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.details.I2gMoneyBankDetailsWorkflow
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single

class MicroDepositRepository constructor(
  private val apiService: I2gMoneyService = getDI().instance(),
  private val schedulers: RxSchedulers = getDI().instance(),
  private val rxNetwork: RxNetwork = getDI().instance(),
  private val bankDetailsWorkflow: I2gMoneyBankDetailsWorkflow = I2gMoneyBankDetailsWorkflow(
    apiService = getDI().instance(),
    i2gMoneyApiService = getDI().instance(),
    settingsDao = getDI().instance(),
    i2gMoneyDao = getDI().instance(),
    featureDao = getDI().instance(),
    schedulers = getDI().instance(),
  )
) {

  sealed class Result<out R> {
    object Loading: Result<Nothing>()
    object Offline: Result<Nothing>()
    data class Success<T>(val data: T): Result<T>()
    data class Error(val cause: Throwable): Result<Nothing>()
  }

  fun linkBankAccount(
    plaidPublicToken: String,
    plaidAccountId: String,
    customerToken: String
  ): Observable<Result<Unit>> {
    val requestBankLink = bankDetailsWorkflow.linkBankAccount(
      customerToken = customerToken,
      plaidPublicToken = plaidPublicToken,
      plaidAccountId = plaidAccountId
    )
    // The workflow's response is discarded and mapped to Success(Unit). onErrorReturn sits after
    // observeOn, so a failed link emits Loading, then Error, then completes.
    return requestBankLink
      .map<Result<Unit>> { Result.Success(Unit) }
      .toObservable()
      .startWith(Result.Loading)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .onErrorReturn { error -> Result.Error(error) }
      .ensureOnline()
  }

  fun initiateOtp(
    verificationTokenScope: String
  ): Observable<Result<Pair<String, String>>> {
    return apiService.initiateI2gMoneyPhoneVerification(
      I2gMoneyInitiateOtpRequest(customerTokenScope = verificationTokenScope)
    )
      .map<Result<Pair<String, String>>> {
        // A non-2xx response becomes Error with its code, such as "Bad Response: 404". Only a 2xx
        // body with a non-null phone number yields Success(phoneNumber to verificationToken).
        if (it.isSuccessful) {
          val response = it.bodyOrThrow()
          val phoneNumber = response.phoneNumber
          val verificationToken = response.verificationToken
          if (phoneNumber != null) {
            Result.Success(phoneNumber to verificationToken)
          } else {
            Result.Error(IllegalStateException("Phone number is empty"))
          }
        } else {
          Result.Error(IllegalStateException("Bad Response: ${it.code()}"))
        }
      }
      .toObservable()
      .startWith(Result.Loading)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .onErrorReturn { error -> Result.Error(error) }
      .ensureOnline()
  }

  fun initiateMicroDeposit(
    plaidPublicToken: String
  ): Observable<Result<Unit>> {
    // No toObservable is needed here, since startWith and ensureOnline are applied directly to the
    // workflow stream. Each value it emits becomes Success(Unit).
    return bankDetailsWorkflow.initiateMicroDeposit(plaidPublicToken = plaidPublicToken)
      .map { Result.Success(Unit) as Result<Unit> }
      .startWith(Result.Loading)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .onErrorReturn { error -> Result.Error(error) }
      .ensureOnline()
  }

  /**
   * Passed straight through, with no Loading, no scheduler switch and no offline check.
   */
  fun checkInstantPayoutRtpIneligible(): Single<Boolean> {
    return bankDetailsWorkflow.checkInstantPayoutRtpIneligible()
  }

  /** Emits this stream when a connection is available, otherwise a single [Result.Offline]. */
  private fun <T> Observable<Result<T>>.ensureOnline(): Observable<Result<T>> {
    // Connectivity is read once, at subscription, so a later drop does not swap in Offline. A
    // failure from currentConnection itself is not caught, because every onErrorReturn is upstream
    // of this call.
    return rxNetwork.currentConnection()
      .flatMapObservable { isConnected ->
        if (isConnected) this else handleOffline()
      }
  }

  private fun handleOffline(): Observable<Result.Offline> {
    return Observable.just(Result.Offline)
  }

  private companion object
}
