/*
 * Exposes the money banking feature to callers as Rx streams of a Result type that is Success,
 * Error or Offline. Local reads combine the banking store with the company's payment settings.
 * Network calls run on the io scheduler and deliver on the ui scheduler, turn stream errors into
 * Result.Error, and are wrapped by ensureOnline so that no request starts while offline. A fetched
 * context is written to the local store and the settings are synced before success is reported.
 * Preference and debit card banner changes are written through DAO transactions, and banner
 * dismissal also queues a background job.
 */
package com.evmemex.payments.i2gmoney.banking

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.genericPaginationHeader
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingTransactionItemData
import com.evmemex.payments.i2gmoney.banking.debitcard.DismissActivateDebitCardBannerJob
import com.evmemex.payments.i2gmoney.banking.otp.I2GMoneyBankingInitiateOtpAgent
import com.evmemex.payments.i2gmoney.banking.otp.I2gMoneyBankingInitiateOtpWorkflow
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.details.I2gMoneyBankDetailsWorkflow
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyContextResponse
import com.evmemex.payments.i2gmoney.replaceWithResponse
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitSingle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles

/**
 * Every dependency defaults to an instance resolved from the DI container keyed by the companion
 * object. The OTP agent and both workflow helpers are built here from resolved instances, so any
 * of them can be passed in directly instead.
 */
class I2gMoneyBankingRepository(
    private val i2gMoneyDao: I2gMoneyContextDao = getDI(I2gMoneyBankingRepository).instance(),
    private val settingsDao: SettingsDao = getDI(I2gMoneyBankingRepository).instance(),
    private val schedulers: RxSchedulers = getDI(I2gMoneyBankingRepository).instance(),
    private val rxNetwork: RxNetwork = getDI(I2gMoneyBankingRepository).instance(),
    private val apiService: I2gMoneyService = getDI(I2gMoneyBankingRepository).instance(),
    private val initiateOtpWorkflow: I2GMoneyBankingInitiateOtpAgent =
            I2GMoneyBankingInitiateOtpAgent(
                    api = getDI(I2gMoneyBankingRepository).instance(),
                    schedulers = getDI(I2gMoneyBankingRepository).instance()
            ),
    private val preferenceDao: PreferenceDao = getDI(I2gMoneyBankingRepository).instance(),
    private val bankingCommonWorkflow: BankingCommonWorkflow = BankingCommonWorkflow(
            i2gMoneyDao = getDI(I2gMoneyBankingRepository).instance(),
            settingsDao = getDI(I2gMoneyBankingRepository).instance(),
            schedulers = getDI(I2gMoneyBankingRepository).instance()
    ),
    private val bankDetailsWorkflow: I2gMoneyBankDetailsWorkflow = I2gMoneyBankDetailsWorkflow(
            apiService = getDI(I2gMoneyBankingRepository).instance(),
            i2gMoneyApiService = getDI(I2gMoneyBankingRepository).instance(),
            settingsDao = getDI(I2gMoneyBankingRepository).instance(),
            i2gMoneyDao = getDI(I2gMoneyBankingRepository).instance(),
            featureDao = getDI(I2gMoneyBankingRepository).instance(),
            schedulers = getDI(I2gMoneyBankingRepository).instance()
    ),
    private val jobManager: JobManager = getDI(I2gMoneyBankingRepository).instance(),
    private val featureDao: FeatureDao = getDI(I2gMoneyBankingRepository).instance(),
    private val apiManager: ApiManager = getDI(I2gMoneyBankingRepository).instance(),
    private val userDao: UserDao = getDI(I2gMoneyBankingRepository).instance()
) {

    // The type parameter is covariant, so Error and Offline, typed with Nothing, fit any Result<T>
    // that a stream declares.
    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable) : Result<Nothing>()
        /**
         * Produced only by ensureOnline, when the connection check fails before the wrapped call
         * is subscribed.
         */
        object Offline : Result<Nothing>()
    }

    // combineLatest emits nothing until both the banking data and the settings have emitted once,
    // then emits the latest pair whenever either updates. An error from either source ends the
    // stream with a single Result.Error. No connectivity gate is applied because both sources are
    // local reads.
    fun observeI2gMoney(): Observable<Result<Pair<I2gMoneyBankingData, I2gCcpSettings>>> =
            Observable
                    .combineLatest(
                            bankingCommonWorkflow.observeBanking(),
                            settingsDao.getSettings()
                                    .async()
                                    .takeResults()
                                    .map { I2gCcpSettings.from(it.content.companySettings.payments) },
                            BiFunction<I2gMoneyBankingData, I2gCcpSettings, Pair<I2gMoneyBankingData, I2gCcpSettings>> { data, settings ->
                                data to settings
                            }
                    )
                    .map<Result<Pair<I2gMoneyBankingData, I2gCcpSettings>>> { Result.Success(it) }
                    .onErrorReturn { Result.Error(it) }

    // onErrorReturn sits after the io and ui scheduler switches, so a failed API call, local write
    // or settings sync each arrive on the ui scheduler as Result.Error.
    fun fetchI2gMoneyContext(): Observable<Result<Unit>> =
            apiService.getI2gMoneyContext()
                    .flatMapObservable<Result<Unit>> {
                        // Success is emitted only after the response has been written locally and
                        // the company's settings, which hold the bank's decision on the application,
                        // synced, so observers of both already see the new data.
                        updateBanking(it)
                                .andThen(apiManager.syncSettings())
                                .map<Result<Unit>> { Result.Success(Unit) }
                    }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .onErrorReturn { Result.Error(it) }
                    .ensureOnline()

    // The Single from the workflow is converted to an Observable so that ensureOnline, which only
    // extends Observable, can wrap it.
    fun linkBankAccount(
        plaidPublicToken: String,
        plaidAccountId: String,
        customerToken: String
    ): Observable<Result<Unit>> =
            bankDetailsWorkflow.linkBankAccount(
                customerToken = customerToken,
                plaidPublicToken = plaidPublicToken,
                plaidAccountId = plaidAccountId
            )
                    .map<Result<Unit>> { Result.Success(Unit) }
                    .toObservable()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .onErrorReturn { Result.Error(it) }
                    .ensureOnline()

    // Each emission of the workflow becomes Success(Unit), so callers only learn that a step
    // finished, not its payload.
    fun initiateMicroDeposit(plaidPublicToken: String): Observable<Result<Unit>> =
            bankDetailsWorkflow.initiateMicroDeposit(plaidPublicToken)
                    .map<Result<Unit>> { Result.Success(Unit) }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .onErrorReturn { Result.Error(it) }
                    .ensureOnline()

    // fetchI2gMoneyContext chains the settings sync with andThen after this call, so the sync
    // starts only once the local replace has completed.
    private fun updateBanking(response: I2gMoneyContextResponse) =
            i2gMoneyDao.replaceWithResponse(response).async()

    // The request is scoped to bank linking. The workflow reports failure as a State.Error value,
    // which is mapped to Result.Error. Success carries the phone number first and the verification
    // token second.
    fun initiateUnitOtp(): Observable<Result<Pair<String, String>>> =
            initiateOtpWorkflow
                    .getDataForOtp(
                            I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING
                    )
                    .toObservable()
                    .map<Result<Pair<String, String>>> { state ->
                        when (state) {
                            is I2gMoneyBankingInitiateOtpWorkflow.State.Result ->
                                Result.Success(state.phoneNumber to state.verificationToken)
                            is I2gMoneyBankingInitiateOtpWorkflow.State.Error ->
                                Result.Error(state.cause)
                        }
                    }
                    .ensureOnline()

    // A null or blank header, such as "" or "  ", requests the first page. Any other value is
    // passed on as the cursor for the next page.
    fun getTransactions(
        headerValue: String?
    ): Observable<Result<Triple<List<I2gMoneyBankingTransactionItemData>, String, Long>>> = (
            if (headerValue.isNullOrBlank()) {
                apiService.getI2gBankingTransactions()
            } else {
                apiService.getI2gBankingTransactionsNextPage(headerValue)
            }

            )
            .map<Result<Triple<List<I2gMoneyBankingTransactionItemData>, String, Long>>> { response ->
                if (response.isSuccessful) {
                    // bodyOrThrow is called separately for the transactions and the summary. A
                    // throw inside map is caught by the onErrorReturn further down.
                    val data = response.bodyOrThrow().transactions
                            .map { I2gMoneyBankingTransactionItemData.fromTransaction(it) }
                    val bankSummary = response.bodyOrThrow().bankSummary
                    Result.Success(
                            Triple(
                                    data,
                                    response.genericPaginationHeader() ?: "",
                                    bankSummary.pending
                            )
                    )
                } else {
                    // A non-successful HTTP status becomes an Error that carries the code. For
                    // example, a 500 response gives "Bad Response: 500".
                    Result.Error(IllegalStateException("Bad Response: ${response.code()}"))
                }
            }
            .toObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
            .ensureOnline()

    // Returns the flag's value from before this call and marks it as played. The first call yields
    // false and stores true, and every later call yields true. This lets the celebration show
    // once.
    fun hasCelebrationPlayed(): Single<Result<Boolean>> =
            preferenceDao
                    .get(I2GPreference.I2G_MONEY_CELEBRATION_PLAYED)
                    .async()
                    .takeSingleResult()
                    .flatMap { isCelebrationPlayed ->
                        if (!isCelebrationPlayed) {
                            // Writes true and then re-emits the original false, so the caller
                            // still sees that the celebration had not played yet.
                            preferenceDao
                                    .put(I2GPreference.I2G_MONEY_CELEBRATION_PLAYED, true)
                                    .async()
                                    .onCompleteEmitSingle(isCelebrationPlayed)
                        } else {
                            Single.just(isCelebrationPlayed)
                        }
                    }
                    .subscribeOn(schedulers.io())
                    .map<Result<Boolean>> { Result.Success(it) }

    // The job is queued when this method is called, not when the returned Single is subscribed.
    // The local flag is written only on subscription.
    fun dismissDebitCardActivationBanner(debitCardLocalId: String): Single<Result<Unit>> {
        jobManager.addJobInBackground(DismissActivateDebitCardBannerJob(debitCardLocalId))
        return i2gMoneyDao.dismissDebitCardActivationBanner(debitCardLocalId)
                .async()
                .onCompleteEmitSingle(Result.Success(Unit))
    }

    // zip waits for the first settings result and the first feature set emission. If the feature
    // stream completes empty, firstOrError fails it, and onErrorReturn turns that failure into
    // Result.Error.
    fun isAnyPaymentOptionApproved(): Single<Result<Boolean>> =
            Singles.zip(
                            settingsDao.getSettings().async().takeSingleResult(),
                            featureDao.getFeatureSetStream(FeatureSet.ONBOARDING_PAYMENT_OPTIONS)
                                    .firstOrError()
                    )
                    .map<Result<Boolean>> { (settings, onboardingPaymentOptions) ->
                        Result.Success(
                                isAnyPaymentOptionApprovedMapper(
                                        settings.content.companySettings.payments,
                                        onboardingPaymentOptions
                                )
                        )
                    }
                    .onErrorReturn { Result.Error(it) }

    // Stores the fetched user locally before emitting. A null phone number is reported as "".
    fun fetchUserCredentials(): Observable<Result<String>> =
            apiManager
                    .getUser()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .flatMapObservable {
                        // onCompleteEmit forwards the user only after the local replace completes,
                        // so observers of the user store are already updated.
                        userDao.replace(it.user)
                                .async()
                                .onCompleteEmit(it.user)
                    }.map<Result<String>> { user ->
                        Result.Success(user.phoneNumber.orEmpty())
                    }
                    .onErrorReturn {
                        Result.Error(it)
                    }
                    .ensureOnline()

    private fun I2gMoneyContextDao.dismissDebitCardActivationBanner(debitCardLocalId: String): TransactionDaoCall =
        mutate {
            // first throws NoSuchElementException when no debit card has this local id, so the
            // mutation aborts before the flag is set.
            val debitCard =
                    bankingDetails.debitCards.first { it._id == debitCardLocalId }
            debitCard.isActivationBannerDismissed = true
        }

    // Returns true if at least one of three payment options is usable. CCP counts only with status
    // APPROVED. ACH and Stripe count with status ENABLED or DISABLED. Each option also needs write
    // access in the feature set. For example, ACH DISABLED with write access gives true even while
    // the CCP application is pending.
    fun isAnyPaymentOptionApprovedMapper(
        paymentSettings: CompanySettings.Payments,
        featureSet: FeatureSet.ONBOARDING_PAYMENT_OPTIONS
    ): Boolean {
        // A null i2gMoney or ccp section makes the comparison false, so CCP does not count.
        val isCcpApproved = paymentSettings.i2gMoney?.ccp?.applicationStatus ==
                CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.APPROVED &&
                featureSet.i2gCcp.hasWriteAccess
        val isAchOn = (
                paymentSettings.achDebit.status == CompanySettings.Payments.AchDebit.Status.ENABLED ||
                        paymentSettings.achDebit.status == CompanySettings.Payments.AchDebit.Status.DISABLED
                ) && featureSet.stripeAchDebit.hasWriteAccess
        val isStripeOn = (
                paymentSettings.cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.ENABLED ||
                        paymentSettings.cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.DISABLED
                ) && featureSet.cardPayments.hasWriteAccess

        return isCcpApproved || isAchOn || isStripeOn
    }

    // Emits Result.Offline instead of the call when there is no connection.
    private fun <T> Observable<Result<T>>.ensureOnline(): Observable<Result<T>> =
            rxNetwork.currentConnection()
                    .flatMapObservable { isConnected ->
                        if (isConnected) this else handleOffline()
                    }

    // ensureOnline checks the connection once per subscription. The wrapped chain is subscribed
    // only when connected, so while offline no request or local write is started and this single
    // Offline value is emitted instead.
    private fun handleOffline(): Observable<Result.Offline> = Observable.just(Result.Offline)

    // Serves as the key passed to getDI for every default dependency in the constructor.
    private companion object
}
