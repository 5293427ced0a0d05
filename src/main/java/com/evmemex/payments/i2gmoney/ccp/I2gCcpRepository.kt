/*
 * Exposes card payment data to the UI by combining local stores (settings, features, user,
 * preferences) with network calls. Most results are wrapped in the nested Result type. Settings
 * and feature reads stay subscribed to settingsDao, so they can emit more than once. Network work
 * goes through ensureOnline, which checks the connection once and emits Result.Offline instead of
 * calling the server. Public streams usually subscribe on io and observe on ui, and turn errors
 * into a final Result.Error item. syncCardPaymentsSettings writes fetched settings into the same
 * settingsDao store that the observe methods read.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.deeplink.generated.verifyAccount
import com.evmemex.di.getDI
import com.evmemex.isValidUSPhoneNumber
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.genericPaginationHeader
import com.evmemex.network.services.NappyService
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpMapper
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransactionSummary
import com.evmemex.payments.i2gmoney.details.I2gMoneyBankDetailsWorkflow
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.stripe.common.data.StripeSettings
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmitSingle
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each dependency defaults to an instance resolved from getDI(), so callers can pass their own.
 * bankDetailsWorkflow is built from separately resolved DI instances, not from the other
 * parameters.
 */
class I2gCcpRepository(
    private val apiService: NappyService = getDI().instanceFromType(NappyService::class, null),
    private val i2gMoneyApiService: I2gMoneyService = getDI().instanceFromType(I2gMoneyService::class, null),
    private val apiManager: ApiManager = getDI().instanceFromType(ApiManager::class, null),
    private val rxNetwork: RxNetwork = getDI().instanceFromType(RxNetwork::class, null),
    private val schedulers: RxSchedulers = getDI().instanceFromType(RxSchedulers::class, null),
    private val settingsDao: SettingsDao = getDI().instanceFromType(SettingsDao::class, null),
    private val preferenceDao: PreferenceDao = getDI().instanceFromType(PreferenceDao::class, null),
    private val featureDao: FeatureDao = getDI().instanceFromType(FeatureDao::class, null),
    private val userDao: UserDao = getDI().instanceFromType(UserDao::class, null),
    private val bankDetailsWorkflow: I2gMoneyBankDetailsWorkflow = I2gMoneyBankDetailsWorkflow(
        getDI().instanceFromType(NappyService::class, null),
        getDI().instanceFromType(I2gMoneyService::class, null),
        getDI().instanceFromType(SettingsDao::class, null),
        getDI().instanceFromType(I2gMoneyContextDao::class, null),
        getDI().instanceFromType(FeatureDao::class, null),
        getDI().instanceFromType(RxSchedulers::class, null)
    )
) {

    /**
     * zip pairs items by index, so the third combined item waits for the third emission of every
     * source. All three sources read settingsDao.getSettings() separately. Because onErrorReturn
     * comes last, a failure in any source ends the stream with one Result.Error. This stream never
     * emits Loading.
     */
    fun observeSettings(): Observable<I2gCcpRepository.Result<Triple<I2gCcpSettings, BankingSettings, StripeSettings>>> =
        Observable.zip(
            settingsDao.getSettings()
                .async()
                .takeResults()
                .map { I2gCcpSettings.from(it.content.companySettings.payments) },
            settingsDao.getSettings()
                .async()
                .takeResults()
                .map { BankingSettings.from(it.content.companySettings.payments) },
            observeStripeSettings(),
            { ccpSettings, bankingSettings, stripeSettings ->
                Triple(ccpSettings, bankingSettings, stripeSettings)
            }
        )
            .map<Result<Triple<I2gCcpSettings, BankingSettings, StripeSettings>>> { Result.Success(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }

    /**
     * For every settings emission, reads the onboarding feature set once and rebuilds
     * StripeSettings from that snapshot. A later feature change alone does not trigger a new item.
     */
    private fun observeStripeSettings() =
        settingsDao.getSettings()
            .async()
            .takeResults()
            .flatMapSingle { settingsRecord ->
                val stripeSettings = settingsRecord.content.companySettings.payments.cardPayments.stripe
                // takeSingleResult makes this lookup finish after one result, so flatMapSingle
                // yields exactly one StripeSettings per settings record.
                featureDao.getByFeatureSet(FeatureSet.GETGO_CCP_ONBOARDING)
                    .async()
                    .takeSingleResult()
                    .map {
                        // first is true only when verifyAccount has write access and its payload
                        // requires verification. second is cardPayments write access.
                        // StripeSettings.from receives them in that order.
                        Pair(
                            it.verifyAccount.hasWriteAccessWithPayload<VerifyAccountPayload> { payload -> payload.isVerificationRequired() },
                            it.cardPayments.hasWriteAccess
                        )
                    }
                    .map { features ->
                        StripeSettings.from(
                            stripeSettings,
                            features.first,
                            features.second
                        )
                    }
            }

    /**
     * Emits Loading first, then exactly one Success or Error. If offline, it emits only Offline.
     */
    fun syncCardPaymentsSettings(): Observable<Result<I2gCcpSettings>> = ensureOnline {
        Single
            .fromCallable {
                // execute() is a blocking call. It runs on the io scheduler chosen below.
                val response = apiService.settings().execute()

                if (response.isSuccessful) {
                    val settings = response.bodyOrThrow()

                    // The store is replaced synchronously before Success is built, so the local
                    // settings already match the returned data when subscribers see the result.
                    settingsDao
                        .replace(settings.settings)
                        .sync()

                    val paymentSettings = settings.settings.content.companySettings.payments
                    Result.Success(I2gCcpSettings.from(paymentSettings))
                } else {
                    // A non-2xx response becomes an Error item rather than an exception; for
                    // example, a 503 yields "Bad Response: 503". Exceptions thrown inside the
                    // callable are mapped to Error by onErrorReturn.
                    Result.Error(IllegalStateException("Bad Response: ${response.code()}"))
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
            .toObservable()
            .startWith(Result.Loading)
    }

    /**
     * No phone number is sent from here. The method fetches the current user from the server and
     * replaces the local record. Success(Unit) is emitted only after that write completes.
     */
    fun savePhoneNumber(): Observable<Result<Unit>> = ensureOnline {
        apiManager
            .getUser()
            .flatMap<Result<Unit>> { response ->
                userDao.replace(response.user).async().onCompleteEmitSingle(Result.Success(Unit))
            }
            .toObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
    }

    /**
     * Success(true) only when the locally stored phone number passes isValidUSPhoneNumber.
     * getOrCreate means a missing user is read as a fresh record instead of failing.
     */
    fun isPhoneNumberAdded(): Observable<Result<Boolean>> =
        userDao.getOrCreate().async()
            .takeSingleResult()
            .map<Result<Boolean>> { user ->
                Result.Success(user.phoneNumber.isValidUSPhoneNumber())
            }
            .toObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }

    /**
     * Pass null for the first page. Pass the String returned as the first element of a previous
     * Triple to load the page it points to. Each call emits Loading, then Success or Error, or
     * just Offline.
     */
    fun getTransactions(url: String?): Observable<Result<Triple<String?, I2gCcpTransactionSummary, List<I2gCcpTransaction>>>> =
        ensureOnline {
            val response = if (url == null) {
                i2gMoneyApiService.getI2gCardPaymentsTransactions()
            } else {
                i2gMoneyApiService.getI2gCardPaymentsTransactionsNextPage(url)
            }

            response
                .map<Result<Triple<String?, I2gCcpTransactionSummary, List<I2gCcpTransaction>>>> { response ->
                    if (response.isSuccessful) {
                        val jwt = response.bodyOrThrow()
                        // This header value is handed back to the caller as the url for the next
                        // getTransactions call.
                        val paginationHeader = response.genericPaginationHeader()
                        val bankSummary = I2gCcpMapper.map(jwt.bankSummary)
                        // Each transaction is mapped one by one, keeping server order. An empty
                        // list produces an empty page rather than an error.
                        val bankTransactions = jwt.transactions.map { I2gCcpMapper.map(it) }
                        Result.Success(Triple(paginationHeader, bankSummary, bankTransactions))
                    } else {
                        Result.Error(IllegalStateException("Bad Response: ${response.code()}"))
                    }
                }
                .toObservable()
                .startWith(Result.Loading)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .onErrorReturn { Result.Error(it) }
        }

    /**
     * Returns whether the celebration was already played, and marks it played on the first read.
     * The first call yields Success(false) and later calls yield Success(true). There is no
     * onErrorReturn, so store errors reach the subscriber as onError.
     */
    fun hasCelebrationPlayed(): Single<I2gCcpRepository.Result<Boolean>> =
        preferenceDao.get(I2GPreference.GETGO_MONEY_CCP_CELEBRATION_PLAYED)
            .async()
            .takeSingleResult()
            .flatMap { celebrationPlayed ->
                if (!celebrationPlayed) {
                    // The original false is emitted only after the put completes, so a caller that
                    // reacts to it cannot race the flag write.
                    preferenceDao
                        .put(I2GPreference.GETGO_MONEY_CCP_CELEBRATION_PLAYED, true)
                        .async()
                        .onCompleteEmitSingle(celebrationPlayed)
                } else {
                    Single.just(celebrationPlayed)
                }
            }
            .subscribeOn(schedulers.io())
            .map { Result.Success(it) }

    /**
     * Same read-then-mark pattern as hasCelebrationPlayed, using the first-time bank linking popup
     * flag. It yields false only on the first read.
     */
    fun hasFirstTimeBankLinkingPopupShown(): Single<I2gCcpRepository.Result<Boolean>> =
        preferenceDao.get(I2GPreference.I2G_MONEY_CCP_FIRST_TIME_BANK_LINKING_POPUP_SHOWN)
            .async()
            .takeSingleResult()
            .flatMap { popupShown ->
                if (!popupShown) {
                    preferenceDao
                        .put(I2GPreference.I2G_MONEY_CCP_FIRST_TIME_BANK_LINKING_POPUP_SHOWN, true)
                        .async()
                        .onCompleteEmitSingle(popupShown)
                } else {
                    Single.just(popupShown)
                }
            }
            .subscribeOn(schedulers.io())
            .map { Result.Success(it) }

    /**
     * Raw settings stream with no scheduler switch and no Result wrapping. Errors propagate to the
     * subscriber unchanged.
     */
    fun observableI2gCcpSettings(): Observable<I2gCcpSettings> =
        settingsDao.getSettings()
            .async()
            .takeResults()
            .map { I2gCcpSettings.from(it.content.companySettings.payments) }

    /**
     * Re-emits whenever the VERIFY_ACCOUNT feature record emits. The value is true only when the
     * feature grants write access and its payload says verification is required.
     */
    fun observeEmailVerificationRequired(): Observable<Boolean> =
        featureDao.getByFeatureName(Feature.Name.VERIFY_ACCOUNT)
            .async()
            .takeResults()
            .map { it.hasWriteAccessWithPayload<VerifyAccountPayload> { payload -> payload.isVerificationRequired() } }

    /**
     * No schedulers are applied here, so the caller decides the threads.
     */
    fun getUserEmail(): Single<String> = userDao.getOrCreate().async().takeSingleResult()
        .map { it.email }

    /**
     * Any lookup failure is treated as unavailable (false) instead of an error.
     */
    fun isAdyenAppleGooglePayAvailable(): Single<Boolean> =
        featureDao.getByFeatureName(Feature.Name.AdyenAppleGooglePayAvailable)
            .async()
            .takeSingleResult()
            .map { it.hasWriteAccess }
            .subscribeOn(schedulers.io())
            .onErrorReturn { false }

    // Runs the action only when connected; otherwise emits Result.Offline.
    private fun <T> ensureOnline(action: () -> Observable<Result<T>>): Observable<Result<T>> =
        rxNetwork
            .currentConnection()
            .flatMapObservable<Result<T>> { isOnline -> if (isOnline) action() else handleOffline() }

    /**
     * Emits Offline once and completes. ensureOnline returns it in place of the action when there
     * is no connection.
     */
    internal fun handleOffline(): Observable<Result.Offline> = Observable.just(Result.Offline)

    /**
     * Four states: Loading comes before a network result, and Offline replaces the whole call.
     * Error and Offline carry no data, so Result<Nothing> lets them fit any Result<T>.
     */
    sealed class Result<out T> {
        data class Success<T>(val data: T) : Result<T>()

        data class Error(val cause: Throwable) : Result<Nothing>()

        // Offline and Loading are singletons, so consumers can compare them by identity or match
        // on them with `is`.
        object Offline : Result<Nothing>()

        object Loading : Result<Nothing>()
    }

    private companion object
}
