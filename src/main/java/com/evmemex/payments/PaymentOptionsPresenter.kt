/*
 * Turns Boolean toggle streams for PayPal, card payments and bank transfers into RxJava pipelines
 * that write a document change, call the payments API on the io scheduler, store the returned
 * settings and drive the view model's loading and error UI. The document toggles build a mutation
 * and read one settings snapshot per value. They share that result and split it with two filters:
 * one branch runs the global server toggle, the other is mapped locally, and `merge` joins them
 * again. The request-code fields are shared state, set through `setCardPaymentRequestCodes`, and
 * this presenter is handed to the known-error helpers. `handleDocumentPaymentsEnablement` chains
 * the three document flows one after another with `switchMap`.
 */
package com.evmemex.payments

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.store
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.response.errors.KnownErrorMetadata
import com.evmemex.network.response.errors.KnownErrorResponse
import com.evmemex.network.response.errors.StripeOAuthRequired
import com.evmemex.network.response.errors.UnderwritingRequired
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.filterLeft
import com.evmemex.rx.filterRight
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

class PaymentOptionsPresenter(
    internal val settingsDao: SettingsDao,
    private val apiManager: ApiManager
) {
    /**
     * Resolved from LazyInjector on first access. It is used only to remove
     * TRIAL_PAYMENT_ENABLEMENT after each global PayPal or card payments server call.
     */
    private val preferenceDao: PreferenceDao by LazyInjector.instance()
    /**
     * Null until `setCardPaymentRequestCodes` runs. That call overwrites it every time, even with
     * null.
     */
    internal var stripeOauthRequestCode: Int? = null
    /**
     * Starts at -1 and only changes when `setCardPaymentRequestCodes` receives a non-null
     * link-bank code. The private setter keeps every write inside this class.
     */
    var stripeUnderwritingRequestCode: Int = -1
        private set

    /**
     * Each Boolean becomes a (show, mutation) pair, and that pair is joined with the first
     * settings value into a Triple. `share` lets both filter branches below see the same Triple
     * without reading settings a second time. The default errorFunc sends errors to errorUi only
     * when viewModel is also an ErrorViewModel; otherwise it does nothing.
     */
    fun bindPaypalDocumentToggle(
        source: Observable<Boolean>,
        documentId: String,
        documentDao: GenericDocumentDao<*, *>,
        viewModel: LoadingViewModel,
        errorFunc: (Throwable) -> Unit = defaultErrorFunc(viewModel as? ErrorViewModel)
    ): Observable<Unit> {
        return source
            .map(
                paypalToggleMapper(
                    documentDao = documentDao,
                    documentId = documentId
                )
            )
            .flatMap { (show, mutation) ->
                settingsDao
                    .getSettings()
                    .async()
                    .takeResults()
                    .take(1)
                    .map(paypalToggleResultMapper(
                        show = show,
                        mutation = mutation
                    ))
            }.share()
            .let {
                // Triples that pass toggleOnGloballyFilter go through `paypalGlobalToggle`. Their
                // email source is wrapped in `defer`, so it is built from that item's show and
                // settings only at subscription. Triples that pass toggleOtherFilter skip the
                // server call. Both branches then go through PaypalDocumentAsync, and any error
                // reaches PaypalToggleErrorHandler with the same documentDao and documentId.
                Observable.merge(
                    it.filter(toggleOnGloballyFilter)
                        .flatMap { (show, mutation, settings) ->
                            paypalGlobalToggle(
                                source = Observable.just(
                                    show to mutation
                                ),
                                emailObservable = Observable.defer(
                                    paypalToggleDeferred(
                                        show = show,
                                        settings = settings
                                    )
                                ),
                                viewModel = viewModel,
                                errorFunc = errorFunc
                            )
                        },
                    it.filter(toggleOtherFilter).map(toggleOtherMapper)
                )
            }
            .flatMap(paypalDocumentToggleFlatMap)
            .doOnError(
                paypalDocumentToggleErrorHandler(
                    documentDao = documentDao,
                    documentId = documentId
                )
            )
    }

    /**
     * Has no document mutation, because the pair mapper supplies the optional TransactionDaoCall.
     * The onboarding side effect runs on each stored result before the value is reduced to Unit.
     */
    fun bindPaypalOnboardingToggle(
        source: Observable<Boolean>,
        emailObservable: Observable<String>,
        viewModel: LoadingViewModel,
        errorFunc: (Throwable) -> Unit = defaultErrorFunc(viewModel as? ErrorViewModel)
    ): Observable<Unit> = paypalGlobalToggle(
        source = source.map(onboardingPairMapper),
        emailObservable = emailObservable,
        viewModel = viewModel,
        errorFunc = errorFunc
    ).doOnNext(onboardingNextAction).map(onboardingUnitMapper)

    /**
     * Subscribes at once and returns the Disposable, so the caller owns its lifetime. Because an
     * error consumer is passed, a failure ends the stream quietly instead of becoming an unhandled
     * Rx error.
     */
    fun bindPaypalSettingsToggle(
        source: Observable<Boolean>,
        emailObservable: Observable<String>,
        viewModel: LoadingViewModel,
        errorFunc: (Throwable) -> Unit = defaultErrorFunc(viewModel as? ErrorViewModel)
    ): Disposable {
        return paypalGlobalToggle(
            source = source.map(settingsPairMapper),
            emailObservable = emailObservable,
            viewModel = viewModel,
            errorFunc = errorFunc
        ).subscribe(settingsSuccessConsumer, settingsErrorConsumer)
    }

    /**
     * Order per item: show loading, combine the toggle with an email into (show, email, mutation),
     * call setPaypalEc on io, return to the main thread, clear the trial preference, store the
     * response into settingsDao, then map to the mutation and hide loading. errorFunc is reached
     * through PaypalGlobalToggleFailure.
     */
    private fun paypalGlobalToggle(
        source: Observable<Pair<Boolean, TransactionDaoCall?>>,
        emailObservable: Observable<String>,
        viewModel: LoadingViewModel,
        errorFunc: (Throwable) -> Unit
    ): Observable<TransactionDaoCall> {
        return source
            .doOnNext(paypalToggleLoader(viewModel))
            .flatMap(paypalEmailFlatMap(emailObservable))
            .observeOn(Schedulers.io())
            .flatMap { (show, email, mutation) ->
                apiManager.setPaypalEc(show, email)
                    .map(paypalEcResultMapper(mutation))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                // `switchMap` means a newer result arriving before this removal finishes cancels
                // the older item's pending removal and emission. Only the latest toggle reaches
                // the store step.
                preferenceDao.remove(I2GPreference.TRIAL_PAYMENT_ENABLEMENT).async()
                    .onCompleteEmit(it)
            }
            .flatMap { (response, mutation) ->
                Observable.just(response).store(settingsDao)
                    .map(paypalStoreMapper(mutation))
            }
            .doOnNext(paypalToggleLoadingDone(viewModel))
            .doOnError(paypalToggleErrorHandler(viewModel, errorFunc))
    }

    /**
     * Each value first shows loadingMessage and then builds a document mutation before the server
     * is involved. The merged branches feed `handlePaymentResponse`, and only the toggle value is
     * kept at the end. On error, CardPaymentsRevertOnError receives the document ids, viewModel
     * and errorFunc.
     */
    fun bindCardPaymentsDocumentToggle(
        source: Observable<Boolean>,
        documentId: String,
        documentDao: GenericDocumentDao<*, *>,
        viewModel: LoadingViewModel,
        loadingMessage: CharSequence = StringInfo(com.evmemex.network.R.string.loading_dot_dot_dot),
        errorFunc: (Throwable) -> Unit = defaultErrorFunc(viewModel as? ErrorViewModel)
    ): Observable<Boolean> {
        return source
            .doOnNext(showCardsLoading(viewModel, loadingMessage))
            .flatMap { show ->
                val mutation = documentDao.mutate(
                    documentId,
                    cardsToggleTransaction(show)
                )

                settingsDao
                    .getSettings()
                    .async()
                    .takeResults()
                    .take(1)
                    .map(cardsToggleResultMapper(show, mutation))
            }
            .share()
            .let {
                // Global-branch items are remapped and wrapped in `Observable.just`, so each one
                // runs its own `bindCardPaymentsGlobal` chain. Other-branch items are mapped
                // without calling the server.
                Observable.merge(
                    it
                        .filter(cardsToggleOnGloballyFilter)
                        .map(cardsToggleOnGloballyMapper)
                        .flatMap { toggle -> Observable.just(toggle).bindCardPaymentsGlobal(viewModel) },
                    it.filter(cardsToggleOtherFilter).map(cardsToggleOtherMapper)
                )
            }
            .handlePaymentResponse(viewModel)
            .map(cardsDocumentMapper)
            .doOnError(
                cardsDocumentErrorHandler(
                    viewModel = viewModel,
                    errorFunc = errorFunc,
                    documentDao = documentDao,
                    documentId = documentId
                )
            )
    }

    /**
     * Delegates with identical arguments, so onboarding and settings share one card payments flow.
     * The only difference is that this entry point supplies a default errorFunc.
     */
    fun bindCardPaymentsOnboardingToggle(
        source: Observable<Boolean>,
        viewModel: LoadingViewModel,
        errorFunc: (Throwable) -> Unit = defaultErrorFunc(viewModel as? ErrorViewModel)
    ): Observable<Unit> = bindCardPaymentsSettingsToggle(
        source,
        viewModel,
        errorFunc
    )

    /**
     * No document is involved: each value becomes a (show, call) pair for the global toggle. The
     * result is reduced to Unit only after errors have been handled.
     */
    fun bindCardPaymentsSettingsToggle(
        source: Observable<Boolean>,
        viewModel: LoadingViewModel,
        errorFunc: (Throwable) -> Unit
    ): Observable<Unit> {
        return source
            .doOnNext(cardsSettingsLoader(viewModel))
            .map(cardsSettingsCallMapper)
            .bindCardPaymentsGlobal(viewModel)
            .handlePaymentResponse(viewModel)
            .doOnError(cardsSettingsErrorHandler(viewModel, errorFunc))
            .map(cardsSettingsUnitMapper)
    }

    /**
     * VM must be both loading and error capable, because errors are passed to `viewModel.errorUi`
     * as well as to the revert handler. `onErrorReturn` then replaces the failure with the
     * fallback value, so subscribers see a final item and completion instead of an error.
     */
    fun <VM> bindBankTransfersDocumentToggle(
        source: Observable<Boolean>,
        documentId: String,
        documentDao: GenericDocumentDao<*, *>,
        viewModel: VM
    ): Observable<Boolean> where VM : LoadingViewModel, VM : ErrorViewModel {
        return source
            .doOnNext(bankTransfersToggleLoader(viewModel))
            .flatMap { show ->
                val mutation = documentDao.mutate(
                    documentId,
                    bankTransfersToggleTransaction(show)
                )

                settingsDao
                    .getSettings()
                    .async()
                    .takeResults()
                    .take(1)
                    .map(bankTransfersToggleResultMapper(show, mutation))
            }.share()
            .let {
                // Global-branch items are synced through `syncBankTransferSetting`, and each Unit
                // it emits is mapped back together with the original show and mutation.
                Observable.merge(
                    it.filter(bankTransfersToggleOnGloballyFilter)
                        .map(bankTransfersToggleOnGloballyMapper)
                        .flatMap { (show, mutation) ->
                            syncBankTransferSetting(show, viewModel).map(
                                bankTransfersGlobalResultMapper(show, mutation)
                            )
                        },
                    it.filter(bankTransfersToggleOtherFilter).map(bankTransfersToggleOtherMapper)
                )
            }
            .flatMap(bankTransfersFlatMap)
            .doOnNext(bankTransfersNextHandler(viewModel))
            .doOnError(bankTransfersErrorHandler(viewModel, documentDao, documentId))
            .doOnError(viewModel.errorUi)
            .onErrorReturn(bankTransfersErrorFallback)
    }

    /**
     * The loading message is picked per value. `switchMap` cancels a sync still in flight when a
     * newer toggle arrives, so only the last value's server call reaches the settings store.
     */
    fun <VM> bindBankTransferSettingsToggle(
        sauce: Observable<Boolean>,
        vm: VM
    ): Observable<Unit> where VM : LoadingViewModel, VM : ErrorViewModel {
        return sauce.doOnNext { vm.showLoading(bankTransferLoadingMessage(it)) }
            .switchMap { bankTransferToggle ->
                syncBankTransferSetting(bankTransferToggle, vm)
            }
    }

    /**
     * Calls toggleCardPayments on io and moves back to the main thread to clear the trial
     * preference. GlobalPaymentsFlatMapper then receives this presenter and viewModel. The output
     * Triple carries show, the PaymentResponse and the optional mutation on to
     * `handlePaymentResponse`.
     */
    private fun Observable<out Pair<Boolean, out TransactionDaoCall?>>.bindCardPaymentsGlobal(
        viewModel: LoadingViewModel
    ): Observable<Triple<Boolean, PaymentResponse, TransactionDaoCall?>> {
        return this
            .observeOn(Schedulers.io())
            .flatMap { (show, mutation) ->
                apiManager.toggleCardPayments(show).map(
                    cardPaymentsGlobalMapper(
                        show = show,
                        mutation = mutation
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                preferenceDao.remove(I2GPreference.TRIAL_PAYMENT_ENABLEMENT).async()
                    .onCompleteEmit(it)
            }
            .flatMap(bindCardPaymentsGlobalFlatMap(this@PaymentOptionsPresenter, viewModel))
    }

    /**
     * When viewModel is null the lambda does nothing, so errors are dropped rather than shown.
     */
    private fun defaultErrorFunc(viewModel: ErrorViewModel?): (Throwable) -> Unit =
        { viewModel?.errorUi?.accept(it) }

    /**
     * `handleDocumentPaymentsEnablement` calls this with a null linkBankRequestCode. On that path
     * any earlier underwriting code survives while the OAuth code is replaced.
     */
    fun setCardPaymentRequestCodes(oauthRequestCode: Int?, linkBankRequestCode: Int?) {
        // Any earlier OAuth value is replaced, including with null. A null linkBankRequestCode keeps
        // the stored underwriting request code.
        stripeOauthRequestCode = oauthRequestCode
        linkBankRequestCode?.let { stripeUnderwritingRequestCode = it }
    }

    /**
     * All three document flows are built with `Observable.just(true)` for the same document.
     * Building them subscribes to nothing; work starts only when the returned stream is subscribed
     * and a switch step subscribes to a flow. Each turnOn flag travels with its flow into its
     * selector.
     */
    fun <VM> handleDocumentPaymentsEnablement(
        documentId: String,
        documentDao: GenericDocumentDao<*, *>,
        turnOnPaypal: Boolean,
        turnOnCardPayment: Boolean,
        turnOnAchDebit: Boolean,
        stripeOauthRequestCode: Int,
        viewModel: VM
    ): Observable<Boolean>
            where VM : LoadingViewModel, VM : PageResultViewModel<*>, VM : ErrorViewModel {
        // The OAuth code comes from this call's argument, so navigation after a
        // StripeOAuthRequired error uses it. The underwriting code stays at whatever it was
        // before.
        setCardPaymentRequestCodes(
            oauthRequestCode = stripeOauthRequestCode,
            linkBankRequestCode = null
        )

        val paypalFlow = bindPaypalDocumentToggle(
            Observable.just(true),
            documentId,
            documentDao,
            viewModel
        )
        val cardPaymentsFlow = bindCardPaymentsDocumentToggle(
            Observable.just(true),
            documentId,
            documentDao,
            viewModel
        )
        val bankTransfersFlow = bindBankTransfersDocumentToggle(
            Observable.just(true),
            documentId,
            documentDao,
            viewModel
        )

        // A single Unit starts the chain. Each `switchMap` stage receives the previous stage's
        // output, so PayPal, card payments and ACH debit are decided in that order. A later
        // emission from an earlier stage restarts the stages after it.
        return Observable.just(Unit)
            .switchMap(paypalEnablementSwitch(turnOnPaypal, paypalFlow))
            .switchMap(cardPaymentsEnablementSwitch(turnOnCardPayment, cardPaymentsFlow))
            .switchMap(achDebitEnablementSwitch(turnOnAchDebit, bankTransfersFlow))
    }

    /**
     * Accepts Triples whose response may be null, so the document-only card branch, which never
     * called the server, also passes through here.
     */
    private fun Observable<out Triple<Boolean, PaymentResponse?, TransactionDaoCall?>>.handlePaymentResponse(
        viewModel: LoadingViewModel
    ): Observable<Pair<Boolean, PaymentResponse?>> {
        return this
            .flatMap(handlePaymentResponseFlatMap(viewModel))
    }

    /**
     * The message follows the target state. For example, true gives the "accept bank transfer"
     * text and false gives the "disable bank transfer" text.
     */
    private fun bankTransferLoadingMessage(status: Boolean): StringInfo = when (status) {
        true -> StringInfo(R.string.settings_payment_options_accept_bank_transfer)
        false -> StringInfo(R.string.settings_payment_options_disable_bank_transfer)
    }

    /**
     * `share` lets the success and known-error branches read one toggleBankPayments call rather
     * than each subscribing again. Successful responses are stored into settingsDao and then
     * passed through SyncBankTransferAsync. Known errors are moved to the main thread before
     * `handleError` touches the view model. Completion hides loading, and a failure reaches the
     * failure handler along with the requested toggle value.
     */
    private fun <VM> syncBankTransferSetting(
        bankTransferToggle: Boolean,
        vm: VM
    ): Observable<Unit> where VM : LoadingViewModel, VM : ErrorViewModel {
        return apiManager.toggleBankPayments(bankTransferToggle)
            .subscribeOn(Schedulers.io())
            .share()
            .let {
                it.filterRight()
                    .flatMap { response ->
                        Observable.just(response).store(settingsDao).flatMap(
                            updateLocalSettingFlatMap
                        )
                    }
                    .mergeWith(
                        it.filterLeft()
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap { handleError(it, vm) }
                    )
            }
            .doOnComplete(syncCompleteAction(vm))
            .doOnError(syncErrorHandler(vm, bankTransferToggle))
    }

    /**
     * Metadata checks come before the code check. A code-3011 error that carries
     * StripeOAuthRequired metadata takes the OAuth path. A code-3011 error with other metadata
     * fails with the unsupported-country message, and anything else fails with the generic
     * message.
     */
    private fun handleError(
        error: KnownErrorResponse.KnownError,
        viewModel: LoadingViewModel
    ): Observable<Unit> {
        // Loading is hidden before any branch runs.
        viewModel.hideLoading()

        val metadata = error.metadata

        return when {
            // `fromCallable` runs the navigation helper only when subscribed. It passes this
            // presenter with the metadata and the error.
            metadata is StripeOAuthRequired -> Observable.fromCallable(
                stripeOAuthCallable(metadata, this, error)
            )
            // Reads only the first settings value, then hands it to the underwriting helper
            // together with this presenter.
            metadata is UnderwritingRequired -> settingsDao.getSettings()
                .async()
                .takeResults()
                .take(1)
                .map(underwritingResultMapper(metadata, this, error))
            // ACH debit is not available in the account's country
            error.code == 3011 -> Observable.error(
                Throwable(
                    StringInfo(R.string.settings_ach_debit_unsupported_country).toString()
                )
            )
            else -> Observable.error(Throwable(StringInfo(R.string.generic_error).toString()))
        }
    }

    // PayPal on a document
    private fun paypalToggleMapper(documentDao: GenericDocumentDao<*, *>, documentId: String) =
        PaypalToggleMapper(documentDao, documentId)

    /**
     * Builds the Triple that the PayPal document filters split on. For example, (true, m) with
     * settings s becomes Triple(true, m, s).
     */
    private fun paypalToggleResultMapper(show: Boolean, mutation: TransactionDaoCall) =
        Function<Settings, Triple<Boolean, TransactionDaoCall, Settings>> { Triple(show, mutation, it) }

    /**
     * Decides which document Triples take the global PayPal branch. The filter at 421 selects the
     * ones that do not.
     */
    private val toggleOnGloballyFilter = PaypalToggleOnGloballyFilter

    private fun paypalToggleDeferred(show: Boolean, settings: Settings) = PaypalEmailOnGlobalToggle(show, settings)

    private val toggleOtherFilter = PaypalToggleOtherFilter

    private val toggleOtherMapper = PaypalToggleOtherSelector

    /**
     * Every merged PayPal document result passes through this before the revert-on-error handler.
     */
    private val paypalDocumentToggleFlatMap = PaypalDocumentAsync

    private fun paypalDocumentToggleErrorHandler(documentDao: GenericDocumentDao<*, *>, documentId: String) =
        PaypalToggleErrorHandler(documentDao, documentId)

    // PayPal from onboarding and settings
    private val onboardingPairMapper = PaypalOnboardingToggleMapper

    private val onboardingNextAction = PaypalOnboardingSubscriber

    private val onboardingUnitMapper = PaypalOnboardingDiscard

    private val settingsPairMapper = PaypalSettingsToggleMapper

    private val settingsSuccessConsumer = PaypalSettingsSubscriber

    /**
     * Receives the settings toggle's error so `subscribe` has an error callback.
     */
    private val settingsErrorConsumer = PaypalSettingsErrorIgnorer

    // PayPal globally
    private fun paypalToggleLoader(viewModel: LoadingViewModel) = PaypalGlobalLoadingStarter(viewModel)

    /**
     * Turns each (show, mutation) pair into the (show, email, mutation) Triple destructured before
     * setPaypalEc.
     */
    private fun paypalEmailFlatMap(emailObservable: Observable<String>) = PaypalGlobalCombiner(emailObservable)

    /**
     * Keeps the optional mutation alongside the server response so it survives the io hop and the
     * preference removal.
     */
    private fun paypalEcResultMapper(mutation: TransactionDaoCall?) = PaymentResponseWithTransaction(mutation)

    /**
     * After the store step, combines the stored result with the same mutation to produce the
     * TransactionDaoCall output.
     */
    private fun paypalStoreMapper(mutation: TransactionDaoCall?) = SettingsTransactionCombiner(mutation)

    private fun paypalToggleLoadingDone(viewModel: LoadingViewModel) = PaypalGlobalToggleHideLoading(viewModel)

    private fun paypalToggleErrorHandler(viewModel: LoadingViewModel, errorFunc: (Throwable) -> Unit) =
        PaypalGlobalToggleFailure(viewModel, errorFunc)

    // Card payments
    private fun showCardsLoading(viewModel: LoadingViewModel, loadingMessage: CharSequence) =
        CardPaymentsShowLoading(viewModel, loadingMessage)

    /**
     * Built from the toggle value and handed to `documentDao.mutate` before settings are read.
     */
    private fun cardsToggleTransaction(show: Boolean) = CardPaymentsDisabledMutation(show)

    /**
     * Produces the Triple that the card filters split on, with the same shape as the PayPal one.
     */
    private fun cardsToggleResultMapper(show: Boolean, mutation: TransactionDaoCall) =
        CardPaymentsWithSettings(show, mutation)

    private val cardsToggleOnGloballyFilter = CardPaymentsEnabledGlobally

    private val cardsToggleOnGloballyMapper = CardsToggleOnGloballyMapper

    private val cardsToggleOtherFilter = CardsToggleOtherFilter

    private val cardsToggleOtherMapper = CardsToggleOtherMapper

    /**
     * Keeps the toggle value and drops the response. For example, (true, null) becomes true.
     */
    private val cardsDocumentMapper = Function<Pair<Boolean, PaymentResponse?>, Boolean> { it.first }

    private fun cardsDocumentErrorHandler(
        viewModel: LoadingViewModel,
        errorFunc: (Throwable) -> Unit,
        documentDao: GenericDocumentDao<*, *>,
        documentId: String
    ) = CardPaymentsRevertOnError(viewModel, errorFunc, documentDao, documentId)

    private fun cardsSettingsLoader(viewModel: LoadingViewModel) = CardPaymentsToggleLoader(viewModel)

    private val cardsSettingsCallMapper = CardPaymentsToggleToPair

    private fun cardsSettingsErrorHandler(viewModel: LoadingViewModel, errorFunc: (Throwable) -> Unit) =
        CardPaymentsToggleErrorHandler(viewModel, errorFunc)

    private val cardsSettingsUnitMapper = CardPaymentsToggleIgnorer

    private fun cardPaymentsGlobalMapper(show: Boolean, mutation: TransactionDaoCall?) =
        GlobalPaymentPairMapper(show, mutation)

    private fun bindCardPaymentsGlobalFlatMap(presenter: PaymentOptionsPresenter, viewModel: LoadingViewModel) =
        GlobalPaymentsFlatMapper(presenter, viewModel)

    /**
     * Applies the document and settings changes, hides loading and passes the toggle value on with
     * the server response, which is null when the server was not asked.
     */
    private fun handlePaymentResponseFlatMap(viewModel: LoadingViewModel) =
        Function<Triple<Boolean, PaymentResponse?, TransactionDaoCall?>, Observable<Pair<Boolean, PaymentResponse?>>> { (sendReport, result, transaction) ->
            (transaction?.async(AndroidSchedulers.mainThread())?.onCompleteEmitUnit() ?: Observable.just(Unit)).map {
                // Runs after the transaction completes, or at once when transaction is null,
                // because `Observable.just(Unit)` stands in for it.
                viewModel.hideLoading()
                // sendReport is the toggle value carried from the start of the flow. result stays
                // null for the branch that skipped the server.
                sendReport to result
            }
        }

    // Bank transfers
    private fun bankTransfersToggleLoader(viewModel: LoadingViewModel) = BankTransfersShowLoading(viewModel)

    /**
     * The document-side change for bank transfers, created per value just as it is for card
     * payments.
     */
    private fun bankTransfersToggleTransaction(show: Boolean) = BankTransfersDisabledMutation(show)

    private fun bankTransfersToggleResultMapper(show: Boolean, mutation: TransactionDaoCall) =
        BankTransfersWithSettings(show, mutation)

    private val bankTransfersToggleOnGloballyFilter = BankTransfersEnabledGlobally

    private val bankTransfersToggleOnGloballyMapper = BankTransfersPairMapper

    private fun bankTransfersGlobalResultMapper(show: Boolean, mutation: TransactionDaoCall) =
        BankTransfersWithToggle(show, mutation)

    private val bankTransfersToggleOtherFilter = BankTransfersToggleOtherEnabled

    private val bankTransfersToggleOtherMapper = BankTransfersTriplePairs

    /**
     * Applied to every merged bank-transfer result before loading is hidden.
     */
    private val bankTransfersFlatMap = BankTransfersCompletionMapper

    private fun bankTransfersNextHandler(viewModel: LoadingViewModel) = BankTransfersHideLoading(viewModel)

    /**
     * Receives the document ids so the error path can act on the same document the mutation
     * targeted.
     */
    private fun bankTransfersErrorHandler(
        viewModel: LoadingViewModel,
        documentDao: GenericDocumentDao<*, *>,
        documentId: String
    ) = BankTransfersRevertOnError(viewModel, documentDao, documentId)

    /**
     * Supplies the Boolean that replaces an error at the end of the bank-transfer document flow.
     */
    private val bankTransfersErrorFallback = FalseOnError

    /**
     * Runs after the server response has been stored into settingsDao.
     */
    private val updateLocalSettingFlatMap = SyncBankTransferAsync

    /**
     * Runs on completion, so it is reached only when neither branch errors.
     */
    private fun syncCompleteAction(viewModel: LoadingViewModel) = SyncBankTransferHideLoading(viewModel)

    /**
     * Receives the requested toggle value as well as the view model.
     */
    private fun syncErrorHandler(viewModel: LoadingViewModel, bankTransferToggle: Boolean) =
        SyncBankTransferSettingFailure(viewModel, bankTransferToggle)

    // Enabling several payment methods on a document
    private fun paypalEnablementSwitch(turnOnPaypal: Boolean, paypalFlow: Observable<Unit>) =
        PaypalEnablementSelector(turnOnPaypal, paypalFlow)

    /**
     * Chooses between the card payments flow and skipping it, according to turnOnCardPayment.
     */
    private fun cardPaymentsEnablementSwitch(turnOnCardPayment: Boolean, cardPaymentsFlow: Observable<Boolean>) =
        CardEnablementSelector(turnOnCardPayment, cardPaymentsFlow)

    /**
     * Last stage, so its output is what `handleDocumentPaymentsEnablement` emits.
     */
    private fun achDebitEnablementSwitch(turnOnAchDebit: Boolean, bankTransfersFlow: Observable<Boolean>) =
        AchEnablementSelector(turnOnAchDebit, bankTransfersFlow)

    // Known errors
    private fun stripeOAuthCallable(
        metadata: KnownErrorMetadata,
        presenter: PaymentOptionsPresenter,
        error: KnownErrorResponse.KnownError
    ) = StripeOauthRequiredNavigation(metadata, presenter, error)

    /**
     * Mapped over the first settings value from `handleError`. It gets this presenter, so the
     * request-code fields are within its reach.
     */
    private fun underwritingResultMapper(
        metadata: KnownErrorMetadata,
        presenter: PaymentOptionsPresenter,
        error: KnownErrorResponse.KnownError
    ) = UnderwritingRequiredNavigation(metadata, presenter, error)
}
