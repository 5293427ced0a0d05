/*
 * Wraps the banking onboarding calls in Rx streams that emit a Result of Success, Error or Offline
 * instead of terminating with an error. Each network-backed method goes through ensureOnline,
 * which checks the connection once and emits Offline without calling the server when there is
 * none. Fetching the onboarding URL first waits for a settings sync job after a successful
 * response. syncSettings stores fresh settings locally, and observeApplicationStatus reads the
 * application status from that store.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.job.JobManagerWrapper
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.response.I2gBankingOnboardingUrlResponse
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

class BankingOnboardingKycRepository(
        private val schedulers: RxSchedulers = getDI().instance(),
        private val apiService: NappyService = getDI().instance(),
        private val i2gMoneyApiService: I2gMoneyService = getDI().instance(),
        private val settingsDao: SettingsDao = getDI().instance(),
        private val rxNetwork: RxNetwork = getDI().instance(),
        private val jobManagerWrapper: JobManagerWrapper = JobManagerWrapper()) {

    private companion object {}

    /**
     * Error and Offline extend Result<Nothing>, so with the out variance they can be returned
     * wherever any Result<T> is expected.
     */
    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable) : Result<Nothing>()
        object Offline : Result<Nothing>()
    }

    /**
     * A failed settings sync or a bad body fails the chain before the map, and onErrorReturn then
     * turns that failure into Result.Error.
     */
    fun getOnboardingUrl(screenName: String): Observable<Result<String>> {
        val apiCall = i2gMoneyApiService.getI2gBankingOnboardingUrl()
                .syncWithSettings()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .toObservable()
                .map<Result<String>> { Result.Success(it.bodyOrThrow().webViewLink.urlWithTrackingScreenName(screenName)) }
                .onErrorReturn { Result.Error(it) }
                .observeOn(schedulers.ui())

        // The chain is only assembled here, and ensureOnline subscribes to it only when the
        // connection check returns true.
        return ensureOnline { apiCall }
    }

    fun syncSettings(): Observable<Result<Unit>> {
        val apiCall = Single.fromCallable {
            // execute() is a blocking Retrofit call, which is why this callable is subscribed on
            // the io scheduler.
            val response = apiService.settings().execute()

            if (response.isSuccessful) {
                val body = response.bodyOrThrow()
                settingsDao.replace(body.settings).sync()
                Result.Success<Unit>(Unit)
            } else {
                // A non-2xx reply becomes an Error rather than an exception, so a 500 status
                // yields "Bad Response: 500".
                Result.Error(IllegalStateException("Bad Response: ${response.code()}"))
            }
        }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .onErrorReturn { Result.Error(it) }
                .toObservable()

        return ensureOnline { apiCall }
    }

    fun observeApplicationStatus(): Observable<Result<CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus>> {
        return settingsDao.getSettings()
                .async()
                .takeResults()
                .map<Result<CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus>> { Result.Success(
                        it.content
                                .companySettings
                                .payments
                                .i2gMoney
                                ?.banking
                                ?.applicationStatus ?: CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.NOT_APPLIED
                )
                }
                .subscribeOn(schedulers.io())
                .onErrorReturn { Result.Error(it) }
    }

    /**
     * currentConnection emits a single Boolean, and flatMapObservable picks either the real call
     * or the Offline stream from it.
     */
    private fun <T> ensureOnline(action: () -> Observable<Result<T>>): Observable<Result<T>> =
            rxNetwork
                    .currentConnection()
                    .flatMapObservable { if (it) action() else handleOffline() }

    internal fun handleOffline(): Observable<Result.Offline> = Observable.just(Result.Offline)

    /**
     * Only successful responses trigger the sync job, and the original response is emitted once
     * the job's Single succeeds. Failed responses pass through unchanged.
     */
    private fun Single<Response<I2gBankingOnboardingUrlResponse>>.syncWithSettings():
            Single<Response<I2gBankingOnboardingUrlResponse>> =
            flatMap { apiResponse ->
                if (apiResponse.isSuccessful) {
                    //sync settings after a successful response, then pass the response on
                    jobManagerWrapper.syncSettings().map { apiResponse }
                } else {
                    Single.just(apiResponse)
                }
            }
}
