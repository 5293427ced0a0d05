/*
 * Wraps payout-account operations (bank linking, banking, card payments, instant payout, OTP and
 * help chat) as Rx streams of the nested Result type, so callers handle one shape of value. Reads
 * map each DAO or workflow item to Success, and onErrorReturn turns a stream failure into a final
 * Error item. Write actions are handed to ensureOnline, which checks connectivity when subscribed
 * and emits Offline instead of running them. Most actions put Loading first, so a subscriber sees
 * Loading and then Success or Error. Instances come from create, which fills every dependency from
 * DI.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.feature.payload.VariantPayload
import com.evmemex.StringInfo
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.feature.payload.isAdaEnable
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.di.DI
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.I2gMoneyRepository
import com.evmemex.payments.i2gmoney.banking.BankingCommonWorkflow
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow
import com.evmemex.payments.i2gmoney.banking.SettingsI2GMoneyBankingAgent
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.ccp.I2gCcpGlobalEnablementWorkflow
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.InstantPayoutConfigSettings
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation
import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutEnablementWorkflow
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import timber.log.Timber

class I2gMoneyDetailsRepository(
    private val apiService: I2gMoneyService,
    private val i2gMoneyDao: I2gMoneyContextDao,
    private val featureDao: FeatureDao,
    private val settingsDao: SettingsDao,
    private val schedulers: RxSchedulers,
    private val rxNetwork: RxNetwork,
    private val subscriptionDao: SubscriptionDetailsDao,
    private val bankingToggleEnablement: SettingsI2GMoneyBankingAgent,
    private val ccpToggleEnablement: I2gCcpGlobalEnablementWorkflow,
    private val bankDetailsWorkflow: I2gMoneyBankDetailsWorkflow,
    private val bankingCommonWorkflow: BankingCommonWorkflow,
    private val instantPayoutEnablementWorkflow: InstantPayoutEnablementWorkflow
) {
    /**
     * Result is covariant in R, and Error, Offline and Loading are typed Nothing, so each of them
     * fits any Result<T> the methods below return.
     */
    sealed class Result<out R> {
        data class Success<T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable) : Result<Nothing>()

        object Offline : Result<Nothing>()
        object Loading : Result<Nothing>()
    }

    /**
     * A new I2gMoneyRepository is built on each call, and null is passed to its getAvailability.
     * Its own Result is translated into this class's Result.
     */
    fun getAvailability(): Single<Result<I2gMoneyAvailability>> =
        I2gMoneyRepository(featureDao, schedulers, settingsDao, bankingCommonWorkflow).getAvailability(null)
            .map<Result<I2gMoneyAvailability>> {
                // The when is used as a value, so it must cover every subtype of
                // I2gMoneyRepository.Result. A new subtype there will stop this from compiling
                // until a branch is added.
                when (it) {
                    is I2gMoneyRepository.Result.Success -> Result.Success(it.data)
                    is I2gMoneyRepository.Result.Error -> Result.Error(it.cause)
                }
            }
            .subscribeOn(schedulers.io())
            .onErrorReturn { Result.Error(it) }

    /**
     * The stream emits Loading, then one Success or one Error. onErrorReturn sits after startWith,
     * so a failure still reaches the caller as an Error item after Loading, not as an Rx error.
     */
    fun syncExternalBankDetails(): Observable<Result<I2gMoneyExternalBankDetails>> {
        val syncExternalBankDetails = bankDetailsWorkflow.syncExternalBankDetails()
            .map<Result<I2gMoneyExternalBankDetails>> { Result.Success(it) }
            .toObservable()
            .startWith(Result.Loading)
            .onErrorReturn { Result.Error(it) }
        // The chain is already built, so the lambda only returns it. ensureOnline decides at
        // subscription whether it runs or is replaced by a single Offline.
        return ensureOnline { syncExternalBankDetails }
    }

    /**
     * No schedulers are applied here, so it runs on whatever threads observeBanking uses.
     */
    fun observeBankingData(): Observable<Result<I2gMoneyBankingData>> =
        bankingCommonWorkflow.observeBanking()
            .map<Result<I2gMoneyBankingData>> { Result.Success(it) }
            .onErrorReturn { error -> Result.Error(error) }

    /**
     * Each settings emission yields a fresh I2gCcpSettings built from the company payments
     * section, so the stream keeps following settings changes until an error ends it.
     */
    fun observeCardPaymentsSettings(): Observable<Result<I2gCcpSettings>> =
        settingsDao.getSettings().async().takeResults()
            .map<Result<I2gCcpSettings>> { settings ->
                Result.Success(I2gCcpSettings.from(settings.content.companySettings.payments))
            }
            .subscribeOn(schedulers.io())
            .onErrorReturn { error -> Result.Error(error) }

    /**
     * observeOn comes before onErrorReturn, so both Success and Error items arrive on the ui
     * scheduler.
     */
    fun observeExternalBankDetails(): Observable<Result<I2gMoneyExternalBankDetails>> =
        bankDetailsWorkflow.observeExternalBankDetails()
            .map<Result<I2gMoneyExternalBankDetails>> { Result.Success(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { error -> Result.Error(error) }

    /**
     * combineLatest emits once both the settings and the money context have emitted, then again on
     * each later change to either. switchMap drops the feature-flag subscription from the previous
     * pair, so only the newest pair's flag value gets through. RTP eligibility is false when
     * there's no external bank account or its flag is null.
     */
    fun observeInstantPayoutSettings(): Observable<Result<InstantPayoutConfigSettings>> =
        Observables.combineLatest(
            settingsDao.getSettings().async().takeResults(),
            i2gMoneyDao.getI2gMoney().async().takeResults()
        )
            .switchMap { (settings, context) ->
                isInstantPayoutFeatureEnabled().map { isEnabled ->
                    Triple(isEnabled, context, settings.content.companySettings.payments)
                }
            }
            .map<Result<InstantPayoutConfigSettings>> { (isEnabled, context, payments) ->
                Result.Success(InstantPayoutConfigSettings.from(payments, isEnabled, context.externalBankAccount?.isRtpEligible ?: false))
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { error -> Result.Error(error) }

    fun linkBankAccount(
        customerToken: String,
        plaidPublicToken: String,
        plaidAccountId: String
    ) : Observable<Result<I2gMoneyExternalBankDetails>> {
        // Loading is prepended before subscribeOn and observeOn, so it is delivered on the ui
        // scheduler like the result.
        val linkBankAccount = bankDetailsWorkflow.linkBankAccount(customerToken, plaidPublicToken, plaidAccountId)
            .map<Result<I2gMoneyExternalBankDetails>> { Result.Success(it) }
            .toObservable()
            .startWith(Result.Loading)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
        return ensureOnline { linkBankAccount }
    }

    fun unlinkBankAccount(): Observable<Result<I2gMoneyExternalBankDetails>> {
        val unlinkBankAccount = bankDetailsWorkflow.unlinkBankAccount()
            .map<Result<I2gMoneyExternalBankDetails>> { Result.Success(it) }
            .toObservable()
            .startWith(Result.Loading)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
        return ensureOnline { unlinkBankAccount }
    }

    /**
     * Every item from initiateMicroDeposit becomes Success(Unit), so its payload is thrown away
     * and only completion or failure matters to callers.
     */
    fun initiateMicroDeposit(plaidPublicToken: String): Observable<Result<Unit>> {
        val initiateMicroDeposit = bankDetailsWorkflow.initiateMicroDeposit(plaidPublicToken)
            .map<Result<Unit>> { Result.Success(Unit) }
            .startWith(Result.Loading)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
        return ensureOnline { initiateMicroDeposit }
    }

    fun handleBankingToggle(isEnabled: Boolean): Observable<Result<I2gMoneyBankingEnablementWorkflow.State>> {
        // Each source is cut to its first item with take(1), so zip pairs exactly one money
        // context with one settings snapshot. Later DAO updates don't start a second toggle.
        // Unlike the other actions, no Loading is emitted first.
        val handleBankingToggle = Observables.zip(
            i2gMoneyDao.getI2gMoney().async().takeResults().take(1),
            settingsDao.getSettings().async().takeResults().take(1)
        )
            .switchMap { (banking, settings) ->
                val bankingData = I2gMoneyBankingData.from(banking.bankingDetails, settings.content.companySettings.payments)
                // The banking data is built from the snapshot taken when subscribed, and that data
                // goes into the toggle request alongside isEnabled.
                bankingToggleEnablement.togglePayment(I2gMoneyBankingEnablementWorkflow.Params(isEnabled, bankingData))
            }
            .map<Result<I2gMoneyBankingEnablementWorkflow.State>> { Result.Success(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
        return ensureOnline { handleBankingToggle }
    }

    /**
     * startWith comes after observeOn, so Loading isn't moved to the ui scheduler. It is emitted
     * on the thread that subscribes inside ensureOnline.
     */
    fun handleCcpToggle(isEnabled: Boolean): Observable<Result<I2gCcpGlobalEnablementWorkflow.State>> {
        val handleCcpToggle = ccpToggleEnablement.togglePayment(isEnabled)
            .map<Result<I2gCcpGlobalEnablementWorkflow.State>> { Result.Success(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toObservable()
            .startWith(Result.Loading)
            .onErrorReturn { error ->
                Timber.e(error, "Couldn't toggle Ccp")
                // The real cause is only logged. The subscriber gets a generic Error instead, so
                // it can't tell failure kinds apart.
                getGenericResultError()
            }
        return ensureOnline { handleCcpToggle }
    }

    /**
     * Built the same way as handleCcpToggle: Loading first, then the toggle's state, with any
     * failure logged and replaced by the generic error.
     */
    fun handleInstantPayoutToggle(isEnabled: Boolean): Observable<Result<InstantPayoutEnablementWorkflow.State>> {
        val handleInstantPayout = instantPayoutEnablementWorkflow.toggleAutoPayout(isEnabled)
            .map<Result<InstantPayoutEnablementWorkflow.State>> { Result.Success(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toObservable()
            .startWith(Result.Loading)
            .onErrorReturn { error ->
                Timber.e(error, "Couldn't toggle Instant Payout")
                getGenericResultError()
            }
        return ensureOnline { handleInstantPayout }
    }

    /**
     * The OTP request always uses the BANK_LINKING scope's source value. UnitOtpResponseMapper
     * turns the response into the I2gMoneyOtpInitiation sent in Success.
     */
    fun initiateUnitOtp(): Observable<Result<I2gMoneyOtpInitiation>> {
        val initiateUnitOtp = apiService.initiateI2gMoneyPhoneVerification(
            I2gMoneyInitiateOtpRequest(
                I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING.source
            )
        )
            .map(UnitOtpResponseMapper)
            .toObservable()
            .map<Result<I2gMoneyOtpInitiation>> { Result.Success(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .startWith(Result.Loading)
            .onErrorReturn { Result.Error(it) }
        return ensureOnline { initiateUnitOtp }
    }

    /**
     * The result is true only when the chatbot feature has write access and its VariantPayload
     * passes isAdaEnable. A DAO failure becomes Error rather than false.
     */
    fun isAdaChatEnabled(): Single<Result<Boolean>> =
        featureDao.getByFeatureName(Feature.Name.CHATBOT)
            .async()
            .takeSingleResult()
            .map<Result<Boolean>> { feature -> Result.Success(feature.hasWriteAccessWithPayload<VariantPayload> { it.isAdaEnable() }) }
            .subscribeOn(schedulers.io())
            .onErrorReturn { error -> Result.Error(error) }

    /**
     * There's no onErrorReturn or subscribeOn here, so a failure from generateAdaMetaFields
     * reaches the subscriber as an Rx error, not as Result.Error.
     */
    fun initAdaChat(): Single<Result<Map<String, String>>> =
        ZendeskHelper.generateAdaMetaFields()
            .map<Result<Map<String, String>>> { metaFields ->
                Result.Success(metaFields)
            }

    /**
     * Result.Success(Unit) is what onCompleteEmitSingle is given to emit once initChat completes.
     * No scheduler or error mapping is applied.
     */
    fun initZendeskSupport(): Single<Result<Unit>> = ZendeskHelper.initChat(settingsDao, subscriptionDao, rxNetwork)
        .onCompleteEmitSingle(Result.Success(Unit))

    // Runs the action only when a connection is available, otherwise emits Offline
    private fun <T> ensureOnline(action: () -> Observable<Result<T>>): Observable<Result<T>> = rxNetwork.currentConnection()
            .flatMapObservable { connection -> if (connection) action() else handleOffline() }

    /**
     * This is internal rather than private, so code elsewhere in the module can get the same
     * single Offline item that ensureOnline emits.
     */
    internal fun handleOffline(): Observable<Result.Offline> = Observable.just(Result.Offline)

    /**
     * The stream asks featureDao about write access on the instant-transfer feature and keeps
     * emitting as that answer changes, which is why observeInstantPayoutSettings switchMaps onto
     * it.
     */
    private fun isInstantPayoutFeatureEnabled(): Observable<Boolean> =
        featureDao.isFeatureAllowed(
            Feature.Name.INSTANT_TRANSFER,
            Feature.Toggle.WRITE,
            false
        ).async().takeResults()

    /**
     * The Throwable's message is whatever StringInfo's toString gives for the generic_error
     * resource.
     */
    private fun getGenericResultError(): Result.Error =
        Result.Error(Throwable(StringInfo(com.evmemex.datastore.R.string.generic_error).toString()))

    companion object {
        // Only the seven constructor dependencies can be overridden. The five workflows always
        // take fresh instances from DI, so a settingsDao or schedulers passed in here isn't shared
        // with them.
        fun create(
            apiService: I2gMoneyService = DI.instanceFromType(),
            i2gMoneyDao: I2gMoneyContextDao = DI.instanceFromType(),
            featureDao: FeatureDao = DI.instanceFromType(),
            settingsDao: SettingsDao = DI.instanceFromType(),
            schedulers: RxSchedulers = DI.instanceFromType(),
            rxNetwork: RxNetwork = DI.instanceFromType(),
            subscriptionDao: SubscriptionDetailsDao = DI.instanceFromType()
        ): I2gMoneyDetailsRepository =
            I2gMoneyDetailsRepository(
                apiService = apiService,
                i2gMoneyDao = i2gMoneyDao,
                featureDao = featureDao,
                settingsDao = settingsDao,
                schedulers = schedulers,
                rxNetwork = rxNetwork,
                subscriptionDao = subscriptionDao,
                bankingToggleEnablement = SettingsI2GMoneyBankingAgent(
                    DI.instanceFromType<SettingsDao>(),
                    DI.instanceFromType<I2gMoneyService>()
                ),
                ccpToggleEnablement = I2gCcpGlobalEnablementWorkflow(
                    DI.instanceFromType<I2gMoneyService>(),
                    DI.instanceFromType<SettingsDao>(),
                    DI.instanceFromType<RxSchedulers>()
                ),
                bankDetailsWorkflow = I2gMoneyBankDetailsWorkflow(
                    DI.instanceFromType(),
                    DI.instanceFromType<I2gMoneyService>(),
                    DI.instanceFromType<SettingsDao>(),
                    DI.instanceFromType<I2gMoneyContextDao>(),
                    DI.instanceFromType<FeatureDao>(),
                    DI.instanceFromType<RxSchedulers>()
                ),
                bankingCommonWorkflow = BankingCommonWorkflow(
                    DI.instanceFromType<I2gMoneyContextDao>(),
                    DI.instanceFromType<SettingsDao>(),
                    DI.instanceFromType<RxSchedulers>()
                ),
                instantPayoutEnablementWorkflow = InstantPayoutEnablementWorkflow(
                    DI.instanceFromType<I2gMoneyService>(),
                    DI.instanceFromType<SettingsDao>(),
                    DI.instanceFromType<RxSchedulers>()
                )
            )
    }
}
