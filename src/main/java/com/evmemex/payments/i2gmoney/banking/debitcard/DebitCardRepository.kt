/*
 * Wraps banking, bank statement, chat support, OTP, bank linking and address calls into streams of
 * the sealed Result type, so callers get one shape for progress, data, failure and lost
 * connection. Most network-backed methods subscribe on the io scheduler, observe on ui, emit
 * Loading first and turn errors into Error. They then pass through ensureOnline, which checks the
 * current connection before subscribing to the call. Every constructor dependency defaults to an
 * instance from getDI() and can be replaced by the caller.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.datastore.model.feature.payload.VariantPayload
import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.feature.payload.isAdaEnable
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.banking.BankingCommonWorkflow
import com.evmemex.payments.i2gmoney.banking.data.BankingCustomerSummaryInfoData
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.otp.I2GMoneyBankingInitiateOtpAgent
import com.evmemex.payments.i2gmoney.banking.otp.I2gMoneyBankingInitiateOtpWorkflow
import com.evmemex.payments.i2gmoney.details.I2gMoneyBankDetailsWorkflow
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitSingle
import io.reactivex.Observable
import io.reactivex.Single

class DebitCardRepository(
    private val i2gMoneyDao: I2gMoneyContextDao = getDI().instance(),
    private val apiService: I2gMoneyService = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    private val rxNetwork: RxNetwork = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance(),
    private val subscriptionDao: SubscriptionDetailsDao = getDI().instance(),
    private val initiateOtpWorkflow: I2GMoneyBankingInitiateOtpAgent = I2GMoneyBankingInitiateOtpAgent(getDI().instance(), getDI().instance()),
    private val bankingCommonWorkflow: BankingCommonWorkflow = BankingCommonWorkflow(getDI().instance(), getDI().instance(), getDI().instance()),
    private val bankDetailsWorkflow: I2gMoneyBankDetailsWorkflow = I2gMoneyBankDetailsWorkflow(getDI().instance(), getDI().instance(), getDI().instance(), getDI().instance(), getDI().instance(), getDI().instance()),
    private val jobManager: JobManager = getDI().instance(),
) {

    /**
     * The out variance plus Nothing lets Error, Offline and Loading stand in for any Result<T>, so
     * one stream can mix them with Success<T>.
     */
    sealed class Result<out R> {

        data class Success<out T>(val data: T): Result<T>()

        data class Error(val cause: Throwable): Result<Nothing>()

        object Offline : Result<Nothing>()

        object Loading : Result<Nothing>()

    }

    private companion object {}

    /**
     * Unlike the network calls below, this emits no Loading, keeps the upstream threads and skips
     * the connection check; an upstream error becomes a single Error and the stream ends.
     */
    fun getBankingData() = bankingCommonWorkflow.observeBanking()
        .map<Result<I2gMoneyBankingData>> { Result.Success(it) }
        .onErrorReturn { Result.Error(it) }

    /**
     * Emits Loading, then one Success holding the pair (account number, routing number), or Error
     * if the request fails.
     */
    fun fetchPartnerBankAccountNumbers(): Observable<Result<Pair<String, String>>> {
        return apiService.getI2gMoneyContext()
            .toObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map<Result<Pair<String, String>>> {
                // When the partner bank account is null, both parts fall back to empty strings
                // rather than failing.
                Result.Success(
                    Pair(
                        it.banking.partnerBankAccount?.accountNumber ?: "",
                        it.banking.partnerBankAccount?.routingNumber ?: "",
                    )
                )
            }
            .startWith(Result.Loading)
            .onErrorReturn { Result.Error(it) }
            .ensureOnline()
    }

    /**
     * Emits Loading, then either the statement list from the response or Error.
     */
    fun fetchBankStatements() = apiService.getI2gBankingBankStatements()
        .toObservable()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .map<Result<List<I2gBankingBankStatementResponse.BankStatement>>> {
            Result.Success(it.statements)
        }
        .startWith(Result.Loading)
        .onErrorReturn { Result.Error(it) }
        .ensureOnline()

    /**
     * Reads the chatbot feature from the local store; the flag is whatever
     * hasWriteAccessWithPayload returns when it applies isAdaEnable to the VariantPayload. There
     * is no observeOn, so values arrive on the io scheduler.
     */
    fun isAdaChatEnabled(): Observable<Result<Boolean>> =
        featureDao.getByFeatureName(Feature.Name.CHATBOT).async().takeResults()
            .map<Result<Boolean>> { chatBot ->
                Result.Success(chatBot.hasWriteAccessWithPayload<VariantPayload> { it.isAdaEnable() })
            }
            .subscribeOn(schedulers.io())
            .onErrorReturn { Result.Error(it) }

    /**
     * Map plus Pair adds the tag as one more entry, replacing any generated field with the same
     * key; errors from the generator pass through as Single errors, not Result.Error.
     */
    fun initAdaChat(addressMetaTag: Pair<String, String>): Single<Result<Map<String, String>>> =
        ZendeskHelper.generateAdaMetaFields().map<Result<Map<String, String>>> {
            Result.Success(it + addressMetaTag)
        }

    /**
     * Emits one Success(Unit) once the chat initialisation completes.
     */
    fun initZendeskSupport(): Observable<Result<Unit>> =
        ZendeskHelper.initChat(settingsDao, subscriptionDao, rxNetwork).onCompleteEmit(Result.Success(Unit))

    fun initiateUnitOtp() = initiateOtpWorkflow.getDataForOtp(I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING)
        .toObservable()
        .map<Result<Pair<String, String>>> {
            // OTP state Error maps to Result.Error, and State Result maps to a Success pair of
            // (phone number, verification token).
            when (it) {
                is I2gMoneyBankingInitiateOtpWorkflow.State.Error -> Result.Error(it.cause)
                is I2gMoneyBankingInitiateOtpWorkflow.State.Result -> Result.Success(
                    Pair(
                        it.phoneNumber,
                        it.verificationToken
                    )
                )
            }
        }
        .startWith(Result.Loading)
        .ensureOnline()

    /**
     * The workflow takes the customer token first, so the arguments are reordered here; success
     * carries no data.
     */
    fun linkBankAccount(plaidPublicToken: String, plaidAccountId: String, customerToken: String) =
        bankDetailsWorkflow.linkBankAccount(customerToken, plaidPublicToken, plaidAccountId)
            .map<Result<Unit>> { Result.Success(Unit) }
            .toObservable()
            .startWith(Result.Loading)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
            .ensureOnline()

    /**
     * Same Loading, Success(Unit) or Error sequence as linking, for the micro-deposit route that
     * needs only the public token.
     */
    fun initiateMicroDeposit(plaidPublicToken: String) =
        bankDetailsWorkflow.initiateMicroDeposit(plaidPublicToken)
            .map<Result<Unit>> { Result.Success(Unit) }
            .startWith(Result.Loading)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { Result.Error(it) }
            .ensureOnline()

    fun getCustomerAddress(): Observable<Result<String>> =
        apiService.getBankingCustomerInfoSummary()
            .toObservable()
            .map<Result<String>> {
                // The raw address from the summary response is converted before the full address
                // string is built from it.
                val bankAccountSummary = BankingCustomerSummaryInfoData.from(it.address)
                Result.Success(bankAccountSummary.getFullAddress())
            }.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .startWith(Result.Loading)
            .onErrorReturn { Result.Error(it) }
            .ensureOnline()

    /**
     * The background job is queued as soon as this method is called, whether or not the returned
     * Single is subscribed. The local settings flag changes only on subscription.
     */
    fun dismissBankLinkCard(): Single<Result<Unit>> {
        jobManager.fancyAddRxJobInBackground(DismissBankLinkCardJob(), true)

        return settingsDao.dismissBankLinkCard().async().onCompleteEmitSingle(Result.Success(Unit))
    }

    /**
     * The safe-call chain means nothing is written when i2gMoney or banking is null.
     */
    private fun SettingsDao.dismissBankLinkCard() = mutate {
        content.companySettings.payments.i2gMoney?.banking?.isBankLinkCardDismissed = true
    }

    /**
     * ensureOnline returns this in place of the real stream when currentConnection reports false,
     * so a caller sees only Offline and no Loading.
     */
    internal fun handleOffline(): Observable<Result.Offline> =
        Observable.just(Result.Offline)

    // Emits Offline instead of subscribing to the call when there is no connection
    private fun <T> Observable<Result<T>>.ensureOnline(): Observable<Result<T>> =
        rxNetwork.currentConnection().flatMapObservable<Result<T>> { isOnline ->
            this.takeIf { isOnline } ?: handleOffline()
        }
}
