/*
 * Drives a money-settings details screen as an Rx command loop. The base presenter starts from an
 * empty ViewState and four startup commands: an availability check and observation of banking,
 * card-payment and instant-payout settings. The workflow hands each command to the internal
 * methods here, and the reducer folds their Update commands into the ViewState that later handlers
 * read. Repository calls emit Result values, which handleResult turns into view effects or
 * follow-up commands, so loading, error and offline cases look alike on every path. Tracking runs
 * in doOnNext on successful results only, before the result is mapped.
 */
package com.evmemex.payments.i2gmoney.details

import androidx.annotation.VisibleForTesting
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.ccp.I2gCcpGlobalEnablementWorkflow
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.InstantPayoutConfigSettings
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ProhibitedAccountSourceEvent
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.UnlinkReason
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsRepository.Result
import com.evmemex.payments.instant.InstantPayoutChecksPresenter
import com.evmemex.payments.instant.InstantPayoutEvent
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * The defaults build a real repository, tracker and instant payout checks presenter, and tests can
 * pass substitutes. Tracking calls are delegated to tracker.tracker, and result delivery is
 * delegated to a fresh ResultHandler owned by this presenter.
 */
class I2gMoneyDetailsPresenter(
    private val repository: I2gMoneyDetailsRepository = I2gMoneyDetailsRepository.create(),
    @VisibleForTesting internal val tracker: I2gMoneyDetailsTracker = I2gMoneyDetailsTracker(),
    @VisibleForTesting internal val instantPayoutChecksPresenter: InstantPayoutChecksPresenter =
        InstantPayoutChecksPresenter()
) : UiPresenter<Command, ViewState, ViewEffect, View>(
    ViewState(),
    listOf(
        Command.Availability.Check,
        Command.I2gMoneyBanking.Observe,
        Command.I2gMoneyCcp.Observe,
        Command.InstantPayout.Observe
    )
), TrackingPresenter<TrackingObject.GetgoMoney> by tracker.tracker, PresenterResult<Boolean> by ResultHandler() {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>) =
        command.publish(I2gMoneyDetailsPresenterWorkflowRouter(viewState, this))

    /**
     * The availability call yields a single Result, so flatMapObservable is used instead of
     * flatMap. Success becomes an Update command that the reducer stores as
     * ViewState.availability.
     */
    internal fun checkAvailability() = repository.getAvailability().flatMapObservable {
        handleResult(result = it, onSuccess = { availability ->
            Observable.just(Command.Availability.Update(availability))
        })
    }

    /**
     * Sync and observe both emit the same Update command, so bank details from either path reach
     * ViewState.bankDetails through one reducer branch.
     */
    internal fun syncExternalBankDetails() = repository.syncExternalBankDetails().flatMap {
        handleResult(it, onSuccess = { bankDetails ->
            Observable.just(Command.ExternalBankDetails.Update(bankDetails))
        })
    }

    internal fun observeExternalBankDetails() = repository.observeExternalBankDetails().flatMap {
        handleResult(it, onSuccess = { bankDetails ->
            Observable.just(Command.ExternalBankDetails.Update(bankDetails))
        })
    }

    /**
     * The banking data stored from this stream is the banking argument that the unlink and
     * prohibited-state handlers read later from ViewState.
     */
    internal fun observeBanking() = repository.observeBankingData().flatMap {
        handleResult(result = it, onSuccess = { bankingData ->
            Observable.just(Command.I2gMoneyBanking.Update(bankingData))
        })
    }

    /**
     * The card-payment settings stored from this stream supply the ccp argument checked by the
     * unlink handlers and by handleProhibitedState.
     */
    internal fun observeCcp() = repository.observeCardPaymentsSettings().flatMap {
        handleResult(result = it, onSuccess = { ccpSettings ->
            Observable.just(Command.I2gMoneyCcp.Update(ccpSettings))
        })
    }

    /**
     * The instant payout settings stored from this stream decide the unlink reason and the
     * isRtpEligible flag shown in the unlink dialog.
     */
    internal fun observeInstantPayout() = repository.observeInstantPayoutSettings().flatMap {
        handleResult(result = it, onSuccess = { instantPayoutSettings ->
            Observable.just(Command.InstantPayout.Update(instantPayoutSettings))
        })
    }

    /**
     * Returns an empty stream until both ccp and banking have been loaded into the state, so a tap
     * before the data arrives does nothing.
     */
    internal fun handleUnlinkedStateAction(
        ccp: I2gCcpSettings?,
        banking: I2gMoneyBankingData?,
        isPendingMicroDeposit: Boolean,
    ): Observable<Any> {
        if (ccp == null || banking == null) return Observable.empty()
        return when {
            // A pending micro-deposit takes precedence over both approval checks, and only this
            // branch emits a navigation effect without a repository call.
            isPendingMicroDeposit -> {
                tracker.verifyMicroDepositTapped()
                Observable.just(ViewEffect.NavigateToVerifyMicroDeposit)
            }
            // The OTP path is taken when ccp is not approved or banking is approved. Only approved
            // ccp with unapproved banking reaches the canvas. For example, ccp approved and
            // banking approved gives OTP, and ccp approved with banking unapproved gives
            // NavigateToBankLinkingCanvas.
            ccp.applicationStatus.isApproved().not() || banking.isApproved() -> repository.initiateUnitOtp()
                .doOnNext { if (it is Result.Success) tracker.linkBankAccountTapped() }
                .flatMap { handleResult(it, onSuccess = { Observable.just(ViewEffect.HideLoading) }) }
            else -> Observable.just(ViewEffect.NavigateToBankLinkingCanvas(BankLinkingTriggerReason.OVERFLOW_MENU))
        }
    }

    /**
     * Sends the three token strings to the repository, records the link on a successful result and
     * ends the loading indicator. Errors and offline results go through handleResult like the
     * other calls.
     */
    internal fun linkBankAccount(
        availability: I2gMoneyAvailability,
        plaidCustomerToken: String,
        plaidPublicToken: String,
        plaidAccountId: String
    ) =
        repository.linkBankAccount(plaidCustomerToken, plaidPublicToken, plaidAccountId)
            .doOnNext { if (it is Result.Success) tracker.bankAccountLinked() }
            .flatMap { handleResult(result = it, onSuccess = { Observable.just(ViewEffect.HideLoading) }) }

    /**
     * Only builds the confirmation dialog effect. The unlink request itself is made later by
     * unlinkBankAccount.
     */
    internal fun handleUnlinkBankAccountClicked(
        ccp: I2gCcpSettings?,
        banking: I2gMoneyBankingData?,
        instantPayoutSettings: InstantPayoutConfigSettings?
    ): Observable<Any> {
        if (ccp == null || banking == null) {
            return Observable.empty()
        }

        // Earlier branches win. If instant payout is enabled, the reason is InstantPayout even
        // when ccp is approved. Null settings fail the comparison with true and fall through to
        // the ccp check.
        val unlinkReason = when {
            instantPayoutSettings?.isFeatureEnabled == true ->
                UnlinkReason.InstantPayout
            ccp.applicationStatus.isApproved() && banking.isApproved().not() ->
                UnlinkReason.Ccp
            else ->
                UnlinkReason.Others
        }
        // isRtpEligible is passed on as-is and may be null when the instant payout settings have
        // not loaded.
        return Observable.just(
            ViewEffect.ShowUnlinkConfirmationDialog(
                unlinkReason,
                instantPayoutSettings?.isRtpEligible
            )
        )
    }

    internal fun unlinkBankAccount(
        availability: I2gMoneyAvailability,
        isRtpEligible: Boolean?
    ) =
        repository.unlinkBankAccount()
            .doOnNext {
                if (it is Result.Success) {
                    // The same eligibility flag shown in the dialog is reported with the unlink
                    // event, null included.
                    tracker.bankAccountUnlinked(isRtpEligible)
                }
            }
            .flatMap { handleResult(result = it, onSuccess = { Observable.just(ViewEffect.HideLoading) }) }

    /**
     * Starts micro-deposit verification with the public token and records authorisation only when
     * the repository reports success.
     */
    internal fun initiateMicroDeposit(plaidPublicToken: String) =
        repository.initiateMicroDeposit(plaidPublicToken)
            .doOnNext { if (it is Result.Success) tracker.microDepositAuthorised() }
            .flatMap { handleResult(it, onSuccess = { Observable.just(ViewEffect.HideLoading) }) }

    /**
     * Passing viewState means an error also re-renders the last items, which puts the toggle back
     * to its rendered position after a failed request.
     */
    internal fun handleBankingToggle(isToggleOn: Boolean, viewState: ViewState): Observable<Any> =
        repository.handleBankingToggle(isToggleOn)
            .doOnNext { result ->
                if (result is Result.Success) {
                    // A successful but unfinished enablement state is not tracked, so only
                    // completed toggles count as toggled.
                    if (result.data is I2gMoneyBankingEnablementWorkflow.State.Complete) {
                        tracker.getgoBankingToggled(isToggleOn)
                    }
                }
            }
            .flatMap {
                handleResult(
                    result = it,
                    viewState = viewState,
                    onSuccess = { state ->
                        // An unfinished enablement puts the toggle back to the rendered items
                        if (state is I2gMoneyBankingEnablementWorkflow.State.Complete) {
                            Observable.just(ViewEffect.HideLoading)
                        } else {
                            Observable.just(ViewEffect.RerenderItems(items = viewState.items))
                        }
                    }
                )
            }

    /**
     * Unlike the banking toggle, any successful state here just hides loading and never
     * re-renders, while tracking still waits for the Complete state.
     */
    internal fun handleCcpToggle(isToggleOn: Boolean, viewState: ViewState): Observable<Any> =
        repository.handleCcpToggle(isToggleOn)
            .doOnNext { result ->
                if (result is Result.Success) {
                    if (result.data is I2gCcpGlobalEnablementWorkflow.State.Complete) {
                        tracker.getgoCcpToggled(isToggleOn)
                    }
                }
            }
            .flatMap {
                handleResult(
                    result = it,
                    viewState = viewState,
                    onSuccess = { Observable.just(ViewEffect.HideLoading) }
                )
            }

    internal fun handleInstantPayoutToggle(isToggleOn: Boolean, viewState: ViewState): Observable<Any> =
        repository.handleInstantPayoutToggle(isToggleOn)
            .doOnNext { if (it is Result.Success) tracker.instantPayoutToggleTapped(isToggleOn) }
            .flatMap {
                handleResult(
                    result = it,
                    viewState = viewState,
                    onSuccess = { Observable.just(ViewEffect.HideLoading) }
                )
            }

    /**
     * The chat flag lookup picks which support channel to start, and the chosen init stream is
     * flattened into this one. A failed lookup yields error effects without starting either
     * channel.
     */
    internal fun handleChatEnablement() =
        repository.isAdaChatEnabled().flatMapObservable {
            handleResult(result = it, onSuccess = { isAdaChatEnabled ->
                if (isAdaChatEnabled) handleInitAdaChat() else handleInitZendeskSupport()
            })
        }

    internal fun handleInitAdaChat() =
        repository.initAdaChat().flatMapObservable {
            handleResult(result = it, onSuccess = { Observable.just(ViewEffect.HideLoading) })
        }

    internal fun handleInitZendeskSupport() =
        repository.initZendeskSupport().flatMapObservable {
            handleResult(result = it, onSuccess = { Observable.just(ViewEffect.HideLoading) })
        }

    /**
     * Gates an action on the account's prohibited status. A null banking or ccp value counts as
     * not prohibited, because only an explicit true matches.
     */
    internal fun handleProhibitedState(viewState: ViewState, source: ProhibitedAccountSourceEvent): Observable<Any> {
        return if (viewState.i2gMoneyBanking?.isAccountProhibited == true || viewState.i2gMoneyCcp?.isAccountProhibited == true) {
            // Toggle sources also re-render the items because the switch has already flipped on
            // screen and must snap back. Bank linking changes nothing on screen, so it only shows
            // the dialog.
            when (source) {
                is ProhibitedAccountSourceEvent.BankLinking -> {
                    Observable.just(ViewEffect.ShowProhibitedAccountDialog)
                }

                is ProhibitedAccountSourceEvent.CcpToggle -> {
                    Observable.just(
                        ViewEffect.ShowProhibitedAccountDialog,
                        ViewEffect.RerenderItems(items = viewState.items)
                    )
                }

                is ProhibitedAccountSourceEvent.BankingToggle -> {
                    Observable.just(
                        ViewEffect.ShowProhibitedAccountDialog,
                        ViewEffect.RerenderItems(items = viewState.items)
                    )
                }

                is ProhibitedAccountSourceEvent.InstantPayoutToggle -> {
                    Observable.just(
                        ViewEffect.ShowProhibitedAccountDialog,
                        ViewEffect.RerenderItems(items = viewState.items)
                    )
                }
            }
        } else {
            // When nothing is prohibited, the event is re-emitted as the matching command carrying
            // the same value. For example, BankingToggle(true) becomes TriggerBankingToggle(true)
            // for the workflow to run.
            when (source) {
                is ProhibitedAccountSourceEvent.BankLinking -> {
                    Observable.just(Command.LinkBankClicked)
                }

                is ProhibitedAccountSourceEvent.CcpToggle -> {
                    Observable.just(Command.TriggerCcpToggle(source.value))
                }

                is ProhibitedAccountSourceEvent.BankingToggle -> {
                    Observable.just(Command.TriggerBankingToggle(source.value))
                }

                is ProhibitedAccountSourceEvent.InstantPayoutToggle -> {
                    Observable.just(Command.TriggerInstantPayoutToggle(source.value))
                }
            }
        }
    }

    /**
     * Shared Result mapping. Success defers to onSuccess, and the other cases emit fixed effects
     * in order. For Error, ShowError comes before HideLoading, and a RerenderItems is added last
     * when a viewState is given.
     */
    private fun <T> handleResult(
        result: Result<T>,
        viewState: ViewState? = null,
        onSuccess: (data: T) -> Observable<Any>
    ): Observable<Any> = when (result) {
        is Result.Success -> onSuccess(result.data)
        is Result.Error -> {
            if (viewState == null) {
                Observable.just(ViewEffect.ShowError(error = result.cause), ViewEffect.HideLoading)
            } else {
                Observable.just(
                    ViewEffect.ShowError(error = result.cause),
                    ViewEffect.HideLoading,
                    ViewEffect.RerenderItems(items = viewState.items)
                )
            }
        }
        is Result.Offline -> Observable.just(ViewEffect.OfflineSnackbar, ViewEffect.HideLoading)
        is Result.Loading -> Observable.just(ViewEffect.ShowLoading)
    }

    /**
     * Only the Update commands and the saved token change state. Every other command returns the
     * same ViewState instance.
     */
    override fun reducer(viewState: ViewState, command: Command) = when (command) {
        is Command.Availability.Update -> viewState.copy(availability = command.availability)
        is Command.I2gMoneyBanking.Update -> viewState.copy(i2gMoneyBanking = command.i2gBankingData)
        is Command.I2gMoneyCcp.Update -> viewState.copy(i2gMoneyCcp = command.i2gCardPaymentsSettings)
        is Command.InstantPayout.Update -> viewState.copy(instantPayoutConfigSettings = command.instantPayoutConfigSettings)
        is Command.ExternalBankDetails.Update -> viewState.copy(bankDetails = command.bankDetails)
        is Command.SavePlaidCustomerToken -> viewState.copy(plaidCustomerToken = command.token)
        else -> viewState
    }

    @VisibleForTesting
    fun mapInstantPayoutEvent(event: Any, isRtpEligible: Boolean?): Any {
        var event = event
        event = when (event) {
            is InstantPayoutEvent.Continue -> Command.UpdateInstantPayout(true)
            is InstantPayoutEvent.LinkBankAccount -> ViewEffect.NavigateToBankLinkingCanvas(BankLinkingTriggerReason.INSTANT_PAYOUT_SETTINGS)
            is InstantPayoutEvent.ShowProhibited -> ViewEffect.ShowProhibitedAccountDialog
            is InstantPayoutEvent.VerifyBankAccount -> ViewEffect.NavigateToVerifyMicroDeposit
            is InstantPayoutEvent.Error -> ViewEffect.ShowError(error = Throwable(event.toString()))
            is InstantPayoutEvent.UnlinkRtpIneligibleAccount ->
                ViewEffect.ShowUnlinkConfirmationDialog(
                    UnlinkReason.InstantPayoutEnablement,
                    isRtpEligible
                )
            else -> event
        }
        return event
    }

    override fun onPostBind(view: View, disposables: CompositeDisposable) {
        // The subscription returned by the view is added to the bind's disposables, so it is
        // cleared together with the rest of that binding.
        disposables += view.connectResults()
    }
}
