/*
 * Turns debit-card screen commands into view effects and follow-up commands, and folds a subset of
 * those commands into an immutable ViewState. The workflow maps each incoming command to an
 * Observable, and most repository calls pass through handleResult, which turns Success, Error,
 * Loading and Offline results into uniform effects. Commands that depend on current data read one
 * ViewState snapshot with take(1), so decisions use the banking data and bankLinkingSource the
 * reducer stored earlier. Bank linking records its source in state when it starts, so
 * CheckRequiredBankLinkError can later resume that flow. Tracker calls fire alongside successful
 * results.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.di.di
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.LimitDirection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Every dependency has a default built from di, so the presenter can be created with no arguments
 * or with supplied replacements; the base class receives an empty ViewState and the three startup
 * commands listed below.
 */
class DebitCardPresenter(
    private val rxNetwork: RxNetwork = di.instance(),
    private val toggleEnablement: AutoPayoutEnablementWorkflow = AutoPayoutEnablementAgent(
        di.instance(),
        di.instance(),
        di.instance()
    ),
    private val repository: DebitCardRepository = DebitCardRepository(),
    internal val tracker: DebitCardTracker = DebitCardTracker()
) : UiPresenter<DebitCardContract.Command, DebitCardContract.ViewState, DebitCardContract.ViewEffect, View>(
    DebitCardContract.ViewState(),
    listOf(
        DebitCardContract.Command.ObserveData,
        DebitCardContract.Command.FetchBankingData,
        DebitCardContract.Command.FetchStatements
    )
),
    PresenterResult<Any> by ResultHandler() {

    /**
     * Outputs are a mix of ViewEffects and Commands; emitted Commands such as ShowData,
     * ShowStatements and GetPartnerBankAccountNumber are the ones the reducer folds into state.
     */
    override fun workflow(
        command: Observable<DebitCardContract.Command>,
        viewState: Observable<DebitCardContract.ViewState>
    ): Observable<Any> {

        // publish multicasts the command stream to the lambda, and the single flatMap inside
        // consumes it over one upstream subscription.
        return command.publish { shared ->
            shared.flatMap<Any> {
                // ProceedWithManualTransfer shares the ObserveData branch, so confirming a
                // transfer subscribes to banking data again rather than calling a transfer
                // endpoint here.
                when (it) {
                    is DebitCardContract.Command.ObserveData,
                    DebitCardContract.Command.ProceedWithManualTransfer -> observeBanking()
                    is DebitCardContract.Command.TriggerBankLinkingFromCard -> viewState.take(1).flatMap { state -> handleBankLinkingFromCard(state.data?.isAccountProhibited == true) }
                    DebitCardContract.Command.FetchBankingData -> fetchBankingData()
                    // take(1) reads the state once and completes, so the decision uses the
                    // snapshot current when the command is handled.
                    DebitCardContract.Command.CheckRequiredBankLinkError -> viewState.take(1).flatMap { state ->
                        handlePageResultAfterBankLinkingOrVerMicroDep(state)
                    }
                    DebitCardContract.Command.FetchStatements -> getBankStatements()
                    is DebitCardContract.Command.Toggle -> viewState.take(1).flatMap { state ->
                        handleToggle(
                            it.enable,
                            state,
                            it.confirmed
                        )
                    }
                    // Commands with no branch fall through to Observable.never(), which emits
                    // nothing and never completes while the outer stream keeps running.
                    DebitCardContract.Command.BankLinkCardDismissed -> handleBankLinkCardDismiss()
                    is DebitCardContract.Command.InitiateMicroDeposit -> initiateMicroDeposit(it.plaidLinkToken)
                    is DebitCardContract.Command.LinkBankAccount -> handleLinkBankAccount(
                        it.plaidLinkToken,
                        it.accountId,
                        it.plaidCustomerToken
                    )
                    is DebitCardContract.Command.GetUserAddressOnInitSupport -> getCustomerAddress(it.button)
                    is DebitCardContract.Command.InitAdaChat -> handleInitAdaChat(supportType = it.button)
                    is DebitCardContract.Command.HandleSupportButtonClick -> handleSupportButtonClick(it.supportType)
                    is DebitCardContract.Command.LinkBankAccountExit -> handleLinkBankExit(it.errorMessage)
                    DebitCardContract.Command.FetchUnitOtp -> handleUnitOtp()
                    // Message commands become one-shot view effects; the Trigger commands below
                    // are echoed back unchanged, and for TriggerVerifyMicroDeposit and
                    // TriggerBankLinkingDialog the reducer then stores their bankLinkingSource.
                    DebitCardContract.Command.ManualTransferSuccessMessage -> Observable.just(DebitCardContract.ViewEffect.ShowManualTransferSuccessMessage)
                    DebitCardContract.Command.ManualTransferErrorMessage -> Observable.just(DebitCardContract.ViewEffect.ShowManualTransferErrorMessage)
                    DebitCardContract.Command.ToggleErrorMessage -> Observable.just(DebitCardContract.ViewEffect.ShowCantTurnOnAutoTransferMessage)
                    is DebitCardContract.Command.TriggerToggle -> Observable.just(it)
                    is DebitCardContract.Command.TriggerBankLinkingDialog -> Observable.just(it)
                    is DebitCardContract.Command.TriggerVerifyMicroDeposit -> Observable.just(it)
                    is DebitCardContract.Command.HandleManualTransferClick -> Observable.just(
                        handleManualTransferClick(
                            it.data
                        )
                    )
                    is DebitCardContract.Command.UpdateState -> Observable.just(DebitCardContract.ViewEffect.ShowAdapterData(it.data))
                    is DebitCardContract.Command.ShowPayoutLimitDialogSuccess -> Observable.just(
                        DebitCardContract.Command.ProceedWithManualTransfer
                    )
                    else -> Observable.never()
                }
            }
        }
    }

    /**
     * The repository yields a pair that is destructured into account and routing numbers; the
     * reducer copies both into state.
     */
    internal fun fetchBankingData(): Observable<Any> {
        return repository.fetchPartnerBankAccountNumbers()
            .flatMap {
                handleResult(it) { (accountNumber, routingNumber) ->
                    Observable.just(
                        DebitCardContract.Command.GetPartnerBankAccountNumber(accountNumber, routingNumber)
                    )
                }
            }
    }

    /**
     * Each Success emission replaces the state's data through ShowData, so later emissions from
     * the repository keep the screen current.
     */
    internal fun observeBanking(): Observable<Any> =
        repository.getBankingData()
            .flatMap {
                handleResult(it) { data ->
                    Observable.just(DebitCardContract.Command.ShowData(data))
                }
            }

    /**
     * Branch order sets priority: a prohibited account shows its dialog even when a micro-deposit
     * is also pending, and an unlinked bank account is checked only after a pending micro-deposit.
     * The result is typed Any because branches mix ViewEffects and Commands.
     */
    internal fun handleManualTransferClick(data: I2gMoneyBankingData): Any = with(data) {
        val limit = getLimit(LimitDirection.MONEYOUT)
        when {
            isAccountProhibited ->
                DebitCardContract.ViewEffect.ShowProhibitedAccountDialog

            isPendingMicroDeposit() ->
                DebitCardContract.Command.TriggerVerifyMicroDeposit(
                    DebitCardContract.BankLinkingSource.TRANSFER_BUTTON
                )

            isExternalBankUnlinked() ->
                DebitCardContract.Command.TriggerBankLinkingDialog(
                    DebitCardContract.BankLinkingSource.TRANSFER_BUTTON
                )

            // The limit dialog needs both a money-out limit and a currency; its confirmation
            // arrives as ShowPayoutLimitDialogSuccess, which the workflow turns into
            // ProceedWithManualTransfer.
            limit != null && partnerBankCurrency != null ->
                DebitCardContract.ViewEffect.ShowPayoutLimitDialog(
                    limit,
                    getTotalPayoutLimitAmount(),
                    partnerBankCurrency
                )

            else ->
                DebitCardContract.Command.ProceedWithManualTransfer
        }
    }

    /**
     * With no banking data in state the whole chain is null and Observable.empty() is returned, so
     * the toggle does nothing. Otherwise each workflow state becomes Complete or HideLoading.
     */
    internal fun handleToggle(
        isEnabled: Boolean,
        viewState: DebitCardContract.ViewState,
        isEnablementConfirmed: Boolean
    ): Observable<Any> = viewState.data?.let {
        toggleEnablement.toggleAutoPayout(
            AutoPayoutEnablementWorkflow.Params(
                isEnabled = isEnabled,
                bankingData = it,
                isEnablementConfirmed = isEnablementConfirmed
            )
        )
    }?.doOnNext {
        // Only the Complete state is tracked, with the requested on/off value; every other state
        // emits HideLoading without tracking.
        if (it == AutoPayoutEnablementWorkflow.State.Complete) {
            tracker.autoTransferTapped(isEnabled)
        }
    }
        ?.flatMap { state ->
            when (state) {
                AutoPayoutEnablementWorkflow.State.Complete -> Observable.just<Any>(DebitCardContract.Command.Complete)
                else -> Observable.just<Any>(DebitCardContract.ViewEffect.HideLoading)
            }
        }
        ?: Observable.empty()

    /**
     * The repository's pair is passed positionally into ShowUnitOtp.
     */
    internal fun handleUnitOtp(): Observable<Any> {
        return repository.initiateUnitOtp()
            .flatMap {
                handleResult(it) { (first, second) ->
                    Observable.just(DebitCardContract.ViewEffect.ShowUnitOtp(first, second))
                }
            }
    }

    /**
     * The workflow passes its plaidLinkToken as plaidPublicToken. A successful link emits
     * CheckRequiredBankLinkError, which reads the stored bankLinkingSource to resume the flow that
     * started linking.
     */
    internal fun handleLinkBankAccount(
        plaidPublicToken: String,
        plaidAccountId: String,
        customerToken: String
    ): Observable<Any> {
        return repository.linkBankAccount(plaidPublicToken, plaidAccountId, customerToken)
            .doOnNext {
                // doOnNext sits before the mapping, so tracking fires once per Success emission
                // regardless of what handleResult returns.
                if (it is DebitCardRepository.Result.Success) tracker.plaidBankLinked()
            }
            .flatMap {
                handleResult(it) {
                    Observable.just(DebitCardContract.Command.CheckRequiredBankLinkError)
                }
            }
    }

    /**
     * Only a successful authorisation is tracked; success itself just hides loading.
     */
    internal fun initiateMicroDeposit(plaidPublicToken: String): Observable<Any> {
        return repository.initiateMicroDeposit(plaidPublicToken)
            .doOnNext {
                if (it is DebitCardRepository.Result.Success) tracker.microDepositAuthorised()
            }
            .flatMap {
                handleResult(it) { Observable.just(DebitCardContract.ViewEffect.HideLoading) }
            }
    }

    internal fun handleLinkBankExit(exitReason: String): Observable<Any> {
        // The exit is tracked when the command is mapped, before anything subscribes; the
        // emissions follow in order, HideLoading then Complete.
        tracker.bankLinkingExited(exitReason)
        return Observable.just(
            DebitCardContract.ViewEffect.HideLoading,
            DebitCardContract.Command.Complete
        )
    }

    /**
     * The when covers every SupportType without an else, so a new type fails compilation until it
     * gets a branch.
     */
    internal fun handleSupportButtonClick(supportType: DebitCardContract.DebitCardItem.SupportType): Observable<Any> =
        when (supportType) {
            DebitCardContract.DebitCardItem.SupportType.GIVE_FEEDBACK,
            DebitCardContract.DebitCardItem.SupportType.REPORT_STOLEN_LOST,
            DebitCardContract.DebitCardItem.SupportType.PROHIBITED_PAYMENT_ACCOUNT -> handleChatEnablement(
                supportType
            )

            DebitCardContract.DebitCardItem.SupportType.FAQ -> Observable.just(
                DebitCardContract.ViewEffect.NavigateToFaq
            )
        }

    /**
     * When Ada chat is enabled, getCustomerAddress emits InitAdaChat, which the workflow routes to
     * handleInitAdaChat; otherwise Zendesk support is initialised.
     */
    private fun handleChatEnablement(supportType: DebitCardContract.DebitCardItem.SupportType): Observable<Any> =
        repository.isAdaChatEnabled().flatMap {
            handleResult(it) { isEnabled ->
                if (isEnabled) getCustomerAddress(supportType) else handleInitZendeskSupport()
            }
        }

    /**
     * The workflow calls this without addressMetaTag, so the default pair is used. The repository
     * result is converted with flatMapObservable, and success emits ShowAdaChat before
     * HideLoading.
     */
    internal fun handleInitAdaChat(
        addressMetaTag: Pair<String, String> = Pair("", ""),
        supportType: DebitCardContract.DebitCardItem.SupportType
    ): Observable<Any> =
        repository.initAdaChat(addressMetaTag)
            .flatMapObservable { result ->
                handleResult(result) { metaFields ->
                    Observable.just(
                        DebitCardContract.ViewEffect.ShowAdaChat(supportType, metaFields),
                        DebitCardContract.ViewEffect.HideLoading
                    )
                }
            }

    /**
     * The success payload is ignored; any success opens Zendesk support.
     */
    internal fun handleInitZendeskSupport(): Observable<Any> =
        repository.initZendeskSupport().flatMap { result ->
            handleResult(result) {
                Observable.just(DebitCardContract.ViewEffect.ShowZendeskSupport)
            }
        }

    /**
     * Statements go to the reducer through ShowStatements rather than straight to the view.
     */
    internal fun getBankStatements(): Observable<Any> =
        repository.fetchBankStatements().flatMap { result ->
            handleResult(result) { statements ->
                Observable.just(DebitCardContract.Command.ShowStatements(statements))
            }
        }

    /**
     * The fetched address is not forwarded; success only emits InitAdaChat for the same support
     * type.
     */
    internal fun getCustomerAddress(supportType: DebitCardContract.DebitCardItem.SupportType): Observable<Any> =
        repository.getCustomerAddress().flatMap { result ->
            handleResult(result) {
                Observable.just(DebitCardContract.Command.InitAdaChat(supportType))
            }
        }

    /**
     * A null data snapshot makes enabledByUser false. Example: linking started from the
     * auto-payout toggle with enabledByUser true emits TriggerToggle(true, false). The when has no
     * else, so every BankLinkingSource value needs a branch.
     */
    internal fun handlePageResultAfterBankLinkingOrVerMicroDep(viewState: DebitCardContract.ViewState): Observable<Any> {
        val enabledByUser = viewState.data?.enabledByUser == true

        return when (viewState.bankLinkingSource) {
            DebitCardContract.BankLinkingSource.TRANSFER_BUTTON ->
                Observable.just(
                    DebitCardContract.Command.ProceedWithManualTransfer
                )

            DebitCardContract.BankLinkingSource.AUTO_PAYOUT_TOGGLE ->
                Observable.just(
                    DebitCardContract.Command.TriggerToggle(enabledByUser, false)
                )

            DebitCardContract.BankLinkingSource.BANK_LINK_CARD ->
                Observable.just(
                    DebitCardContract.Command.Complete
                )
        }
    }

    /**
     * A prohibited account blocks linking with the same dialog the transfer button uses.
     */
    internal fun handleBankLinkingFromCard(isProhibited: Boolean): Observable<Any> {
        return when {
            isProhibited -> Observable.just(DebitCardContract.ViewEffect.ShowProhibitedAccountDialog)
            else -> Observable.just(DebitCardContract.Command.TriggerBankLinking)
        }
    }

    /**
     * The repository result is converted with toObservable so it fits the flatMap chain; only a
     * successful dismissal is tracked.
     */
    internal fun handleBankLinkCardDismiss(): Observable<Any> =
        repository.dismissBankLinkCard()
            .toObservable()
            .doOnNext {
                if (it is DebitCardRepository.Result.Success) tracker.linkBankCardDismissedTapped()
            }
            .flatMap {
                handleResult(it) {
                    Observable.just(DebitCardContract.ViewEffect.HideLoading)
                }
            }

    /**
     * Error emits ShowError with the cause and then HideLoading; Offline emits the snackbar and
     * then HideLoading; Loading emits only ShowLoading. A Loading result therefore needs a later
     * result to clear the spinner.
     */
    private fun <T : Any> handleResult(
        result: DebitCardRepository.Result<T>,
        onSuccess: (T) -> Observable<Any>
    ): Observable<Any> =
        when (result) {
            is DebitCardRepository.Result.Success -> onSuccess(result.data)
            is DebitCardRepository.Result.Error -> Observable.just(
                DebitCardContract.ViewEffect.ShowError(
                    result.cause
                ),
                DebitCardContract.ViewEffect.HideLoading
            )
            is DebitCardRepository.Result.Loading -> Observable.just(DebitCardContract.ViewEffect.ShowLoading)
            is DebitCardRepository.Result.Offline -> Observable.just(
                DebitCardContract.ViewEffect.OfflineSnackbar,
                DebitCardContract.ViewEffect.HideLoading
            )
        }

    // Runs the action only while connected, otherwise reports being offline.
    internal fun <T : Any> ensureOnline(action: () -> Observable<T>): Observable<Any> =
        rxNetwork.currentConnection().flatMapObservable<Any> { connection ->
            if (connection) {
                action()
            } else {
                // Emits the same pair as handleResult's Offline branch, so both paths end loading
                // the same way.
                Observable.just(DebitCardContract.ViewEffect.OfflineSnackbar, DebitCardContract.ViewEffect.HideLoading)
            }
        }

    private companion object {}
    /**
     * Adding the connection to subs ties its lifetime to the other bindings, and it is disposed
     * when that CompositeDisposable is.
     */
    override fun onPostBind(viewModel: View, subs: CompositeDisposable) {
        subs += viewModel.connectResults()
    }

    /**
     * The reducer only copies state; any command without a branch returns the state unchanged.
     */
    override fun reducer(
        viewState: DebitCardContract.ViewState,
        command: DebitCardContract.Command
    ) =
        when (command) {
            is DebitCardContract.Command.ShowData -> viewState.copy(data = command.data)
            is DebitCardContract.Command.ShowStatements -> viewState.copy(bankStatements = command.data)
            is DebitCardContract.Command.SaveCustomerPlaidToken -> {
                viewState.copy(
                    plaidLinkToken = command.plaidLinkToken,
                    plaidCustomerToken = command.plaidCustomerToken
                )
            }
            is DebitCardContract.Command.GetPartnerBankAccountNumber -> {
                viewState.copy(
                    bankAccountNumber = command.accountNumber,
                    bankAccountRoutingNumber = command.routingNumber
                )
            }
            is DebitCardContract.Command.TransferFundSuccess -> {
                // Nothing in this reducer sets this flag back to false.
                viewState.copy(isManualTransferSuccessful = true)
            }
            is DebitCardContract.Command.TriggerVerifyMicroDeposit -> viewState.copy(
                bankLinkingSource = command.bankLinkingSource
            )
            is DebitCardContract.Command.TriggerBankLinkingDialog -> viewState.copy(
                bankLinkingSource = command.bankLinkingSource
            )
            is DebitCardContract.Command.TriggerBankLinkingFromCard -> viewState.copy(bankLinkingSource = DebitCardContract.BankLinkingSource.BANK_LINK_CARD)
            else ->
                viewState
        }
}
