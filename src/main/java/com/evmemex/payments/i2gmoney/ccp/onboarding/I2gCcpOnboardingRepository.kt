/*
 * Fetches the card-payment onboarding URL and re-syncs settings, each as an Observable of Result
 * states. Both flows work on the io scheduler, deliver on the ui scheduler, start with Loading,
 * and turn thrown errors into Error. Both then pass through ensureOnline, which checks the
 * connection once on subscribe and emits only Offline when disconnected.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.job.JobManagerWrapper
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.response.I2gCcpOnboardingUrlResponse
import com.evmemex.rx.RxSchedulers
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

class I2gCcpOnboardingRepository(
    private val apiService: NappyService = getDI().instanceFromType(),
    private val i2gMoneyApiService: I2gMoneyService = getDI().instanceFromType(),
    private val rxNetwork: RxNetwork = getDI().instanceFromType(),
    private val schedulers: RxSchedulers = getDI().instanceFromType(),
    private val settingsDao: SettingsDao = getDI().instanceFromType(),
    private val jobManagerWrapper: JobManagerWrapper = JobManagerWrapper()
) {
    /**
     * Emits Loading, then Success with a URL built from the response's webViewLink, the screen's
     * tracking value and the update flag, or Error for a failed status; for example, a 500 gives
     * Error("Bad Response: 500").
     */
    fun getOnboardingUrl(screenName: ScreenName, isUpdateRequest: Boolean): Observable<Result<String>> {
        return i2gMoneyApiService.getI2gCardPaymentsOnboardingUrl()
            .syncWithSettings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toObservable()
            .map { result ->
                if (result.isSuccessful) {
                    val onboardingUrl = result.bodyOrThrow().webViewLink.getOnboardingUrl(screenName.trackingValue, isUpdateRequest)
                    Result.Success(onboardingUrl)
                } else {
                    Result.Error(IllegalStateException("Bad Response: ${result.code()}"))
                }
            }
            .startWith(Result.Loading)
            .onErrorReturn { cause -> Result.Error(cause) }
            .ensureOnline()
    }

    /**
     * On success, waits for the settings sync job and then passes on the same response; a failed
     * response skips the sync, and a sync error ends the stream as Error.
     */
    private fun Single<Response<I2gCcpOnboardingUrlResponse>>.syncWithSettings(): Single<Response<I2gCcpOnboardingUrlResponse>> =
        flatMap { response ->
            if (response.isSuccessful) {
                jobManagerWrapper.syncSettings().map { response }
            } else {
                Single.just(response)
            }
        }

    fun syncI2gCardPayments(): Observable<Result<Unit>> =
        Single.fromCallable {
            // This blocking execute() is acceptable because fromCallable runs on the io scheduler
            // set below.
            val response = apiService.settings().execute()

            if (response.isSuccessful) {
                val responseBody = response.bodyOrThrow()

                // The stored settings are replaced before Success is returned.
                settingsDao.replace(responseBody.settings).sync()

                Result.Success(Unit)
            } else {
                Result.Error(IllegalStateException("Bad Response: ${response.code()}"))
            }
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { cause -> Result.Error(cause) }
            .toObservable()
            .startWith(Result.Loading)
            .ensureOnline()

    /**
     * The receiver is subscribed only when connected, so no request is made while offline.
     */
    private fun <T> Observable<Result<T>>.ensureOnline(): Observable<Result<T>> = rxNetwork
        .currentConnection()
        .flatMapObservable { isConnected ->
            if (isConnected) this else handleOffline()
        }

    private fun handleOffline(): Observable<Result.Offline> = Observable.just(Result.Offline)

    /**
     * Error, Offline and Loading are Result<Nothing>, so the covariant R lets them fit any
     * Result<T>.
     */
    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable) : Result<Nothing>()
        object Offline : Result<Nothing>()
        object Loading : Result<Nothing>()
    }

    private companion object
}
